package com.dalvavan.listener;

/**
 * Receives the appeal text the user submitted.
 */
public interface AppealListener {
    void onAppeal(String content);
}

package com.dalvavan.listener;

/**
 * Receives the id of the chosen preference.
 */
public interface PreferenceSelectListener {
    void onPreferenceSelect(String preferenceId);
}

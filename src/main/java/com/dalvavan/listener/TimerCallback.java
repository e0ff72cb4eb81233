package com.dalvavan.listener;

/**
 * Called once when a TimerUtils delay (or each interval tick) ends.
 */
public interface TimerCallback {
    void onTimerEnd();
}

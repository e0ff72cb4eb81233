/*
 * Completion callback that delivers an action's result as a string.
 */
package com.tm.mdm.listener;

/**
 * 异步回调
 *
 */

public interface OnTriggerActionCompleted {
    void actionCompleted(String data);
}

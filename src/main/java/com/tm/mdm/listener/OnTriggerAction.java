/*
 * Callback that starts an action and reports its result through the supplied completion.
 */
package com.tm.mdm.listener;

/**
 * 第三方数据接入监听
 *
 */

public interface OnTriggerAction {
    void action(OnTriggerActionCompleted completed);
}

/*
 * Callback reporting a single boolean outcome through onReqCompleted.
 */
package com.dalvavan.listener;

public interface OnReqCompletedListener {
    void onReqCompleted(boolean b);
}

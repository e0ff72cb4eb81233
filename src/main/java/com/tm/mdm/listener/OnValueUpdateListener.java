/*
 * Parameterless callback signalled when a value changes.
 */
package com.tm.mdm.listener;

/**
 * 值更新监听
 */

public interface OnValueUpdateListener {

   void onUpdate();
}

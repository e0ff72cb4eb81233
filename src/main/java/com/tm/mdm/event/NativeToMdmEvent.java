/*
 * Callback that passes an action name and its string data back.
 */
package com.tm.mdm.event;

/**
 * 异步事件回调
 *
 */

public interface NativeToMdmEvent {
    void sendData(String action, String data);
}

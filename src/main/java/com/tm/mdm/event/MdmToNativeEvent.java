package com.tm.mdm.event;

/**
 * 回调事件，用于同步第三方方法
 *
 */

public interface MdmToNativeEvent {
    /**
     *
     * @param action 行为
     * @param data 数据
     * @param nativeToMdmEvent 回调
     */
    void sendMessage(String action, String data, NativeToMdmEvent nativeToMdmEvent);
}

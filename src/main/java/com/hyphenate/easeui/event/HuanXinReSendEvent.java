/*
 * Immutable event holding the EMMessage reference exactly as passed in, so receivers can act on
 * that message object.
 */
package com.hyphenate.easeui.event;

import com.hyphenate.chat.EMMessage;

/**
 * 重新发送失败的消息
 */
public class HuanXinReSendEvent {

    private EMMessage message;

    public HuanXinReSendEvent(EMMessage message) {
        this.message = message;
    }

    public EMMessage getMessage() {
        return message;
    }
}

/*
 * Immutable event carrying the message text to show, set once in the constructor.
 */
package com.hyphenate.easeui.event;

/**
 * 全屏查看消息文字
 */
public class HuanXinReplyTextPreviewEvent {

    private String content;

    public HuanXinReplyTextPreviewEvent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}

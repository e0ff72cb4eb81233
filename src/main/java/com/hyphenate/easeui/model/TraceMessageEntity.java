/*
 * Mutable holder for one recorded message: its id, a type string and its text content, each read
 * and written through plain getters and setters with no checks.
 */
package com.hyphenate.easeui.model;

/**
 * 本地记录的最后一条@我的消息
 */
public class TraceMessageEntity {

    String msgId;
    String msgType;
    String msgTextContent;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgTextContent() {
        return msgTextContent;
    }

    public void setMsgTextContent(String msgTextContent) {
        this.msgTextContent = msgTextContent;
    }
}

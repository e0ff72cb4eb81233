/*
 * Immutable event pairing a message id with the file id to tag, in the constructor order msgId
 * then fileId.
 */
package com.hyphenate.easeui.event;

/**
 * 标注单个文件
 */
public class HuanXinTagSelectEvent {

    private String msgId;

    private String fileId;

    public HuanXinTagSelectEvent(String msgId, String fileId) {
        this.msgId = msgId;
        this.fileId = fileId;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFileId() {
        return fileId;
    }
}

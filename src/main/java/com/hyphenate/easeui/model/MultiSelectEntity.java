/*
 * Immutable pair of a message id and its uploaded file id, recorded for one message picked in
 * multi-select mode.
 */
package com.hyphenate.easeui.model;

/**
 * 多选中选中的一条文件消息
 */
public class MultiSelectEntity {

    String msgId;
    String fileId;

    public MultiSelectEntity(String msgId, String fileId) {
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

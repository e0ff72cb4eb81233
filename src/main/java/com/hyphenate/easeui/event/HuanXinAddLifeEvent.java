/*
 * Immutable event carrying only a file id, set once in the constructor and read through its
 * getter.
 */
package com.hyphenate.easeui.event;

/**
 * 聊天文件加入生命日记
 */
public class HuanXinAddLifeEvent {

    private String fileId;

    public HuanXinAddLifeEvent(String fileId) {
        this.fileId = fileId;
    }

    public String getFileId() {
        return fileId;
    }
}

/*
 * Immutable event with a file's id, name and path, passed to the constructor in that order. All
 * three are Strings, so swapped arguments still compile.
 */
package com.hyphenate.easeui.event;

/**
 * 预览聊天中的文件
 */
public class HuanXinFilePreviewEvent {

    private String fileId;

    private String fileName;

    private String filePath;

    public HuanXinFilePreviewEvent(String fileId, String fileName, String filePath) {
        this.fileId = fileId;
        this.fileName = fileName;
        this.filePath = filePath;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }
}

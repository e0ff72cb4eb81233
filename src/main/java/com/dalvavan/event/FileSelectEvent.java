package com.dalvavan.event;

/**
 * Carries the path of a file picked from storage.
 */
public class FileSelectEvent {
    String filePath;

    public FileSelectEvent(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}

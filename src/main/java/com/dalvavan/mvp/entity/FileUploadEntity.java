package com.dalvavan.mvp.entity;

public class FileUploadEntity {
    public static class DataEntity {
        String previewUrl;
        String id;
        String fileName;
        String fileSize;
        String fileType;

        public String getPreviewUrl() {
            return previewUrl;
        }

        public String getId() {
            return id;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFileSize() {
            return fileSize;
        }

        public String getFileType() {
            return fileType;
        }
    }
}

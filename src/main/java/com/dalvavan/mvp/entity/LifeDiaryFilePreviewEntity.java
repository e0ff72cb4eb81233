package com.dalvavan.mvp.entity;

public class LifeDiaryFilePreviewEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        String lifeDiaryFileIndex;
        LifeDiaryFiles lifeDiaryFiles;

        public String getLifeDiaryFileIndex() {
            return lifeDiaryFileIndex;
        }

        public LifeDiaryFiles getLifeDiaryFiles() {
            return lifeDiaryFiles;
        }

        public static class LifeDiaryFiles {
            String fileName;
            String fileUrl;
            String detectionTime;
            String fileId;
            String fileSize;

            public String getFileName() {
                return fileName;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public String getDetectionTime() {
                return detectionTime;
            }

            public String getFileId() {
                return fileId;
            }

            public String getFileSize() {
                return fileSize;
            }
        }
    }
}

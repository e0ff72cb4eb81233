/*
 * Response model for an uploaded file: data holds its preview url, id, file name, size and type.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class FileUploadEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        String previewUrl;
        String id;
        String fileName;
        /**
         * Size and type are strings, so no unit conversion or number parsing happens here.
         */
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

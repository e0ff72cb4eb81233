/*
 * Carries a list of life-diary files together with an int index. DataEntity and LifeDiaryFiles
 * implement Serializable, so a DataEntity with its list can go through Java serialization, while
 * the outer wrapper does not.
 */
package com.dalvavan.mvp.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class LifeDiaryFilePreviewEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity implements Serializable {
        /**
         * Nothing here checks this index against the size of lifeDiaryFiles; it is 0 when never
         * filled.
         */
        int lifeDiaryFileIndex;
        ArrayList<LifeDiaryFiles> lifeDiaryFiles;

        public int getLifeDiaryFileIndex() {
            return lifeDiaryFileIndex;
        }

        public ArrayList<LifeDiaryFiles> getLifeDiaryFiles() {
            return lifeDiaryFiles;
        }

        public static class LifeDiaryFiles implements Serializable {
            String fileName;
            String fileUrl;
            long detectionTime;
            String fileId;
            /**
             * The size is held as text, not as a number.
             */
            String fileSize;

            public String getFileName() {
                return fileName;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public long getDetectionTime() {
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

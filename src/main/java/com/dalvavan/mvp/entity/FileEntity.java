/*
 * Holds a list of file records, each with ids, names, a suffix, hospital and tag fields, boxed
 * times and a list of FileExpandDTO variants. Most members are plain stored values; the exceptions
 * are the URL getters, which rewrite an old upload host prefix to a new one and write the result
 * back into the field, and the show getters in FileExpandDTO, which pick the desensitize value
 * when it is non-empty and otherwise fall back to the origin value. So reading a URL can change
 * the entity, and a later setter call can bring the old prefix back until the next read.
 */
package com.dalvavan.mvp.entity;

import android.text.TextUtils;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class FileEntity extends BaseErrorEntity {

    /**
     * Null until setData; getData returns it unchecked, unlike FavoriteListEntity.
     */
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public void setData(ArrayList<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * A boxed Long, like the other time fields here, so it can be null; unboxing a null into a
         * long throws NullPointerException.
         */
        Long createTime;
        String fileSuffix;  // 文件后缀

        public int getIsClear() {
            return isClear;
        }

        public void setIsClear(int isClear) {
            this.isClear = isClear;
        }

        /**
         * Primitive int, 0 until set; the class attaches no meaning to its values.
         */
        int isClear;

        public Long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public String getFileSuffix() {
            return fileSuffix;
        }

        public void setFileSuffix(String fileSuffix) {
            this.fileSuffix = fileSuffix;
        }

        /**
         * Stored only; nothing here resolves it to a file or checks it against fileId.
         */
        String pdfFileId;  // 对应的 PDF id

        public String getPdfFileId() {
            return pdfFileId;
        }

        public void setPdfFileId(String pdfFileId) {
            this.pdfFileId = pdfFileId;
        }

        String materialTagId;
        String materialSubTagId;

        public String getMaterialTagId() {
            return materialTagId;
        }

        public void setMaterialTagId(String materialTagId) {
            this.materialTagId = materialTagId;
        }

        public String getMaterialSubTagId() {
            return materialSubTagId;
        }

        public void setMaterialSubTagId(String materialSubTagId) {
            this.materialSubTagId = materialSubTagId;
        }

        String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Defaults to false; the accessors follow the isX/setX pattern, so the setter is
         * setExpand, not setIsExpand.
         */
        boolean isExpand;

        public boolean isExpand() {
            return isExpand;
        }

        public void setExpand(boolean expand) {
            isExpand = expand;
        }

        /**
         * hospitalName, userName and the tag fields are plain stored strings, null until set.
         */
        String hospitalName;

        public String getHospitalName() {
            return hospitalName;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        String materialSubTagName;

        public String getMaterialSubTagName() {
            return materialSubTagName;
        }

        public void setMaterialSubTagName(String materialSubTagName) {
            this.materialSubTagName = materialSubTagName;
        }

        String materialTagName;

        public String getMaterialTagName() {
            return materialTagName;
        }

        public void setMaterialTagName(String materialTagName) {
            this.materialTagName = materialTagName;
        }

        String userName;   // 上传资料人

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * All three are boxed and null until set; nothing here orders enterHospitalTime before
         * exitHospitalTime.
         */
        Long detectionTime;
        Long enterHospitalTime;
        Long exitHospitalTime;

        public Long getDetectionTime() {
            return detectionTime;
        }

        public void setDetectionTime(Long detectionTime) {
            this.detectionTime = detectionTime;
        }

        public Long getEnterHospitalTime() {
            return enterHospitalTime;
        }

        public void setEnterHospitalTime(Long enterHospitalTime) {
            this.enterHospitalTime = enterHospitalTime;
        }

        public Long getExitHospitalTime() {
            return exitHospitalTime;
        }

        public void setExitHospitalTime(Long exitHospitalTime) {
            this.exitHospitalTime = exitHospitalTime;
        }

        String fileUrl;
        String fileId;
        /**
         * fileId and fileName are stored as given; no getter derives either of them from fileUrl.
         */
        String fileName;

        public String getFileUrl() {
            // A stored URL beginning with the old host prefix comes back with the new host and the
            // rest of the path unchanged, and the field now holds that value; a second call finds
            // no old prefix and returns it as is, while null or empty URLs skip the check.
            if (!TextUtils.isEmpty(fileUrl) && fileUrl.startsWith("https://uat-file.clinic-app.example/")) { // 老文件更换地址
                fileUrl = fileUrl.replace("https://uat-file.clinic-app.example/", "https://uat-file.clinic-app-cn.example/");
            }
            return fileUrl;
        }

        /**
         * Stores the value unchanged; a URL with the old prefix is rewritten only on the next
         * getFileUrl call.
         */
        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        /**
         * Null until set; each item holds an origin and a desensitize set of file fields.
         */
        ArrayList<FileExpandDTO> fileExpandDTOList;

        public ArrayList<FileExpandDTO> getFileExpandDTOList() {
            return fileExpandDTOList;
        }

        public void setFileExpandDTOList(ArrayList<FileExpandDTO> fileExpandDTOList) {
            this.fileExpandDTOList = fileExpandDTOList;
        }

        /**
         * Holds two field sets, desensitize and origin; the show getters choose between them field
         * by field, so a record with a desensitize URL but an empty desensitize id yields the
         * desensitize URL together with the origin id.
         */
        public static class FileExpandDTO {
            // 脱敏后的数据要优先展示
            String desensitizeFileSuffix;// 脱敏文件后缀可能与原始文件后缀不同，以脱敏后的结果为准
            String desensitizeFileUrl;
            String desensitizeFileId;
            String desensitizeFileName;
            String originFileSuffix;
            String originFileUrl;
            String originFileId;
            /**
             * Boxed like the outer createTime, so null until set.
             */
            Long createTime;

            public String getShowSuffix() {// 展示文件类型的字段
                // TextUtils.isEmpty is true for both null and "", so both fall back:
                // desensitizeFileSuffix "" with originFileSuffix "pdf" returns "pdf", and if both
                // are empty the origin value, possibly null, is returned.
                if (!TextUtils.isEmpty(desensitizeFileSuffix)) {
                    return desensitizeFileSuffix;
                } else {
                    return originFileSuffix;
                }
            }

            public void setShowSuffix(String showSuffix) {
                this.showSuffix = showSuffix;
            }

            String showSuffix;

            public String getShowFileUrl() {
                // Returns the URL through getDesensitizeFileUrl or getOriginFileUrl, so an
                // old-host address is rewritten the same way as by the other URL getters.
                if (!TextUtils.isEmpty(desensitizeFileUrl)) {
                    return getDesensitizeFileUrl();
                } else {
                    return getOriginFileUrl();
                }
            }

            public String getShowFileId() {
                // Same fallback as for the suffix: a null desensitizeFileId with originFileId "a1"
                // returns "a1".
                if (!TextUtils.isEmpty(desensitizeFileId)) {
                    return desensitizeFileId;
                } else {
                    return originFileId;
                }
            }

            public void setShowFileId(String showFileId) {
                this.showFileId = showFileId;
            }

            String showFileId;

            public void setShowFileUrl(String showFileUrl) {
                this.showFileUrl = showFileUrl;
            }

            String showFileUrl;

            public Long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Long createTime) {
                this.createTime = createTime;
            }

            public String getDesensitizeFileSuffix() {
                return desensitizeFileSuffix;
            }

            public void setDesensitizeFileSuffix(String desensitizeFileSuffix) {
                this.desensitizeFileSuffix = desensitizeFileSuffix;
            }

            public String getOriginFileSuffix() {
                return originFileSuffix;
            }

            public void setOriginFileSuffix(String originFileSuffix) {
                this.originFileSuffix = originFileSuffix;
            }

            public String getOriginFileId() {
                return originFileId;
            }

            public void setOriginFileId(String originFileId) {
                this.originFileId = originFileId;
            }

            public String getDesensitizeFileId() {
                return desensitizeFileId;
            }

            public void setDesensitizeFileId(String desensitizeFileId) {
                this.desensitizeFileId = desensitizeFileId;
            }

            public String getDesensitizeFileName() {
                return desensitizeFileName;
            }

            public void setDesensitizeFileName(String desensitizeFileName) {
                this.desensitizeFileName = desensitizeFileName;
            }

            /**
             * Same rewrite as getFileUrl, applied to the desensitize URL and saved back into that
             * field.
             */
            public String getDesensitizeFileUrl() {
                if (!TextUtils.isEmpty(desensitizeFileUrl) && desensitizeFileUrl.startsWith("https://uat-file.clinic-app.example/")) { // 老文件更换地址
                    desensitizeFileUrl = desensitizeFileUrl.replace("https://uat-file.clinic-app.example/", "https://uat-file.clinic-app-cn.example/");
                }
                return desensitizeFileUrl;
            }

            public void setDesensitizeFileUrl(String desensitizeFileUrl) {
                this.desensitizeFileUrl = desensitizeFileUrl;
            }

            /**
             * Same rewrite for the origin URL; getShowFileUrl reaches this only when
             * desensitizeFileUrl is empty.
             */
            public String getOriginFileUrl() {
                if (!TextUtils.isEmpty(originFileUrl) && originFileUrl.startsWith("https://uat-file.clinic-app.example/")) { // 老文件更换地址
                    originFileUrl = originFileUrl.replace("https://uat-file.clinic-app.example/", "https://uat-file.clinic-app-cn.example/");
                }
                return originFileUrl;
            }

            public void setOriginFileUrl(String originFileUrl) {
                this.originFileUrl = originFileUrl;
            }
        }
    }
}

/*
 * Holds one uploaded file's id, creation time and URL, where reading the URL moves it from one
 * host prefix to another.
 */
package com.tm.trialnet.entity;

import android.text.TextUtils;

public class UploadFileListEntity {
    String fileId;
    Long createTime;
    String fileUrl;

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileUrl() {
        // Rewrite URLs on the old file host to the current one
        if (!TextUtils.isEmpty(fileUrl) && fileUrl.contains("https://uat-file.files.example/")) {
            // The result is written back to fileUrl, so the getter changes this object and later
            // calls find no match. String.replace swaps every occurrence, not just the first.
            fileUrl = fileUrl.replace("https://uat-file.files.example/", "https://uat-file.files-cn.example/");
        }

        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}

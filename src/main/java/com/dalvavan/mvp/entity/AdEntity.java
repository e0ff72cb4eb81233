package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class AdEntity extends BaseErrorEntity {
    public static class DataEntity {
        String filePreviewUrl;

        public String getFilePreviewUrl() {
            return filePreviewUrl;
        }
    }
}

/*
 * Response model whose data holds one image url string, read as getData().getImageUrl().
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class HeadImageEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }
}

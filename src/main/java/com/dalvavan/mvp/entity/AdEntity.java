/*
 * Response model whose data is a list of ad entries. Each entry has a preview image url, a link
 * url and an id, all read-only strings.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class AdEntity extends BaseErrorEntity {
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        String filePreviewUrl;
        String urlLink;
        String id;

        public String getFilePreviewUrl() {
            return filePreviewUrl;
        }

        public String getUrlLink() {
            return urlLink;
        }

        public String getId() {
            return id;
        }
    }
}

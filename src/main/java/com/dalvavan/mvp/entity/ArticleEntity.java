package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class ArticleEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        ArrayList<List> list;

        public ArrayList<List> getList() {
            return list;
        }

        public static class List {
            String articleTitle;
            String id;
            String publishDate;
            String saveType;
            String url;

            public String getArticleTitle() {
                return articleTitle;
            }

            public String getId() {
                return id;
            }

            public String getPublishDate() {
                return publishDate;
            }

            public String getSaveType() {
                return saveType;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}

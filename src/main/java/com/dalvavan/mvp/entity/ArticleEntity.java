/*
 * Response model whose data wraps a list of articles. Each article has a title, id, publish date,
 * save type and url.
 */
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

        /**
         * Inside DataEntity the simple name List refers to this nested class, not java.util.List.
         */
        public static class List {
            String articleTitle;
            String id;
            /**
             * Stored as a long rather than a formatted string; 0 when absent.
             */
            long publishDate;
            /**
             * Integer code with no values defined here; 0 when absent.
             */
            int saveType;
            String url;

            public String getArticleTitle() {
                return articleTitle;
            }

            public String getId() {
                return id;
            }

            public long getPublishDate() {
                return publishDate;
            }

            public int getSaveType() {
                return saveType;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}

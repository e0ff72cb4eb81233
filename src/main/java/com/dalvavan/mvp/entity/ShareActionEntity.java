/*
 * Holds share content under data: a title, text, an image, a url and a list of channel strings.
 * Unlike most entities here, it does not extend BaseErrorEntity.
 */
package com.dalvavan.mvp.entity;

import java.util.ArrayList;

public class ShareActionEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        String title;
        String text;
        String img;
        String url;
        /**
         * channel is null when absent, and its getter returns the stored list itself.
         */
        ArrayList<String> channel;

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public ArrayList<String> getChannel() {
            return channel;
        }
    }
}

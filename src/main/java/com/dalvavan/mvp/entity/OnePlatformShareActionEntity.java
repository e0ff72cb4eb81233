/*
 * Carries one share action as a DataEntity with a channel, chat flag, project id, text, title,
 * URL, image and pioneer id. The whole DataEntity can be set or replaced through setData.
 */
package com.dalvavan.mvp.entity;

public class OnePlatformShareActionEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        String channel;
        /**
         * Has a setter but no getter, so nothing in this class reads it back; it starts false.
         */
        boolean chat;
        String projectId;
        String text;
        String title;
        String url;
        /**
         * img and pioneerId have getters but no setters, so only direct field writes fill them;
         * otherwise they stay null.
         */
        String img;
        String pioneerId;

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setChat(boolean chat) {
            this.chat = chat;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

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

        public String getChannel() {
            return channel;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getPioneerId() {
            return pioneerId;
        }
    }
}

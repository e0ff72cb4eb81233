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
        String chat;
        String projectId;
        String text;
        String title;
        String url;

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setChat(String chat) {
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
    }
}

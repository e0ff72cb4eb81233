package com.dalvavan.mvp.entity;

public class MediaEntity {
    String cover;
    String duration;
    String fileUrls;
    String type;

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFileUrls(String fileUrls) {
        this.fileUrls = fileUrls;
    }

    public void setType(String type) {
        this.type = type;
    }
}

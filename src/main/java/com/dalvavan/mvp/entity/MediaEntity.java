/*
 * Collects cover, duration, file URLs and type for one media item, through setters only.
 */
package com.dalvavan.mvp.entity;

import java.util.ArrayList;

public class MediaEntity {
    String cover;
    long duration;
    ArrayList<String> fileUrls;
    String type;

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show here.
     */
    public void setFileUrls(ArrayList<String> fileUrls) {
        this.fileUrls = fileUrls;
    }

    public void setType(String type) {
        this.type = type;
    }
}

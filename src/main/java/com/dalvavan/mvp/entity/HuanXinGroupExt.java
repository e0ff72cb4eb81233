/*
 * Holds one cover URL string, which is null until it is set.
 */
package com.dalvavan.mvp.entity;

public class HuanXinGroupExt {
    String coverUrl;

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}

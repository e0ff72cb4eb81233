/*
 * Holds three strings, action, page and url, each read-only and null when unset.
 */
package com.dalvavan.mvp.entity;

public class PushCustomEntity {
    String action;
    String page;
    String url;

    public String getAction() {
        return action;
    }

    public String getPage() {
        return page;
    }

    public String getUrl() {
        return url;
    }
}

/*
 * Pairs a type string with a url string, both read-only and null when unset.
 */
package com.dalvavan.mvp.entity;

public class ScanResultEntity {
    String type;
    String url;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}

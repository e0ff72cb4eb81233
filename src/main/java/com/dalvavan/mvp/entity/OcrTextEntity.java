/*
 * Holds one content string with its key, both read-only here.
 */
package com.dalvavan.mvp.entity;

public class OcrTextEntity {
    String content;
    String key;

    public String getContent() {
        return content;
    }

    public String getKey() {
        return key;
    }
}

/*
 * Immutable event whose single type string, set at construction, names the source to pick from.
 */
package com.hyphenate.easeui.event;

/**
 * 选择要发送的文件（camera / gallery / file）
 */
public class HuanXinFilePreUploadEvent {

    private String type;

    public HuanXinFilePreUploadEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}

/*
 * Carries no data; receivers can tell it apart only by its class.
 */
package com.hyphenate.easeui.event;

/**
 * 输入@时打开群成员选择
 */
public class HuanXinAtListEvent {

    public HuanXinAtListEvent() {
    }
}

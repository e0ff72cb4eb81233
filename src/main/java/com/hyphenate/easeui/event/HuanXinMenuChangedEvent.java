/*
 * Has no fields; receivers can tell it apart only by its class.
 */
package com.hyphenate.easeui.event;

/**
 * 群信息、备注或标记变化，刷新菜单和消息
 */
public class HuanXinMenuChangedEvent {

    public HuanXinMenuChangedEvent() {
    }
}

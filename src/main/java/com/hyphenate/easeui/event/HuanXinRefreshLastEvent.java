/*
 * Has no fields; receivers react to the event type alone.
 */
package com.hyphenate.easeui.event;

/**
 * 会话消息有变化，刷新并滚动到最新
 */
public class HuanXinRefreshLastEvent {

    public HuanXinRefreshLastEvent() {
    }
}

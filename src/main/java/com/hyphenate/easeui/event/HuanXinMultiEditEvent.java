/*
 * Immutable flag event: true enters multi-select and false leaves it.
 */
package com.hyphenate.easeui.event;

/**
 * 进入或退出多选
 */
public class HuanXinMultiEditEvent {

    private boolean isEdit;

    public HuanXinMultiEditEvent(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public boolean isEdit() {
        return isEdit;
    }
}

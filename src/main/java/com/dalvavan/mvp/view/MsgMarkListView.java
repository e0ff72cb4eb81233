/*
 * Receives a MarkListEntity result through one callback, besides BaseView's progress and error
 * callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.MarkListEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface MsgMarkListView extends BaseView {

    void getMsgMarkListCompleted(MarkListEntity data);
}

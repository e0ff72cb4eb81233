/*
 * Receives a LiveListEntity result through one callback, besides BaseView's progress and error
 * callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.LiveListEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface LiveListView extends BaseView {

    void getLiveListCompleted(LiveListEntity data);
}

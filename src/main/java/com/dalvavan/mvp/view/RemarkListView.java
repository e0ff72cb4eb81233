/*
 * Receives the easeui model RemarkListEntity through getRemarkCompleted, besides BaseView's three
 * callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.view.base.BaseView;
import com.hyphenate.easeui.model.RemarkListEntity;

public interface RemarkListView extends BaseView {

    void getRemarkCompleted(RemarkListEntity data);
}

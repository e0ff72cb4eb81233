/*
 * Receives a ProgressListEntity result through one callback, besides BaseView's progress and error
 * callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.ProgressListEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface ProgressListView extends BaseView {

    void getProgressListCompleted(ProgressListEntity data);
}

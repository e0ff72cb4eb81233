/*
 * Receives a StarReportEntity result through getPendingListCompleted, besides BaseView's three
 * callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.StarReportEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface PendingListView extends BaseView {

    void getPendingListCompleted(StarReportEntity data);
}

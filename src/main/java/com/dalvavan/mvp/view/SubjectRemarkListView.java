/*
 * Receives the app entity package's RemarkListEntity through one callback, besides BaseView's
 * callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.RemarkListEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface SubjectRemarkListView extends BaseView {

    void getSubjectRemarkListCompleted(RemarkListEntity data);
}

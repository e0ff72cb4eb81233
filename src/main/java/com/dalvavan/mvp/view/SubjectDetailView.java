/*
 * Receives a SubjectDetailEntity result through one callback, besides BaseView's progress and
 * error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.SubjectDetailEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface SubjectDetailView extends BaseView {

    void getSubjectDetailCompleted(SubjectDetailEntity data);
}

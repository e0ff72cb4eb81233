/*
 * Receives a SubjectListEntity result through one callback, besides BaseView's progress and error
 * callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.SubjectListEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface SubjectListView extends BaseView {

    void getSubjectListCompleted(SubjectListEntity data);
}

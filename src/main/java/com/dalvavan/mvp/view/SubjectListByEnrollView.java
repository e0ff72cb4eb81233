/*
 * Receives a SubjectListByEnrollEntity result through one callback, on top of BaseView's progress
 * and error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.SubjectListByEnrollEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface SubjectListByEnrollView extends BaseView {

    void getSubjectListByEnrollCompleted(SubjectListByEnrollEntity data);
}

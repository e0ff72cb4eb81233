/*
 * Receives a SubjectEnrollFormEntity result through one callback, on top of BaseView's progress
 * and error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.SubjectEnrollFormEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface SubjectEnrollFormView extends BaseView {

    void getSubjectEnrollFormCompleted(SubjectEnrollFormEntity data);
}

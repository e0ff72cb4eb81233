/*
 * Receives a SubjectForProjectEntity result through one callback, on top of BaseView's progress
 * and error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.SubjectForProjectEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface SubjectForProjectView extends BaseView {

    void getSubjectForProjectCompleted(SubjectForProjectEntity data);
}

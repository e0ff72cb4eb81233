/*
 * Receives a SubjectEntity result through one callback, besides BaseView's three callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.SubjectEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface SubjectView extends BaseView {

    void getSubjectCompleted(SubjectEntity data);
}

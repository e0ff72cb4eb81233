/*
 * Receives a SubjectStateEntity result through one callback, besides BaseView's progress and error
 * callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.SubjectStateEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface SubjectStateView extends BaseView {

    void getSubjectStateCompleted(SubjectStateEntity data);
}

/*
 * Receives a SubjectMatchDetailEntity result through one callback, on top of BaseView's progress
 * and error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.view.base.BaseView;
import com.tm.trialnet.entity.SubjectMatchDetailEntity;

public interface SubjectMatchDetailView extends BaseView {

    void getSubjectMatchDetailCompleted(SubjectMatchDetailEntity data);
}

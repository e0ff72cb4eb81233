/*
 * Receives a SubjectIntendedLocationEntity result through one callback, on top of BaseView's three
 * progress and error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.view.base.BaseView;
import com.tm.trialnet.entity.SubjectIntendedLocationEntity;

public interface SubjectIntendedLocationView extends BaseView {

    void getSubjectIntendedLocationCompleted(SubjectIntendedLocationEntity data);
}

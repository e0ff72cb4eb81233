/*
 * Receives a SubjectBaseInfoEntity result through queryBaseSubjectCompleted, besides BaseView's
 * three callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.view.base.BaseView;
import com.tm.trialnet.entity.SubjectBaseInfoEntity;

public interface QueryBaseSubjectView extends BaseView {

    void queryBaseSubjectCompleted(SubjectBaseInfoEntity data);
}

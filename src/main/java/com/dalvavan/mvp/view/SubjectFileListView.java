/*
 * Receives a SubjectFileListEntity result through one callback, on top of BaseView's progress and
 * error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.view.base.BaseView;
import com.tm.trialnet.entity.SubjectFileListEntity;

public interface SubjectFileListView extends BaseView {

    void getSubjectFileListCompleted(SubjectFileListEntity data);
}

/*
 * Receives a FileEntity result through getSubjectFileCompleted, besides BaseView's three
 * callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.FileEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface SubjectFileView extends BaseView {

    void getSubjectFileCompleted(FileEntity data);
}

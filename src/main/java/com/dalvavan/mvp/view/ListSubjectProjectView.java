/*
 * Receives an EnrollProjectListEntity result through one callback, on top of BaseView's three
 * progress and error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.view.base.BaseView;
import com.tm.trialnet.entity.EnrollProjectListEntity;

public interface ListSubjectProjectView extends BaseView {

    void getListSubjectProjectCompleted(EnrollProjectListEntity data);
}

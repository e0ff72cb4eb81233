/*
 * View callback that receives the BaseErrorEntity result of adding a virtual subject.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.view.base.BaseView;
import com.tm.trialnet.entity.base.BaseErrorEntity;

public interface AddVirtualSubjectView extends BaseView {

    void addVirtualSubjectCompleted(BaseErrorEntity data);
}

/*
 * Receives a SubjectWeChatOwnerEntity result through one callback, on top of BaseView's progress
 * and error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.SubjectWeChatOwnerEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface SubjectWeChatOwnerView extends BaseView {

    void getSubjectWeChatOwnerCompleted(SubjectWeChatOwnerEntity data);
}

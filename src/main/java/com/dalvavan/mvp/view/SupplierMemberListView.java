/*
 * Receives a SupplierMemberListEntity result through one callback, on top of BaseView's progress
 * and error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.view.base.BaseView;
import com.tm.trialnet.entity.SupplierMemberListEntity;

public interface SupplierMemberListView extends BaseView {

    void getSupplierMemberListCompleted(SupplierMemberListEntity data);
}

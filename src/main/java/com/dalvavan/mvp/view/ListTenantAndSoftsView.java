/*
 * Receives a TenantListEntity result through one callback, besides BaseView's progress and error
 * callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.TenantListEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface ListTenantAndSoftsView extends BaseView {

    void getListTenantAndSoftsCompleted(TenantListEntity data);
}

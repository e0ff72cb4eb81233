/*
 * View callback that receives the tenant-and-softs list as a TenantListEntity once it has loaded.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.TenantListEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface CcpListTenantAndSoftsView extends BaseView {

    void getCcpListTenantAndSoftsCompleted(TenantListEntity data);
}

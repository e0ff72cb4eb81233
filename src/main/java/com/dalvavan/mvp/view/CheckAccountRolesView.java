/*
 * View callback that receives the account role check result as a CheckAccountRolesEntity.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.CheckAccountRolesEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface CheckAccountRolesView extends BaseView {

    void checkAccountRolesCompleted(CheckAccountRolesEntity data);
}

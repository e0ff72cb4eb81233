/*
 * View callback that receives the account's roles as an AccountRoleEntity.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.view.base.BaseView;
import com.tm.trialnet.entity.AccountRoleEntity;

public interface AccountRoleView extends BaseView {

    void getAccountRoleCompleted(AccountRoleEntity data);
}

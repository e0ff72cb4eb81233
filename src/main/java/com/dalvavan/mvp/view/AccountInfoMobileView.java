/*
 * View callback that receives the account list looked up by mobile number.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.AccountListMobileEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface AccountInfoMobileView extends BaseView {

    void getAccountInfoWithMobileCompleted(AccountListMobileEntity data);
}

/*
 * View callback that receives the account-owner lookup as an AccountOwnerEntity.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.view.base.BaseView;
import com.tm.trialnet.entity.AccountOwnerEntity;

public interface AccountOwnerView extends BaseView {

    void getAccountOwnerCompleted(AccountOwnerEntity data);
}

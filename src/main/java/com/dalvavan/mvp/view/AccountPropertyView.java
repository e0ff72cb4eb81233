/*
 * View callback that receives the account's properties as an AccountPropertyEntity once they have
 * loaded.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.AccountPropertyEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface AccountPropertyView extends BaseView {

    void getAccountPropertyCompleted(AccountPropertyEntity data);
}

/*
 * View callback that receives a single AccountInfoEntity once it has loaded.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.AccountInfoEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface AccountInfoView extends BaseView {

    void getAccountInfoCompleted(AccountInfoEntity data);
}

/*
 * View callback that receives the loaded account list as an AccountListEntity.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.AccountListEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface AccountListView extends BaseView {

    void getAccountListCompleted(AccountListEntity data);
}

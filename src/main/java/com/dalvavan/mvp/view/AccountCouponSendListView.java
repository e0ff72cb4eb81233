/*
 * View callback that receives the AccountCouponSendListEntity for the account's list of sent
 * coupons.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.AccountCouponSendListEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface AccountCouponSendListView extends BaseView {

    void getAccountCouponSendListViewCompleted(AccountCouponSendListEntity data);
}

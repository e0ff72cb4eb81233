/*
 * Presenter for the coupon send list: it is the RequestCallBack its interactor reports to, and on
 * success it forwards the AccountCouponSendListEntity to the view. attachView must run before
 * beforeRequest or a reply, since both use mView.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.AccountCouponSendListEntity;
import com.dalvavan.mvp.interactor.AccountCouponSendListInteractor;
import com.dalvavan.mvp.interactor.impl.AccountCouponSendListInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.AccountCouponSendListView;

import javax.inject.Inject;

public class AccountCouponSendListPresenterImpl extends BasePresenterImpl<AccountCouponSendListView, AccountCouponSendListEntity> {

    private final String API_TYPE = "accountCouponSendList";
    private AccountCouponSendListInteractor mAccountCouponSendListInteractorImpl;

    @Inject
    public AccountCouponSendListPresenterImpl(AccountCouponSendListInteractorImpl AccountCouponSendListInteractor) {
        mAccountCouponSendListInteractorImpl = AccountCouponSendListInteractor;
        // Tags every progress and error call to the view with "accountCouponSendList".
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(AccountCouponSendListEntity.class);
    }

    public void getAccountCouponSendList(String ticketId) {
        // Overwrites any earlier subscription, so onDestroy cancels only the latest request.
        mSubscription = mAccountCouponSendListInteractorImpl.getAccountCouponSendList(this, ticketId);
    }

    @Override
    public void success(AccountCouponSendListEntity data) {
        // Super hides progress first, then the data goes to the view.
        super.success(data);
        mView.getAccountCouponSendListViewCompleted(data);
    }
}

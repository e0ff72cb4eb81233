/*
 * Presenter that sends a RequestBody for the account-info-with-mobile request to its interactor
 * and, as that interactor's RequestCallBack, hands the AccountListMobileEntity reply to the view.
 * attachView must precede beforeRequest and any reply, since both use mView.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.AccountListMobileEntity;
import com.dalvavan.mvp.interactor.AccountInfoMobileInteractor;
import com.dalvavan.mvp.interactor.impl.AccountInfoMobileInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.AccountInfoMobileView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class AccountInfoMobilePresenterImpl extends BasePresenterImpl<AccountInfoMobileView, AccountListMobileEntity> {

    private final String API_TYPE = "getAccountInfoWithMobile";
    private AccountInfoMobileInteractor mAccountInfoMobileInteractorImpl;

    @Inject
    public AccountInfoMobilePresenterImpl(AccountInfoMobileInteractorImpl AccountInfoMobileInteractor) {
        mAccountInfoMobileInteractorImpl = AccountInfoMobileInteractor;
        // reqType "getAccountInfoWithMobile" tags this presenter's progress and error calls to the
        // view.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(AccountListMobileEntity.class);
    }

    public void getAccountInfoMobile(RequestBody requestBody) {
        mSubscription = mAccountInfoMobileInteractorImpl.getAccountInfoMobile(this, requestBody);
    }

    @Override
    public void success(AccountListMobileEntity data) {
        // Progress is hidden by super before the view gets getAccountInfoWithMobileCompleted;
        // errors arrive through BasePresenterImpl.onError instead.
        super.success(data);
        mView.getAccountInfoWithMobileCompleted(data);
    }
}

/*
 * Loads account information, either with no arguments or for a given account id. Both paths hand
 * each AccountInfoEntity result to the view through the same success method.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.AccountInfoEntity;
import com.dalvavan.mvp.interactor.AccountInfoInteractor;
import com.dalvavan.mvp.interactor.impl.AccountInfoInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.AccountInfoView;

import javax.inject.Inject;

public class AccountInfoPresenterImpl extends BasePresenterImpl<AccountInfoView, AccountInfoEntity> {

    private final String API_TYPE = "getAccountInfoByToken";
    private AccountInfoInteractor mAccountInfoInteractorImpl;

    @Inject
    public AccountInfoPresenterImpl(AccountInfoInteractorImpl AccountInfoInteractor) {
        mAccountInfoInteractorImpl = AccountInfoInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // Hands AccountInfoEntity.class to the base before a request.
        super.beforeRequest(AccountInfoEntity.class);
    }

    public void getAccountInfo() {
        mSubscription = mAccountInfoInteractorImpl.getAccountInfo(this);
    }

    /**
     * Shares mSubscription and success with getAccountInfo: whichever call ran last owns the
     * stored subscription, and both deliver to getAccountInfoCompleted.
     */
    public void getAccountById(String accountId) {
        mSubscription = mAccountInfoInteractorImpl.getAccountById(this, accountId);
    }

    @Override
    public void success(AccountInfoEntity data) {
        super.success(data);
        mView.getAccountInfoCompleted(data);
    }
}

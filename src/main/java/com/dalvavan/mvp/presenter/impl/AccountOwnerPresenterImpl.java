/*
 * Requests the owner of an account for a given role type and delivers the AccountOwnerEntity to
 * the view's getAccountOwnerCompleted after base handling.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.AccountOwnerEntity;
import com.dalvavan.mvp.interactor.AccountOwnerInteractor;
import com.dalvavan.mvp.interactor.impl.AccountOwnerInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.AccountOwnerView;

import javax.inject.Inject;

public class AccountOwnerPresenterImpl extends BasePresenterImpl<AccountOwnerView, AccountOwnerEntity> {

    private final String API_TYPE = "getAccountOwner";
    private AccountOwnerInteractor mAccountOwnerInteractorImpl;

    @Inject
    public AccountOwnerPresenterImpl(AccountOwnerInteractorImpl AccountOwnerInteractor) {
        mAccountOwnerInteractorImpl = AccountOwnerInteractor;
        // Stores the getAccountOwner key in the inherited reqType.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest(String bannerCode) {
        // Passes AccountOwnerEntity.class to the base request setup.
        super.beforeRequest(AccountOwnerEntity.class);
    }

    public void getAccountOwner(String accountId, int roleType) {
        // accountId and roleType go to the interactor unchanged, with this presenter as the
        // callback; the subscription replaces mSubscription.
        mSubscription = mAccountOwnerInteractorImpl.getAccountOwner(this, accountId, roleType);
    }

    @Override
    public void success(AccountOwnerEntity data) {
        super.success(data);
        mView.getAccountOwnerCompleted(data);
    }
}

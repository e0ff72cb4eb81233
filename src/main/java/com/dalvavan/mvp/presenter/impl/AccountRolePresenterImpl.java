/*
 * Fetches the account role with no arguments and shows the AccountRoleEntity through the view's
 * getAccountRoleCompleted once the base presenter has processed it.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.AccountRoleEntity;
import com.dalvavan.mvp.interactor.AccountRoleInteractor;
import com.dalvavan.mvp.interactor.impl.AccountRoleInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.AccountRoleView;

import javax.inject.Inject;

public class AccountRolePresenterImpl extends BasePresenterImpl<AccountRoleView, AccountRoleEntity> {

    private final String API_TYPE = "getAccountRole";
    private AccountRoleInteractor mAccountRoleInteractorImpl;

    @Inject
    public AccountRolePresenterImpl(AccountRoleInteractorImpl AccountRoleInteractor) {
        mAccountRoleInteractorImpl = AccountRoleInteractor;
        // Records the getAccountRole key in the inherited reqType.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(AccountRoleEntity.class);
    }

    public void getAccountRole() {
        // Passes itself as the callback, so the interactor's result returns through success; the
        // Subscription overwrites mSubscription.
        mSubscription = mAccountRoleInteractorImpl.getAccountRole(this);
    }

    @Override
    public void success(AccountRoleEntity data) {
        // Base handling first, then the view.
        super.success(data);
        mView.getAccountRoleCompleted(data);
    }
}

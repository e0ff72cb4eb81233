/*
 * Fetches the properties of one account: after beforeRequest has registered AccountPropertyEntity
 * with the base class, getAccountProperty sends the account id to the interactor with this
 * presenter as callback, and success relays the entity to the view once the base class has
 * processed it.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.AccountPropertyEntity;
import com.dalvavan.mvp.interactor.AccountPropertyInteractor;
import com.dalvavan.mvp.interactor.impl.AccountPropertyInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.AccountPropertyView;

import javax.inject.Inject;

public class AccountPropertyPresenterImpl extends BasePresenterImpl<AccountPropertyView, AccountPropertyEntity> {

    private final String API_TYPE = "getAccountProperty";
    private AccountPropertyInteractor mAccountPropertyInteractorImpl;

    @Inject
    public AccountPropertyPresenterImpl(AccountPropertyInteractorImpl AccountPropertyInteractor) {
        mAccountPropertyInteractorImpl = AccountPropertyInteractor;
        // reqType is an inherited field; setting it here gives every request of this presenter the
        // same type string.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(AccountPropertyEntity.class);
    }

    public void getAccountProperty(String accountId) {
        mSubscription = mAccountPropertyInteractorImpl.getAccountProperty(this, accountId);
    }

    @Override
    public void success(AccountPropertyEntity data) {
        super.success(data);
        mView.getAccountPropertyCompleted(data);
    }
}

/*
 * Drives the request for the account list tied to a phone: the request type is fixed in the
 * constructor, beforeRequest registers AccountListEntity with the base class, getAccountList
 * forwards a prepared request body to the interactor with this presenter as callback, and success
 * passes the result on to the view.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.AccountListEntity;
import com.dalvavan.mvp.interactor.AccountListInteractor;
import com.dalvavan.mvp.interactor.impl.AccountListInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.AccountListView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class AccountListPresenterImpl extends BasePresenterImpl<AccountListView, AccountListEntity> {

    private final String API_TYPE = "getListAccountByPhone";
    private AccountListInteractor mAccountListInteractorImpl;

    @Inject
    public AccountListPresenterImpl(AccountListInteractorImpl AccountListInteractor) {
        mAccountListInteractorImpl = AccountListInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(AccountListEntity.class);
    }

    public void getAccountList(RequestBody requestBody) {
        mSubscription = mAccountListInteractorImpl.getAccountList(this, requestBody);
    }

    @Override
    public void success(AccountListEntity data) {
        // The base class handles the data first; the view callback runs only after super.success
        // returns normally.
        super.success(data);
        mView.getAccountListCompleted(data);
    }
}

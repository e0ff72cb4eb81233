/*
 * Presents the lookup of account information by union id: the constructor stores the interactor
 * and sets the inherited request type, callers run beforeRequest and then getAccountInfoByUnionId,
 * and the interactor reports back through success, which hands the entity to the view after the
 * base class has handled it.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.AccountInfoEntity;
import com.dalvavan.mvp.interactor.AccountInfoUnionIdInteractor;
import com.dalvavan.mvp.interactor.impl.AccountInfoUnionIdInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.AccountInfoUnionIdView;

import javax.inject.Inject;

public class AccountInfoUnionIdPresenterImpl extends BasePresenterImpl<AccountInfoUnionIdView, AccountInfoEntity> {

    private final String API_TYPE = "getAccountInfoByUnionId";
    private AccountInfoUnionIdInteractor mAccountInfoUnionIdInteractorImpl;

    @Inject
    public AccountInfoUnionIdPresenterImpl(AccountInfoUnionIdInteractorImpl AccountInfoUnionIdInteractor) {
        mAccountInfoUnionIdInteractorImpl = AccountInfoUnionIdInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(AccountInfoEntity.class);
    }

    public void getAccountInfoByUnionId(String unionId, String targetAppId) {
        // The interactor receives this presenter as its callback; the returned value is kept in
        // the inherited mSubscription, replacing any earlier one.
        mSubscription = mAccountInfoUnionIdInteractorImpl.getAccountInfoByUnionId(this, unionId, targetAppId);
    }

    @Override
    public void success(AccountInfoEntity data) {
        super.success(data);
        mView.getAccountInfoByUnionCompleted(data);
    }
}

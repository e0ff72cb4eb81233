/*
 * Presenter for the account info list: it passes a RequestBody to its interactor and is the
 * RequestCallBack the reply comes back to. On success it gives the GroupMemberListEntity to the
 * view. attachView must come first, because progress and results go through mView.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.GroupMemberListEntity;
import com.dalvavan.mvp.interactor.AccountInfoListInteractor;
import com.dalvavan.mvp.interactor.impl.AccountInfoListInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.AccountInfoListView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class AccountInfoListPresenterImpl extends BasePresenterImpl<AccountInfoListView, GroupMemberListEntity> {

    private final String API_TYPE = "accountInfoList";
    private AccountInfoListInteractor mAccountInfoListInteractorImpl;

    @Inject
    public AccountInfoListPresenterImpl(AccountInfoListInteractorImpl AccountInfoListInteractor) {
        mAccountInfoListInteractorImpl = AccountInfoListInteractor;
        // Progress and error calls to the view carry "accountInfoList" as their reqType.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(GroupMemberListEntity.class);
    }

    public void getAccountInfoList(RequestBody body) {
        // Replaces any earlier subscription; onDestroy cancels only the newest.
        mSubscription = mAccountInfoListInteractorImpl.getAccountInfoList(this, body);
    }

    @Override
    public void success(GroupMemberListEntity data) {
        super.success(data);
        mView.getAccountInfoListCompleted(data);
    }
}

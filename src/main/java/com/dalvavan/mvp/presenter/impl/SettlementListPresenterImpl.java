/*
 * Presenter for the "settlementList" request. settlementList() passes the RequestBody and this
 * presenter to the interactor and keeps the returned subscription in mSubscription. success() lets
 * the base class handle the SettlementListEntity, then forwards it to settlementListCompleted on
 * the view. beforeRequest() passes SettlementListEntity.class, the same type as the class's second
 * type argument.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.SettlementListEntity;
import com.dalvavan.mvp.interactor.SettlementListInteractor;
import com.dalvavan.mvp.interactor.impl.SettlementListInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.SettlementListView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class SettlementListPresenterImpl extends BasePresenterImpl<SettlementListView, SettlementListEntity> {

    private final String API_TYPE = "settlementList";

    @Inject
    public SettlementListPresenterImpl(SettlementListInteractorImpl SettlementListInteractor) {
        mSettlementListInteractorImpl = SettlementListInteractor;
        // The inherited reqType takes its value from API_TYPE.
        reqType = API_TYPE;
    }

    private SettlementListInteractor mSettlementListInteractorImpl;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(SettlementListEntity.class);
    }

    public void settlementList(RequestBody requestBody) {
        mSubscription = mSettlementListInteractorImpl.settlementList(this, requestBody);
    }

    @Override
    public void success(SettlementListEntity data) {
        // The base class handles the result before the view sees it.
        super.success(data);
        mView.settlementListCompleted(data);
    }
}

/*
 * Presenter for the "selectTagList" request. selectTagList() calls the interactor's
 * getSelectTagList with the RequestBody and this presenter, and stores the returned subscription
 * in mSubscription. success() lets the base class handle the SelectTagListEntity, then passes it
 * to getSelectTagListCompleted on the view. beforeRequest() passes SelectTagListEntity.class, the
 * class's entity type.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.SelectTagListEntity;
import com.dalvavan.mvp.interactor.SelectTagListInteractor;
import com.dalvavan.mvp.interactor.impl.SelectTagListInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.SelectTagListView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class SelectTagListPresenterImpl extends BasePresenterImpl<SelectTagListView, SelectTagListEntity> {

    private final String API_TYPE = "selectTagList";

    @Inject
    public SelectTagListPresenterImpl(SelectTagListInteractorImpl SelectTagListInteractor) {
        mSelectTagListInteractorImpl = SelectTagListInteractor;
        // The inherited reqType takes its value from API_TYPE.
        reqType = API_TYPE;
    }

    private SelectTagListInteractor mSelectTagListInteractorImpl;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(SelectTagListEntity.class);
    }

    public void selectTagList(RequestBody requestBody) {
        // The public method name differs from the interactor method it calls, getSelectTagList.
        mSubscription = mSelectTagListInteractorImpl.getSelectTagList(this, requestBody);
    }

    @Override
    public void success(SelectTagListEntity data) {
        super.success(data);
        mView.getSelectTagListCompleted(data);
    }
}

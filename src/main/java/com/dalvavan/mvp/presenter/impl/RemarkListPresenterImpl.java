/*
 * Loads a remark list from a request body and returns the RemarkListEntity to the view. Its
 * beforeRequest takes a caller-given code: it first sets the inherited localKey to the request
 * type joined with that code, then registers the entity class with the base presenter.
 */
package com.dalvavan.mvp.presenter.impl;

import com.hyphenate.easeui.model.RemarkListEntity;
import com.dalvavan.mvp.interactor.RemarkListInteractor;
import com.dalvavan.mvp.interactor.impl.RemarkListInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.RemarkListView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class RemarkListPresenterImpl extends BasePresenterImpl<RemarkListView, RemarkListEntity> {
    private final String API_TYPE = "remarkList";

    private RemarkListInteractor mRemarkListInteractorImpl;

    @Inject
    public RemarkListPresenterImpl(RemarkListInteractorImpl remarkListInteractor){
        this.mRemarkListInteractorImpl = remarkListInteractor;

        this.reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest(String bannerCode) {
        // Plain string concatenation: with reqType "remarkList" and bannerCode "7" the key is
        // "remarkList7"; a null bannerCode yields "remarkListnull".
        localKey = reqType + bannerCode;
        super.beforeRequest(RemarkListEntity.class);
    }

    public void getRemarkList(RequestBody requestBody){
        // The request body is passed straight to the interactor, and the returned subscription
        // replaces the stored one.
        mSubscription = mRemarkListInteractorImpl.getRemarkList(this, requestBody);
    }

    @Override
    public void success(RemarkListEntity data) {
        super.success(data);
        mView.getRemarkCompleted(data);
    }
}

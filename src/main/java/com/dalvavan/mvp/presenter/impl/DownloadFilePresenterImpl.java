/*
 * Presenter that requests a file download by plan id, document id and an int action. beforeRequest
 * registers DownloadFileEntity with the base presenter. getDownloadFile passes the three values to
 * the interactor and keeps the subscription. success hands the entity to the view after the base
 * handling.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.DownloadFileEntity;
import com.dalvavan.mvp.interactor.DownloadFileInteractor;
import com.dalvavan.mvp.interactor.impl.DownloadFileInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.DownloadFileView;

import javax.inject.Inject;

public class DownloadFilePresenterImpl extends BasePresenterImpl<DownloadFileView, DownloadFileEntity> {

    private final String API_TYPE = "downloadFile";
    private DownloadFileInteractor mDownloadFileInteractorImpl;

    @Inject
    public DownloadFilePresenterImpl(DownloadFileInteractorImpl DownloadFileInteractor) {
        mDownloadFileInteractorImpl = DownloadFileInteractor;
        // The API type is stored in the inherited reqType during construction.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(DownloadFileEntity.class);
    }

    public void getDownloadFile(String planId, String docId, int action) {
        // planId, docId and action are forwarded unchanged and in that order. For example, ("p1",
        // "d9", 1) becomes (this, "p1", "d9", 1). This presenter does not check the action value.
        // A new call replaces mSubscription.
        mSubscription = mDownloadFileInteractorImpl.getDownloadFile(this, planId, docId, action);
    }

    @Override
    public void success(DownloadFileEntity data) {
        // The base handling runs first, then the view callback.
        super.success(data);
        mView.getDownloadFileCompleted(data);
    }
}

/*
 * Presenter that requests a document download by document id. beforeRequest registers
 * DownloadWordEntity with the base presenter. downloadWord forwards the id to the interactor and
 * keeps the subscription it returns. success gives the entity to the view after the base handling.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.DownloadWordEntity;
import com.dalvavan.mvp.interactor.DownloadWordInteractor;
import com.dalvavan.mvp.interactor.impl.DownloadWordInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.DownloadWordView;

import javax.inject.Inject;

public class DownloadWordPresenterImpl extends BasePresenterImpl<DownloadWordView, DownloadWordEntity> {

    private final String API_TYPE = "downloadWord";
    private DownloadWordInteractor mDownloadWordInteractorImpl;

    @Inject
    public DownloadWordPresenterImpl(DownloadWordInteractorImpl DownloadWordInteractor) {
        mDownloadWordInteractorImpl = DownloadWordInteractor;
        // Records the API type in the inherited reqType while the presenter is being constructed.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(DownloadWordEntity.class);
    }

    public void downloadWord(String docId) {
        // docId is passed through without any check. For example, downloadWord("d9") calls the
        // interactor with (this, "d9"). Each call replaces the stored subscription reference.
        mSubscription = mDownloadWordInteractorImpl.downloadWord(this, docId);
    }

    @Override
    public void success(DownloadWordEntity data) {
        // The base handling precedes the view callback.
        super.success(data);
        mView.downloadWordCompleted(data);
    }
}

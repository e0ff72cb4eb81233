/*
 * Presenter that fetches document configuration detail. beforeRequest registers
 * DocConfigDetailEntity with the base presenter. getDocConfigDetail forwards a type and an app id
 * to the interactor and keeps the returned subscription. success passes the entity on to the view
 * after the base handling.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.DocConfigDetailEntity;
import com.dalvavan.mvp.interactor.DocConfigDetailInteractor;
import com.dalvavan.mvp.interactor.impl.DocConfigDetailInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.DocConfigDetailView;

import javax.inject.Inject;

public class DocConfigDetailPresenterImpl extends BasePresenterImpl<DocConfigDetailView, DocConfigDetailEntity> {

    private final String API_TYPE = "getDocConfigDetail";
    private DocConfigDetailInteractor mDocConfigDetailInteractorImpl;

    @Inject
    public DocConfigDetailPresenterImpl(DocConfigDetailInteractorImpl DocConfigDetailInteractor) {
        mDocConfigDetailInteractorImpl = DocConfigDetailInteractor;
        // Sets the inherited reqType to this presenter's API type during construction.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(DocConfigDetailEntity.class);
    }

    public void getDocConfigDetail(String type, String appId) {
        // Arguments go to the interactor unchanged and in the same order. For example, ("a", "b")
        // becomes (this, "a", "b"). Swapping type and appId would not be caught at compile time
        // because both are Strings. Each call overwrites mSubscription.
        mSubscription = mDocConfigDetailInteractorImpl.getDocConfigDetail(this, type, appId);
    }

    @Override
    public void success(DocConfigDetailEntity data) {
        // The base handling runs before the view is notified.
        super.success(data);
        mView.getDocConfigDetailCompleted(data);
    }
}

/*
 * Presenter for the updateDownLoadCount request. updateDownloadCount passes an id to the
 * interactor and keeps the returned subscription, and success hands the BaseErrorEntity reply
 * first to the base presenter and then to the view's updateDownloadCountCompleted. The constructor
 * fixes the request tag.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.UpdateDownloadCountInteractor;
import com.dalvavan.mvp.interactor.impl.UpdateDownloadCountInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.UpdateDownloadCountView;
import com.tm.trialnet.entity.base.BaseErrorEntity;

import javax.inject.Inject;

public class UpdateDownloadCountPresenterImpl extends BasePresenterImpl<UpdateDownloadCountView, BaseErrorEntity> {

    /**
     * Tag copied into reqType by the constructor.
     */
    private final String API_TYPE = "updateDownLoadCount";
    private UpdateDownloadCountInteractor mUpdateDownloadCountInteractorImpl;

    @Inject
    public UpdateDownloadCountPresenterImpl(UpdateDownloadCountInteractorImpl UpdateDownloadCountInteractor) {
        mUpdateDownloadCountInteractorImpl = UpdateDownloadCountInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // Uses BaseErrorEntity.class, the same type success receives.
        super.beforeRequest(BaseErrorEntity.class);
    }

    public void updateDownloadCount(String id) {
        mSubscription = mUpdateDownloadCountInteractorImpl.updateDownloadCount(this, id);
    }

    @Override
    public void success(BaseErrorEntity data) {
        super.success(data);
        mView.updateDownloadCountCompleted(data);
    }
}

/*
 * Checks one account for forbidden-word status and reports to an IsForbiddenWordView.
 * isForbiddenWord passes the accountId string and this presenter to the interactor and keeps the
 * subscription. success forwards the IsForbiddenWordEntity to the view. Requests carry the type
 * "isForbiddenWord".
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.IsForbiddenWordEntity;
import com.dalvavan.mvp.interactor.IsForbiddenWordInteractor;
import com.dalvavan.mvp.interactor.impl.IsForbiddenWordInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.IsForbiddenWordView;

import javax.inject.Inject;

public class IsForbiddenWordPresenterImpl extends BasePresenterImpl<IsForbiddenWordView, IsForbiddenWordEntity> {

    private final String API_TYPE = "isForbiddenWord";
    private IsForbiddenWordInteractor mIsForbiddenWordInteractorImpl;

    @Inject
    public IsForbiddenWordPresenterImpl(IsForbiddenWordInteractorImpl IsForbiddenWordInteractor) {
        mIsForbiddenWordInteractorImpl = IsForbiddenWordInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(IsForbiddenWordEntity.class);
    }

    public void isForbiddenWord(String accountId) {
        // accountId is forwarded as is, with no null or empty check here.
        mSubscription = mIsForbiddenWordInteractorImpl.isForbiddenWord(this, accountId);
    }

    @Override
    public void success(IsForbiddenWordEntity data) {
        super.success(data);
        // Runs after the base class's success handling.
        mView.isForbiddenWordCompleted(data);
    }
}

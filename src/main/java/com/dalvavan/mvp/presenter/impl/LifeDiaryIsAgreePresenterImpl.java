/*
 * Fetches LifeDiaryIsAgreeEntity data for a LifeDiaryIsAgreeView under the request type
 * "lifeDiaryIsAgree". getLifeDiaryIsAgree passes this presenter to the interactor and keeps the
 * subscription, and success forwards the entity to the view.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.LifeDiaryIsAgreeEntity;
import com.dalvavan.mvp.interactor.LifeDiaryIsAgreeInteractor;
import com.dalvavan.mvp.interactor.impl.LifeDiaryIsAgreeInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.LifeDiaryIsAgreeView;

import javax.inject.Inject;

public class LifeDiaryIsAgreePresenterImpl extends BasePresenterImpl<LifeDiaryIsAgreeView, LifeDiaryIsAgreeEntity> {

    private final String API_TYPE = "lifeDiaryIsAgree";
    private LifeDiaryIsAgreeInteractor mLifeDiaryIsAgreeInteractorImpl;

    @Inject
    public LifeDiaryIsAgreePresenterImpl(LifeDiaryIsAgreeInteractorImpl LifeDiaryIsAgreeInteractor) {
        mLifeDiaryIsAgreeInteractorImpl = LifeDiaryIsAgreeInteractor;
        // Sets the inherited reqType from API_TYPE.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(LifeDiaryIsAgreeEntity.class);
    }

    public void getLifeDiaryIsAgree() {
        // The interactor method is named lifeDiaryIsAgree, without the get prefix used here.
        mSubscription = mLifeDiaryIsAgreeInteractorImpl.lifeDiaryIsAgree(this);
    }

    @Override
    public void success(LifeDiaryIsAgreeEntity data) {
        // Base success handling precedes the view callback.
        super.success(data);
        mView.getLifeDiaryIsAgreeCompleted(data);
    }
}

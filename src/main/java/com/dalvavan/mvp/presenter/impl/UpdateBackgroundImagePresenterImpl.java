/*
 * Presenter for the background-image update. updateBackgroundImage sends a RequestBody through the
 * interactor and stores the subscription; the reply type is the shared BaseErrorEntity, which
 * success hands to the base presenter and then to the view's updateBackgroundImageCompleted. The
 * constructor fixes the request tag.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.UpdateBackgroundImageInteractor;
import com.dalvavan.mvp.interactor.impl.UpdateBackgroundImageInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.UpdateBackgroundImageView;
import com.tm.trialnet.entity.base.BaseErrorEntity;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class UpdateBackgroundImagePresenterImpl extends BasePresenterImpl<UpdateBackgroundImageView, BaseErrorEntity> {

    /**
     * Request tag written to reqType at construction.
     */
    private final String API_TYPE = "updateBackgroundImage";
    private UpdateBackgroundImageInteractor mUpdateBackgroundImageInteractorImpl;

    @Inject
    public UpdateBackgroundImagePresenterImpl(UpdateBackgroundImageInteractorImpl UpdateBackgroundImageInteractor) {
        mUpdateBackgroundImageInteractorImpl = UpdateBackgroundImageInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // BaseErrorEntity.class here matches the type success receives.
        super.beforeRequest(BaseErrorEntity.class);
    }

    public void updateBackgroundImage(RequestBody body) {
        // The new subscription replaces any earlier one held in mSubscription.
        mSubscription = mUpdateBackgroundImageInteractorImpl.updateBackgroundImage(this, body);
    }

    @Override
    public void success(BaseErrorEntity data) {
        super.success(data);
        mView.updateBackgroundImageCompleted(data);
    }
}

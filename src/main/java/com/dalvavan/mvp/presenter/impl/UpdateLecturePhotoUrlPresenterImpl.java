/*
 * Presenter that sends a lecture photo URL update through its interactor and hands the
 * BaseErrorEntity result to the view. The constructor tags requests with "updateLecturePhotoUrl"
 * in the inherited reqType field. beforeRequest registers the response class with the base
 * presenter, and success runs the base handler before notifying the view.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.UpdateLecturePhotoUrlInteractor;
import com.dalvavan.mvp.interactor.impl.UpdateLecturePhotoUrlInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.UpdateLecturePhotoUrlView;
import com.tm.trialnet.entity.base.BaseErrorEntity;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class UpdateLecturePhotoUrlPresenterImpl extends BasePresenterImpl<UpdateLecturePhotoUrlView, BaseErrorEntity> {

    private final String API_TYPE = "updateLecturePhotoUrl";
    private UpdateLecturePhotoUrlInteractor mUpdateLecturePhotoUrlInteractorImpl;

    @Inject
    public UpdateLecturePhotoUrlPresenterImpl(UpdateLecturePhotoUrlInteractorImpl UpdateLecturePhotoUrlInteractor) {
        mUpdateLecturePhotoUrlInteractorImpl = UpdateLecturePhotoUrlInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(BaseErrorEntity.class);
    }

    public void updateLecturePhotoUrl(RequestBody body) {
        // This presenter is passed as the callback, and the returned handle replaces any earlier
        // one held in mSubscription.
        mSubscription = mUpdateLecturePhotoUrlInteractorImpl.updateLecturePhotoUrl(this, body);
    }

    @Override
    public void success(BaseErrorEntity data) {
        super.success(data);
        mView.updateLecturePhotoUrlCompleted(data);
    }
}

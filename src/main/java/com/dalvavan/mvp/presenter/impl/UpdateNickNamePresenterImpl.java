/*
 * Presenter for changing the nickname. updateNickName forwards a prepared request body to the
 * interactor, with this presenter as the callback. A successful UpdateNickNameEntity goes to the
 * base handler first and then to the view's updateNickNameCompleted.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.UpdateNickNameEntity;
import com.dalvavan.mvp.interactor.UpdateNickNameInteractor;
import com.dalvavan.mvp.interactor.impl.UpdateNickNameInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.UpdateNickNameView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class UpdateNickNamePresenterImpl extends BasePresenterImpl<UpdateNickNameView, UpdateNickNameEntity> {

    private final String API_TYPE = "updateNickName";
    private UpdateNickNameInteractor mUpdateNickNameInteractorImpl;

    @Inject
    public UpdateNickNamePresenterImpl(UpdateNickNameInteractorImpl UpdateNickNameInteractor) {
        mUpdateNickNameInteractorImpl = UpdateNickNameInteractor;
        // Sets the inherited request tag to "updateNickName" before any request can be made.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(UpdateNickNameEntity.class);
    }

    public void updateNickName(RequestBody body) {
        // The body is passed through unchanged; the caller has to build it.
        mSubscription = mUpdateNickNameInteractorImpl.updateNickName(this, body);
    }

    @Override
    public void success(UpdateNickNameEntity data) {
        super.success(data);
        mView.updateNickNameCompleted(data);
    }
}

/*
 * Presenter that sends a profile update body through the injected interactor and passes the
 * BaseErrorEntity result to the view's updatePersonProfileCompleted. beforeRequest registers the
 * response class with the base class, and updatePersonProfile starts the request and keeps the
 * returned subscription in the base field.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.mvp.interactor.UpdatePersonProfileInteractor;
import com.dalvavan.mvp.interactor.impl.UpdatePersonProfileInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.UpdatePersonProfileView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class UpdatePersonProfilePresenterImpl extends BasePresenterImpl<UpdatePersonProfileView, BaseErrorEntity> {
    /**
     * The request type, updatePersonalProfile, differs from the class name and is what the base
     * class receives as reqType.
     */
    private final String API_TYPE = "updatePersonalProfile";
    private UpdatePersonProfileInteractor mUpdatePersonProfileInteractorImpl;

    @Inject
    public UpdatePersonProfilePresenterImpl(UpdatePersonProfileInteractorImpl updatePersonProfileInteractor) {
        mUpdatePersonProfileInteractorImpl = updatePersonProfileInteractor;
        super.reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(BaseErrorEntity.class);
    }

    public void updatePersonProfile(RequestBody jsonBody) {
        mSubscription = mUpdatePersonProfileInteractorImpl.updatePersonProfile(this, jsonBody);
    }

    @Override
    public void success(BaseErrorEntity data) {
        super.success(data);
        mView.updatePersonProfileCompleted(data);
    }
}

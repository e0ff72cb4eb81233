/*
 * Presenter that submits an edited PersonInfoEntity.DataEntity through the injected interactor and
 * reports the BaseErrorEntity result to the view. Instead of a ready request body, the entity
 * object itself is handed over, so building the request is left to the interactor. The constructor
 * sets the base request type, beforeRequest registers BaseErrorEntity as the expected response
 * class, and success forwards the result after the base class has seen it.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.mvp.entity.PersonInfoEntity;
import com.dalvavan.mvp.interactor.UpdatePersonInfoInteractor;
import com.dalvavan.mvp.interactor.impl.UpdatePersonInfoInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.UpdatePersonInfoView;

import javax.inject.Inject;

public class UpdatePersonInfoPresenterImpl extends BasePresenterImpl<UpdatePersonInfoView, BaseErrorEntity>{
    private final String API_TYPE = "updatePersonInfo";
    private UpdatePersonInfoInteractor mUpdatePersonInfoInteractorImpl;

    @Inject
    public UpdatePersonInfoPresenterImpl(UpdatePersonInfoInteractorImpl updatePersonInfoInteractor) {
        mUpdatePersonInfoInteractorImpl = updatePersonInfoInteractor;
        super.reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(BaseErrorEntity.class);
    }

    public void updatePersonInfo(PersonInfoEntity.DataEntity personInfoEntity) {
        mSubscription = mUpdatePersonInfoInteractorImpl.updatePersonInfo(this, personInfoEntity);
    }

    @Override
    public void success(BaseErrorEntity data) {
        super.success(data);
        mView.updatePersonInfoCompleted(data);
    }
}

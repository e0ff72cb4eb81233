/*
 * Presenter for choosing an environment. selectEnvironment sends the given RequestBody through the
 * interactor with this presenter as the receiver and stores the subscription. success forwards the
 * SelectEnvironmentEntity to the view after the base success, and reqType is fixed to the
 * selectEnvironment key when the presenter is built.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.SelectEnvironmentEntity;
import com.dalvavan.mvp.interactor.SelectEnvironmentInteractor;
import com.dalvavan.mvp.interactor.impl.SelectEnvironmentInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.SelectEnvironmentView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class SelectEnvironmentPresenterImpl extends BasePresenterImpl<SelectEnvironmentView, SelectEnvironmentEntity> {

    private final String API_TYPE = "selectEnvironment";
    private SelectEnvironmentInteractor mSelectEnvironmentInteractorImpl;

    @Inject
    public SelectEnvironmentPresenterImpl(SelectEnvironmentInteractorImpl SelectEnvironmentInteractor) {
        mSelectEnvironmentInteractorImpl = SelectEnvironmentInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(SelectEnvironmentEntity.class);
    }

    /**
     * Calling it again overwrites mSubscription, leaving only the latest call held in that field.
     */
    public void selectEnvironment(RequestBody requestBody) {
        mSubscription = mSelectEnvironmentInteractorImpl.selectEnvironment(this, requestBody);
    }

    @Override
    public void success(SelectEnvironmentEntity data) {
        super.success(data);
        mView.selectEnvironmentCompleted(data);
    }
}

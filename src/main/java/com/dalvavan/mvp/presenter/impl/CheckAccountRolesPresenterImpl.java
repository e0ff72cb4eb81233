/*
 * Presenter for the account-roles check. beforeRequest gives the base presenter the class of the
 * expected response entity. checkAccountRoles asks the interactor to start the call and keeps the
 * subscription it returns. success runs the base handling and then hands the entity to the view.
 * The class passed to beforeRequest matches the second type parameter, so change both together.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.CheckAccountRolesEntity;
import com.dalvavan.mvp.interactor.CheckAccountRolesInteractor;
import com.dalvavan.mvp.interactor.impl.CheckAccountRolesInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.CheckAccountRolesView;

import javax.inject.Inject;

public class CheckAccountRolesPresenterImpl extends BasePresenterImpl<CheckAccountRolesView, CheckAccountRolesEntity> {

    private final String API_TYPE = "checkAccountRoles";
    private CheckAccountRolesInteractor mCheckAccountRolesInteractorImpl;

    @Inject
    public CheckAccountRolesPresenterImpl(CheckAccountRolesInteractorImpl CheckAccountRolesInteractor) {
        mCheckAccountRolesInteractorImpl = CheckAccountRolesInteractor;
        // Stores this presenter's API type in the inherited reqType field while it is being
        // constructed, before any request method can run.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(CheckAccountRolesEntity.class);
    }

    public void checkAccountRoles() {
        // Passes this presenter as the interactor's only argument. Each call overwrites
        // mSubscription, so the field always refers to the most recent request.
        mSubscription = mCheckAccountRolesInteractorImpl.checkAccountRoles(this);
    }

    @Override
    public void success(CheckAccountRolesEntity data) {
        // The base success handling runs before the view callback, so the view is notified only
        // after the base class has processed the data.
        super.success(data);
        mView.checkAccountRolesCompleted(data);
    }
}

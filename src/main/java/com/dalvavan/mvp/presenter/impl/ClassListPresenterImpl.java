/*
 * Presenter that loads a class list from a caller-built request body. beforeRequest registers
 * ClassListEntity with the base presenter. getClassList hands the body to the interactor and keeps
 * the returned subscription. success forwards the entity to the view after the base handling.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.ClassListEntity;
import com.dalvavan.mvp.interactor.ClassListInteractor;
import com.dalvavan.mvp.interactor.impl.ClassListInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.ClassListView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class ClassListPresenterImpl extends BasePresenterImpl<ClassListView, ClassListEntity> {

    private final String API_TYPE = "appManageGetTopModel";
    private ClassListInteractor mClassListInteractorImpl;

    @Inject
    public ClassListPresenterImpl(ClassListInteractorImpl ClassListInteractor) {
        mClassListInteractorImpl = ClassListInteractor;
        // reqType is set to the API type string held in API_TYPE, not to a name derived from the
        // class.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(ClassListEntity.class);
    }

    public void getClassList(RequestBody body) {
        // The RequestBody is passed through as is; this presenter neither builds nor reads it.
        // Each call overwrites mSubscription with the newest request.
        mSubscription = mClassListInteractorImpl.getClassList(this, body);
    }

    @Override
    public void success(ClassListEntity data) {
        // The base handling runs first, then the view callback.
        super.success(data);
        mView.getClassListCompleted(data);
    }
}

/*
 * Presenter for the "saveSearchLog" request. saveSearchLog() hands the RequestBody and this
 * presenter to the interactor and stores the returned subscription in mSubscription. success()
 * lets the base class handle the UpperBaseEntity before calling saveSearchLogCompleted on the
 * view. beforeRequest() passes UpperBaseEntity.class, which matches the class's second type
 * argument.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.UpperBaseEntity;
import com.dalvavan.mvp.interactor.SaveSearchLogInteractor;
import com.dalvavan.mvp.interactor.impl.SaveSearchLogInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.SaveSearchLogView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class SaveSearchLogPresenterImpl extends BasePresenterImpl<SaveSearchLogView, UpperBaseEntity> {

    private final String API_TYPE = "saveSearchLog";

    @Inject
    public SaveSearchLogPresenterImpl(SaveSearchLogInteractorImpl SaveSearchLogInteractor) {
        mSaveSearchLogInteractorImpl = SaveSearchLogInteractor;
        // Sets the inherited reqType from API_TYPE at construction, before any request method
        // runs.
        reqType = API_TYPE;
    }

    private SaveSearchLogInteractor mSaveSearchLogInteractorImpl;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(UpperBaseEntity.class);
    }

    public void saveSearchLog(RequestBody requestBody) {
        mSubscription = mSaveSearchLogInteractorImpl.saveSearchLog(this, requestBody);
    }

    @Override
    public void success(UpperBaseEntity data) {
        // The base class handles the result first, then the view is notified.
        super.success(data);
        mView.saveSearchLogCompleted(data);
    }
}

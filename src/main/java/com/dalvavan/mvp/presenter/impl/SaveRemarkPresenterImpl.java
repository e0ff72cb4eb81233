/*
 * Presenter for the "remarkSave" request. saveRemark() passes the RequestBody and this presenter
 * to the interactor and keeps the resulting subscription in mSubscription. success() forwards the
 * UpperBaseEntity to the view's saveRemarkCompleted once the base class has handled it.
 * beforeRequest() passes UpperBaseEntity.class, the class's declared entity type.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.UpperBaseEntity;
import com.dalvavan.mvp.interactor.SaveRemarkInteractor;
import com.dalvavan.mvp.interactor.impl.SaveRemarkInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.SaveRemarkView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class SaveRemarkPresenterImpl extends BasePresenterImpl<SaveRemarkView, UpperBaseEntity> {

    private final String API_TYPE = "remarkSave";

    @Inject
    public SaveRemarkPresenterImpl(SaveRemarkInteractorImpl SaveRemarkInteractor) {
        mSaveRemarkInteractorImpl = SaveRemarkInteractor;
        // The inherited reqType takes its value from API_TYPE.
        reqType = API_TYPE;
    }

    private SaveRemarkInteractor mSaveRemarkInteractorImpl;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(UpperBaseEntity.class);
    }

    public void saveRemark(RequestBody requestBody) {
        // Replaces any subscription previously held in mSubscription.
        mSubscription = mSaveRemarkInteractorImpl.saveRemark(this, requestBody);
    }

    @Override
    public void success(UpperBaseEntity data) {
        super.success(data);
        mView.saveRemarkCompleted(data);
    }
}

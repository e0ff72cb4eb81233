/*
 * Presenter for the "saveFileToForm" request. saveFileToForm() hands the RequestBody and this
 * presenter to the interactor and stores the returned subscription in mSubscription. When
 * success() receives the BaseErrorEntity result, it lets the base class handle it and then calls
 * saveFileToFormCompleted on the view. beforeRequest() passes BaseErrorEntity.class, the same type
 * the class declares.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.mvp.interactor.SaveFileToFormInteractor;
import com.dalvavan.mvp.interactor.impl.SaveFileToFormInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.SaveFileToFormView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class SaveFileToFormPresenterImpl extends BasePresenterImpl<SaveFileToFormView, BaseErrorEntity> {

    private final String API_TYPE = "saveFileToForm";

    @Inject
    public SaveFileToFormPresenterImpl(SaveFileToFormInteractorImpl SaveFileToFormInteractor) {
        mSaveFileToFormInteractorImpl = SaveFileToFormInteractor;
        // Sets the inherited request type from API_TYPE.
        reqType = API_TYPE;
    }

    /**
     * This field has no initializer, so the value assigned in the constructor is not overwritten,
     * even though the declaration comes later in the source.
     */
    private SaveFileToFormInteractor mSaveFileToFormInteractorImpl;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(BaseErrorEntity.class);
    }

    public void saveFileToForm(RequestBody requestBody) {
        mSubscription = mSaveFileToFormInteractorImpl.saveFileToForm(this, requestBody);
    }

    @Override
    public void success(BaseErrorEntity data) {
        super.success(data);
        mView.saveFileToFormCompleted(data);
    }
}

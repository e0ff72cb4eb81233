/*
 * Presenter for the "saveSuggestion" request, typed on SuggestionView. saveSuggestion() gives the
 * RequestBody and this presenter to the interactor and keeps the subscription it returns in
 * mSubscription. success() hands the BaseErrorEntity to the base class and then to
 * saveSuggestionCompleted on the view. beforeRequest() passes BaseErrorEntity.class to the base
 * class.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.mvp.interactor.SaveSuggestionInteractor;
import com.dalvavan.mvp.interactor.impl.SaveSuggestionInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.SuggestionView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class SaveSuggestionPresenterImpl extends BasePresenterImpl<SuggestionView, BaseErrorEntity> {

    private final String API_TYPE = "saveSuggestion";

    @Inject
    public SaveSuggestionPresenterImpl(SaveSuggestionInteractorImpl SaveSuggestionInteractor) {
        mSaveSuggestionInteractorImpl = SaveSuggestionInteractor;
        // The inherited reqType is set from API_TYPE.
        reqType = API_TYPE;
    }

    private SaveSuggestionInteractor mSaveSuggestionInteractorImpl;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(BaseErrorEntity.class);
    }

    public void saveSuggestion(RequestBody requestBody) {
        // A second call overwrites the subscription stored by the first.
        mSubscription = mSaveSuggestionInteractorImpl.saveSuggestion(this, requestBody);
    }

    @Override
    public void success(BaseErrorEntity data) {
        super.success(data);
        mView.saveSuggestionCompleted(data);
    }
}

/*
 * Presenter for the translate request. translation forwards a RequestBody to the interactor and
 * keeps the subscription, and success passes the TranslationEntity first to the base presenter and
 * then to the view's translationCompleted. The constructor fixes the request tag.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.TranslationEntity;
import com.dalvavan.mvp.interactor.TranslationInteractor;
import com.dalvavan.mvp.interactor.impl.TranslationInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.TranslationView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class TranslationPresenterImpl extends BasePresenterImpl<TranslationView, TranslationEntity> {

    /**
     * Request tag the constructor copies into reqType.
     */
    private final String API_TYPE = "translate";
    private TranslationInteractor mTranslationInteractorImpl;

    @Inject
    public TranslationPresenterImpl(TranslationInteractorImpl TranslationInteractor) {
        mTranslationInteractorImpl = TranslationInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // Gives the base presenter TranslationEntity.class, the type success receives.
        super.beforeRequest(TranslationEntity.class);
    }

    public void translation(RequestBody bodyMap) {
        mSubscription = mTranslationInteractorImpl.translation(this, bodyMap);
    }

    @Override
    public void success(TranslationEntity data) {
        super.success(data);
        mView.translationCompleted(data);
    }
}

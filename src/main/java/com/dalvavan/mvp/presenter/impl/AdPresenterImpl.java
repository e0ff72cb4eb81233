/*
 * Loads advertisement data per banner code: beforeRequest must be called with the code so the
 * inherited localKey becomes specific to that banner, getAd passes a map of inputs to the
 * interactor, and success forwards the AdEntity to the view.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.AdEntity;
import com.dalvavan.mvp.interactor.AdInteractor;
import com.dalvavan.mvp.interactor.impl.AdInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.AdView;

import java.util.HashMap;
import javax.inject.Inject;

public class AdPresenterImpl extends BasePresenterImpl<AdView, AdEntity> {

    private final String API_TYPE = "getAdByCode";
    private AdInteractor mAdInteractorImpl;

    @Inject
    public AdPresenterImpl(AdInteractorImpl AdInteractor) {
        mAdInteractorImpl = AdInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest(String bannerCode) {
        // With code "home" the key becomes "getAdByCodehome"; it is set before the base call, so
        // any use of localKey inside that call sees this per-banner value.
        localKey = reqType + bannerCode;
        super.beforeRequest(AdEntity.class);
    }

    public void getAd(HashMap<String, Object> input) {
        mSubscription = mAdInteractorImpl.getAd(this, input);
    }

    @Override
    public void success(AdEntity data) {
        super.success(data);
        mView.getAdCompleted(data);
    }
}

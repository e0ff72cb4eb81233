/*
 * Presenter for three feature actions (feature, cancel and remove), each sending a RequestBody
 * through the injected interactor with this presenter as the callback. All three share the
 * BaseErrorEntity response type and report through the same featureCompleted callback. The
 * inherited reqType is fixed at "feature" for all of them.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.mvp.interactor.FeatureInteractor;
import com.dalvavan.mvp.interactor.impl.FeatureInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.FeatureView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class FeaturePresenterImpl extends BasePresenterImpl<FeatureView, BaseErrorEntity> {

    private final String API_TYPE = "feature";
    private FeatureInteractor mFeatureInteractorImpl;

    @Inject
    public FeaturePresenterImpl(FeatureInteractorImpl FeatureInteractor) {
        super();
        this.mFeatureInteractorImpl = FeatureInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(BaseErrorEntity.class);
    }


    /**
     * Each of the three action methods overwrites mSubscription, so only the handle from the last
     * action started is retained.
     */
    public void feature(RequestBody body) {
        mSubscription = mFeatureInteractorImpl.feature(this, body);
    }

    public void featureCancel(RequestBody body) {
        mSubscription = mFeatureInteractorImpl.featureCancel(this, body);
    }

    public void featureRemove(RequestBody body) {
        mSubscription = mFeatureInteractorImpl.featureRemove(this, body);
    }

    /**
     * Results from feature, featureCancel and featureRemove all end here, after the base class's
     * success handling.
     */
    @Override
    public void success(BaseErrorEntity data) {
        super.success(data);
        mView.featureCompleted(data);
    }
}

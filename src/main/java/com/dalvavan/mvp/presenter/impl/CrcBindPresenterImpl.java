/*
 * Presenter for the CRC bind request. bindCrc() hands a map of input values to the interactor with
 * this presenter as the callback and keeps the subscription in mSubscription. success() passes the
 * BaseErrorEntity reply to the view's crdBindCompleted.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.mvp.interactor.CrcBindInteractor;
import com.dalvavan.mvp.interactor.impl.CrcBindInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.CrcBindView;

import java.util.HashMap;

import javax.inject.Inject;

public class CrcBindPresenterImpl extends BasePresenterImpl<CrcBindView, BaseErrorEntity> {

    private CrcBindInteractor mCrcBindInteractorImpl;
    /**
     * This value becomes the presenter's reqType label.
     */
    private final String API_TYPE = "bindSubjectProjectEnrollCrcBind";

    @Inject
    public CrcBindPresenterImpl(CrcBindInteractorImpl CrcBindInteractor) {
        mCrcBindInteractorImpl = CrcBindInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // Registers BaseErrorEntity with the base class as the response type.
        super.beforeRequest(BaseErrorEntity.class);
    }

    public void bindCrc(HashMap<String, Object> input) {
        // The map goes to the interactor as given, and a later call replaces the stored
        // subscription.
        mSubscription = mCrcBindInteractorImpl.bindCrc(this, input);
    }

    @Override
    public void success(BaseErrorEntity data) {
        // The base class handles the reply before the view's crdBindCompleted runs.
        super.success(data);
        mView.crdBindCompleted(data);
    }

}

/*
 * Presenter that requests an InstitutionEntity for a caller-built request body and reports it to
 * its view. Unlike the other presenters, its beforeRequest also sets the inherited localKey from
 * the request type plus a banner code before it prepares the base class. getInstitution starts the
 * request and keeps its handle, and success notifies the view after the base handling.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.InstitutionEntity;
import com.dalvavan.mvp.interactor.InstitutionInteractor;
import com.dalvavan.mvp.interactor.impl.InstitutionInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.InstitutionView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class InstitutionPresenterImpl
        extends BasePresenterImpl<InstitutionView, InstitutionEntity> {

    private final String API_TYPE = "searchInstitution";

    private InstitutionInteractor mInstitutionInteractorImpl;

    @Inject
    public InstitutionPresenterImpl(InstitutionInteractorImpl InstitutionInteractor) {
        this.mInstitutionInteractorImpl = InstitutionInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

	public void beforeRequest(String bannerCode) {
		// Example: bannerCode "A1" gives localKey "searchInstitutionA1". A null bannerCode gives
		// "searchInstitutionnull" through string concatenation. The key is set before the base
		// call, so it is already in place when that call runs.
		localKey = reqType + bannerCode;
		super.beforeRequest(InstitutionEntity.class);
    }

    public void getInstitution(RequestBody body) {
        mSubscription = mInstitutionInteractorImpl.getInstitution(this, body);
    }

    @Override
    public void success(InstitutionEntity data) {
        super.success(data);
        mView.getInstitutionCompleted(data);
    }

}

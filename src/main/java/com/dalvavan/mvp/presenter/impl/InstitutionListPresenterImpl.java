/*
 * Presenter that requests an InstitutionListEntity for a caller-built request body and reports it
 * to its view. The constructor sets the inherited request type, beforeRequest prepares the base
 * class with the entity class, getInstitutionList starts the request and keeps its handle, and
 * success forwards the result to the view after the base handling.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.InstitutionListEntity;
import com.dalvavan.mvp.interactor.InstitutionListInteractor;
import com.dalvavan.mvp.interactor.impl.InstitutionListInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.InstitutionListView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class InstitutionListPresenterImpl
        extends BasePresenterImpl<InstitutionListView, InstitutionListEntity> {

    private final String API_TYPE = "searchProjectInstitutionList";

    private InstitutionListInteractor mInstitutionListInteractorImpl;

    @Inject
    public InstitutionListPresenterImpl(InstitutionListInteractorImpl InstitutionListInteractor) {
        this.mInstitutionListInteractorImpl = InstitutionListInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

	public void beforeRequest(String bannerCode) {
		super.beforeRequest(InstitutionListEntity.class);
    }

    public void getInstitutionList(RequestBody body) {
        // The RequestBody goes to the interactor unchanged, and the returned handle replaces any
        // earlier one in the inherited mSubscription field.
        mSubscription = mInstitutionListInteractorImpl.getInstitutionList(this, body);
    }

    @Override
    public void success(InstitutionListEntity data) {
        super.success(data);
        mView.getInstitutionListCompleted(data);
    }

}

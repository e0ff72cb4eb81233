/*
 * Presenter that requests the treatment list for a subjectId: getTreatmentList passes the id to
 * the interactor and stores the returned subscription, and success gives the TreatmentListEntity
 * to the base presenter and then to the view's getTreatmentListCompleted. The constructor sets the
 * request tag.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.TreatmentListEntity;
import com.dalvavan.mvp.interactor.TreatmentListInteractor;
import com.dalvavan.mvp.interactor.impl.TreatmentListInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.TreatmentListView;

import javax.inject.Inject;

public class TreatmentListPresenterImpl extends BasePresenterImpl<TreatmentListView, TreatmentListEntity> {

    /**
     * Copied into reqType by the constructor.
     */
    private final String API_TYPE = "treatmentList";
    private TreatmentListInteractor mTreatmentListInteractorImpl;

    @Inject
    public TreatmentListPresenterImpl(TreatmentListInteractorImpl TreatmentListInteractor) {
        mTreatmentListInteractorImpl = TreatmentListInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // Passes TreatmentListEntity.class, matching the success type.
        super.beforeRequest(TreatmentListEntity.class);
    }

    public void getTreatmentList(String subjectId) {
        mSubscription = mTreatmentListInteractorImpl.getTreatmentList(this, subjectId);
    }

    @Override
    public void success(TreatmentListEntity data) {
        super.success(data);
        mView.getTreatmentListCompleted(data);
    }
}

/*
 * Presenter that fetches the intended location of a subject by oid and hands the
 * SubjectIntendedLocationEntity to its view. The constructor fixes the interactor and the request
 * type. beforeRequest registers the entity class with the base presenter.
 * getSubjectIntendedLocation starts the call with this presenter as its callback, and success
 * forwards the result after the base handling.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.SubjectIntendedLocationEntity;
import com.dalvavan.mvp.interactor.SubjectIntendedLocationInteractor;
import com.dalvavan.mvp.interactor.impl.SubjectIntendedLocationInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.SubjectIntendedLocationView;

import javax.inject.Inject;

public class SubjectIntendedLocationPresenterImpl extends BasePresenterImpl<SubjectIntendedLocationView, SubjectIntendedLocationEntity> {

    private final String API_TYPE = "subjectIntendedLocation";
    /**
     * Declared as the interface type, but the constructor receives the concrete implementation
     * from Dagger.
     */
    private SubjectIntendedLocationInteractor mSubjectIntendedLocationInteractorImpl;

    @Inject
    public SubjectIntendedLocationPresenterImpl(SubjectIntendedLocationInteractorImpl SubjectIntendedLocationInteractor) {
        mSubjectIntendedLocationInteractorImpl = SubjectIntendedLocationInteractor;
        // Inherited field, set once from the constant above.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // Passes the same class that appears as the result type argument of BasePresenterImpl.
        super.beforeRequest(SubjectIntendedLocationEntity.class);
    }

    public void getSubjectIntendedLocation(String oid) {
        // The oid is passed to the interactor unchecked. The returned subscription replaces the
        // previous one in mSubscription.
        mSubscription = mSubjectIntendedLocationInteractorImpl.getSubjectIntendedLocation(this, oid);
    }

    @Override
    public void success(SubjectIntendedLocationEntity subjectIntendedLocationEntity) {
        super.success(subjectIntendedLocationEntity);
        // Runs only after super.success has finished.
        mView.getSubjectIntendedLocationCompleted(subjectIntendedLocationEntity);
    }
}

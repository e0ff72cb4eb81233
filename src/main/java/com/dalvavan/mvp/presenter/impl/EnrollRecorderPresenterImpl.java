/*
 * Presenter that loads enrollment records for one subject id through the injected interactor and
 * delivers an EnrollRecorderEntity to the view. The constructor sets the inherited reqType to
 * "findEnrollRecordList". When success is called, the result goes to the base class first and then
 * to getEnrollRecorderCompleted.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.EnrollRecorderEntity;
import com.dalvavan.mvp.interactor.EnrollRecorderInteractor;
import com.dalvavan.mvp.interactor.impl.EnrollRecorderInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.EnrollRecorderView;

import javax.inject.Inject;

public class EnrollRecorderPresenterImpl extends BasePresenterImpl<EnrollRecorderView, EnrollRecorderEntity> {

    private final String API_TYPE = "findEnrollRecordList";
    private EnrollRecorderInteractor mEnrollRecorderInteractorImpl;

    @Inject
    public EnrollRecorderPresenterImpl(EnrollRecorderInteractorImpl EnrollRecorderInteractor) {
        super();
        this.mEnrollRecorderInteractorImpl = EnrollRecorderInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(EnrollRecorderEntity.class);
    }


    public void getEnrollRecorder(String subjectId) {
        // The subject id is passed through as given; the interactor's returned handle replaces the
        // inherited mSubscription.
        mSubscription = mEnrollRecorderInteractorImpl.getEnrollRecorder(this, subjectId);
    }

    @Override
    public void success(EnrollRecorderEntity data) {
        super.success(data);
        mView.getEnrollRecorderCompleted(data);
    }

}

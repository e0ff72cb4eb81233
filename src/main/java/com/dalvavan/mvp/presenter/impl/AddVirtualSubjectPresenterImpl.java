/*
 * Presenter for virtual subject requests: add, update, delete and an after-update time call. All
 * of them go through one interactor and report to the view through a single callback. The
 * constructor sets reqType to "addVirtualSubject", and beforeRequest registers BaseErrorEntity as
 * the response class. Each request stores the interactor's result in mSubscription, which replaces
 * the previous value. Every success reaches addVirtualSubjectCompleted, whichever operation was
 * sent.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.mvp.interactor.AddVirtualSubjectInteractor;
import com.dalvavan.mvp.interactor.impl.AddVirtualSubjectInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.AddVirtualSubjectView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class AddVirtualSubjectPresenterImpl extends BasePresenterImpl<AddVirtualSubjectView, BaseErrorEntity> {

    /**
     * Declared as the interface type, but filled from the concrete class that the constructor
     * takes.
     */
    private AddVirtualSubjectInteractor mAddVirtualSubjectInteractorImpl;

    private final String API_TYPE = "addVirtualSubject";

    @Inject
    public AddVirtualSubjectPresenterImpl(AddVirtualSubjectInteractorImpl AddVirtualSubjectInteractor) {
        mAddVirtualSubjectInteractorImpl = AddVirtualSubjectInteractor;
        // Assigned in the constructor, so the request type is set before any request method can
        // run.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(BaseErrorEntity.class);
    }

    public void addVirtualSubject(RequestBody object) {
        // Add and update send a RequestBody, while the other two calls send only a subject id.
        mSubscription = mAddVirtualSubjectInteractorImpl.addVirtualSubject(this, object);
    }

    public void updateVirtualSubject(RequestBody object) {
        mSubscription = mAddVirtualSubjectInteractorImpl.updateVirtualSubject(this, object);
    }

    public void deleteVirtualSubject(String subjectId) {
        mSubscription = mAddVirtualSubjectInteractorImpl.deleteVirtualSubject(this, subjectId);
    }

    /**
     * Takes the same subject id argument as delete but calls a separate interactor method.
     */
    public void afterUpdateVirtualTime(String subjectId) {
        mSubscription = mAddVirtualSubjectInteractorImpl.afterUpdateVirtualTime(this, subjectId);
    }

    @Override
    public void success(BaseErrorEntity addVirtualSubjectEntity) {
        // The base handling comes first, then the view callback that all four operations share.
        super.success(addVirtualSubjectEntity);
        mView.addVirtualSubjectCompleted(addVirtualSubjectEntity);
    }

}

/*
 * Presenter that queries subject state by oid and passes a SubjectStateEntity to SubjectStateView.
 * Two request methods, the state query and the dictionary entry lookup, both go through one
 * interactor with this presenter as callback. Both share one mSubscription field and the one
 * success path, which always calls getSubjectStateCompleted. The constructor fixes the request
 * type for both requests.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.SubjectStateEntity;
import com.dalvavan.mvp.interactor.SubjectStateInteractor;
import com.dalvavan.mvp.interactor.impl.SubjectStateInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.SubjectStateView;

import javax.inject.Inject;

public class SubjectStatePresenterImpl extends BasePresenterImpl<SubjectStateView, SubjectStateEntity> {

    private final String API_TYPE = "querySubjectState";
    private SubjectStateInteractor mSubjectStateInteractorImpl;

    @Inject
    public SubjectStatePresenterImpl(SubjectStateInteractorImpl SubjectStateInteractor) {
        mSubjectStateInteractorImpl = SubjectStateInteractor;
        // This one request type stays in place for both request methods.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // Registers SubjectStateEntity, the type success receives for either request.
        super.beforeRequest(SubjectStateEntity.class);
    }

    public void getSubjectState(String oid) {
        // Replaces any subscription stored by an earlier state or dictionary call.
        mSubscription = mSubjectStateInteractorImpl.getSubjectState(this, oid);
    }

    public void getDictionaryEntryListByOid(String oid) {
        // Uses the same callback and result type as getSubjectState, so its result also arrives in
        // success as a SubjectStateEntity.
        mSubscription = mSubjectStateInteractorImpl.getDictionaryEntryListByOid(this, oid);
    }

    @Override
    public void success(SubjectStateEntity SubjectStateEntity) {
        super.success(SubjectStateEntity);
        // Reached for results of both request methods, after the base handling.
        mView.getSubjectStateCompleted(SubjectStateEntity);
    }
}

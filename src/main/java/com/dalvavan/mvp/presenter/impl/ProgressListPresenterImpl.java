/*
 * Loads the progress list for one subject and hands it to a ProgressListView. getProgressList
 * passes the caller's subject id to the interactor, with this presenter as callback, and keeps the
 * returned subscription. success sends the ProgressListEntity to the base presenter and then to
 * the view's getProgressListCompleted.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.ProgressListEntity;
import com.dalvavan.mvp.interactor.ProgressListInteractor;
import com.dalvavan.mvp.interactor.impl.ProgressListInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.ProgressListView;

import javax.inject.Inject;

public class ProgressListPresenterImpl extends BasePresenterImpl<ProgressListView, ProgressListEntity> {
    private final String API_TYPE = "getProgressList";
    private ProgressListInteractor mProgressListInteractorImpl;

    @Inject
    public ProgressListPresenterImpl(ProgressListInteractorImpl ProgressListInteractor) {
        mProgressListInteractorImpl = ProgressListInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(ProgressListEntity.class);
    }

    public void getProgressList(String subjectId) {
        // The subject id goes to the interactor unchanged, with no checks here for null or empty
        // values. Each call replaces the stored subscription.
        mSubscription = mProgressListInteractorImpl.getProgressList(this, subjectId);
    }

    @Override
    public void success(ProgressListEntity data) {
        super.success(data);
        // The view is called only after the base presenter's success handler has returned.
        mView.getProgressListCompleted(data);
    }
}

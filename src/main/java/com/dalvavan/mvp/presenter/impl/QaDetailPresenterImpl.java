/*
 * Presenter that sends a prepared request body for the question detail call through its interactor
 * and forwards the resulting QaDetailEntity to the view. The constructor sets the inherited
 * reqType key, and beforeRequest gives the base presenter the entity class to expect.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.QaDetailEntity;
import com.dalvavan.mvp.interactor.QaDetailInteractor;
import com.dalvavan.mvp.interactor.impl.QaDetailInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.QaDetailView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class QaDetailPresenterImpl extends BasePresenterImpl<QaDetailView, QaDetailEntity> {

    private final String API_TYPE = "qaDetail";
    private QaDetailInteractor mQaDetailInteractorImpl;

    @Inject
    public QaDetailPresenterImpl(QaDetailInteractorImpl QaDetailInteractor) {
        mQaDetailInteractorImpl = QaDetailInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(QaDetailEntity.class);
    }

    public void getQaDetail(RequestBody body) {
        mSubscription = mQaDetailInteractorImpl.getQaDetail(this, body);
    }

    @Override
    public void success(QaDetailEntity data) {
        // Runs the base handling before the view callback, so the view is told only after the base
        // success has returned.
        super.success(data);
        mView.getQaDetailCompleted(data);
    }
}

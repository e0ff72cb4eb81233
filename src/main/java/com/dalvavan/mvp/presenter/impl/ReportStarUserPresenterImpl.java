/*
 * Sends report requests built from a request body and passes the BaseErrorEntity reply to the
 * view. The two entry points, reportStarUser and reportContent, share one interactor, one stored
 * subscription and one success path. The view's reportStarUserCompleted therefore receives both
 * kinds of result.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.mvp.interactor.ReportStarUserInteractor;
import com.dalvavan.mvp.interactor.impl.ReportStarUserInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.ReportStarUserView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class ReportStarUserPresenterImpl extends BasePresenterImpl<ReportStarUserView, BaseErrorEntity> {
    private final String API_TYPE = "reportStarUser";

    private ReportStarUserInteractor mReportStarUserInteractorImpl;

    @Inject
    public ReportStarUserPresenterImpl(ReportStarUserInteractorImpl ReportStarUserInteractor){
        this.mReportStarUserInteractorImpl = ReportStarUserInteractor;

        this.reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest(String bannerCode) {
        super.beforeRequest(BaseErrorEntity.class);
    }

    public void reportStarUser(RequestBody requestBody){
        // The request body is passed straight to the interactor, and the subscription is kept in
        // the shared inherited field.
        mSubscription = mReportStarUserInteractorImpl.reportStarUser(this, requestBody);
    }

    public void reportContent(RequestBody requestBody){
        // Overwrites the subscription stored by any earlier reportStarUser call, since both
        // methods write mSubscription.
        mSubscription = mReportStarUserInteractorImpl.reportContent(this, requestBody);
    }

    @Override
    public void success(BaseErrorEntity data) {
        super.success(data);
        // Runs after the base success handling for replies to either report method.
        mView.reportStarUserCompleted(data);
    }
}

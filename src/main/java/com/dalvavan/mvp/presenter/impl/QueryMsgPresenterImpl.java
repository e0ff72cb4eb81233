/*
 * Fetches a message list described by a request body and delivers the SupplierMsgEntity result to
 * the view. The interactor field is typed as the concrete QueryMsgInteractorImpl class rather than
 * an interface.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.SupplierMsgEntity;
import com.dalvavan.mvp.interactor.impl.QueryMsgInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.QueryMsgView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class QueryMsgPresenterImpl extends BasePresenterImpl<QueryMsgView, SupplierMsgEntity> {
    /**
     * The constructor copies this into reqType to label these requests.
     */
    private final String API_TYPE = "queryMsgList";

    private QueryMsgInteractorImpl mQueryMsgListInteractorImpl;

    @Inject
    public QueryMsgPresenterImpl(QueryMsgInteractorImpl QueryMsgListInteractor){
        this.mQueryMsgListInteractorImpl = QueryMsgListInteractor;

        this.reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(SupplierMsgEntity.class);
    }

    public void getQueryMsgList(RequestBody requestBody){
        // The public method getQueryMsgList calls the interactor's queryMsg; the subscription it
        // returns replaces the stored one.
        mSubscription = mQueryMsgListInteractorImpl.queryMsg(this, requestBody);
    }

    @Override
    public void success(SupplierMsgEntity data) {
        super.success(data);
        // The view callback fires only after the base class success handling returns.
        mView.queryMsgCompleted(data);
    }
}

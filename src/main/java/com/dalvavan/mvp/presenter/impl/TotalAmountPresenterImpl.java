/*
 * Presenter for the total-amount request. totalAmount hands a RequestBody to the interactor and
 * keeps the returned subscription; success lets the base presenter process the TotalAmountEntity,
 * then the view's totalAmountCompleted receives it. The constructor fixes the request tag.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.TotalAmountEntity;
import com.dalvavan.mvp.interactor.TotalAmountInteractor;
import com.dalvavan.mvp.interactor.impl.TotalAmountInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.TotalAmountView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class TotalAmountPresenterImpl extends BasePresenterImpl<TotalAmountView, TotalAmountEntity> {

    /**
     * Request tag that the constructor writes into reqType.
     */
    private final String API_TYPE = "totalAmount";
    private TotalAmountInteractor mTotalAmountInteractorImpl;

    @Inject
    public TotalAmountPresenterImpl(TotalAmountInteractorImpl TotalAmountInteractor) {
        mTotalAmountInteractorImpl = TotalAmountInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(TotalAmountEntity.class);
    }

    public void totalAmount(RequestBody bodyMap) {
        // The body goes on unchanged; the new subscription replaces any earlier one.
        mSubscription = mTotalAmountInteractorImpl.totalAmount(this, bodyMap);
    }

    @Override
    public void success(TotalAmountEntity data) {
        super.success(data);
        mView.totalAmountCompleted(data);
    }
}

/*
 * Presenter that claims a coupon. receiveCoupon sends the request body through the interactor with
 * this presenter attached and saves the subscription. success delivers the ReceiveCouponEntity to
 * the view through receiveCouponCompleted, and beforeRequest tells the base presenter which entity
 * class to use.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.ReceiveCouponEntity;
import com.dalvavan.mvp.interactor.ReceiveCouponInteractor;
import com.dalvavan.mvp.interactor.impl.ReceiveCouponInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.ReceiveCouponView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class ReceiveCouponPresenterImpl extends BasePresenterImpl<ReceiveCouponView, ReceiveCouponEntity> {

    /**
     * Copied into the inherited reqType field by the constructor; changing it changes the key the
     * base presenter sees for this call.
     */
    private final String API_TYPE = "receiveCoupon";
    private ReceiveCouponInteractor mReceiveCouponInteractorImpl;

    @Inject
    public ReceiveCouponPresenterImpl(ReceiveCouponInteractorImpl ReceiveCouponInteractor) {
        mReceiveCouponInteractorImpl = ReceiveCouponInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(ReceiveCouponEntity.class);
    }

    public void receiveCoupon(RequestBody body) {
        mSubscription = mReceiveCouponInteractorImpl.receiveCoupon(this, body);
    }

    @Override
    public void success(ReceiveCouponEntity data) {
        super.success(data);
        mView.receiveCouponCompleted(data);
    }
}

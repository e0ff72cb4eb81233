/*
 * Presenter for checking whether a coupon has already been received. beforeRequest registers
 * CheckCouponHasReceivedEntity with the base presenter. checkCouponHasReceived forwards a ticket
 * id to the interactor and keeps the subscription it returns. success passes the entity to the
 * view after the base handling. The entity class in beforeRequest matches the generic parameter.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.CheckCouponHasReceivedEntity;
import com.dalvavan.mvp.interactor.CheckCouponHasReceivedInteractor;
import com.dalvavan.mvp.interactor.impl.CheckCouponHasReceivedImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.CheckCouponHasReceivedView;

import javax.inject.Inject;

public class CheckCouponHasReceivedPresenterImpl extends BasePresenterImpl<CheckCouponHasReceivedView, CheckCouponHasReceivedEntity> {

    private final String API_TYPE = "checkCouponHasReceived";
    private CheckCouponHasReceivedInteractor mCheckCouponHasReceivedInteractorImpl;

    @Inject
    public CheckCouponHasReceivedPresenterImpl(CheckCouponHasReceivedImpl CheckCouponHasReceivedInteractor) {
        mCheckCouponHasReceivedInteractorImpl = CheckCouponHasReceivedInteractor;
        // Assigns the API type string to the inherited reqType at construction, so it is set
        // before any request.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(CheckCouponHasReceivedEntity.class);
    }

    public void checkCouponHasReceived(String ticketId) {
        // ticketId is passed through unchanged and unchecked. For example,
        // checkCouponHasReceived("7") calls the interactor with (this, "7"). Each call replaces
        // the previous subscription reference.
        mSubscription = mCheckCouponHasReceivedInteractorImpl.checkCouponHasReceived(this, ticketId);
    }

    @Override
    public void success(CheckCouponHasReceivedEntity data) {
        // The base success handling runs before the view hears of the result.
        super.success(data);
        mView.checkCouponHasReceivedCompleted(data);
    }
}

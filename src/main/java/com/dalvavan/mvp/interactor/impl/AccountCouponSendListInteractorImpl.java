/*
 * Requests the coupon send list for one ticket ID and routes the reply to a RequestCallBack. The
 * ticketId goes unchanged to the service method obtained with API_TYPE. The Observer then reports
 * a thrown error by its message and passes a successful entity on as is. An unsuccessful entity is
 * reported by its first TenantError's message and code, or by the generic request_failed string
 * when it lists no errors.
 */
package com.dalvavan.mvp.interactor.impl;

import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.AccountCouponSendListEntity;
import com.dalvavan.mvp.interactor.AccountCouponSendListInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;
import com.tm.trialnet.entity.base.TenantError;

import java.util.ArrayList;
import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class AccountCouponSendListInteractorImpl implements AccountCouponSendListInteractor<AccountCouponSendListEntity> {

    private final String API_TYPE = "accountCouponSendList";

    @Inject
    public AccountCouponSendListInteractorImpl() {
    }

    @Override
    public Subscription getAccountCouponSendList(final RequestCallBack<AccountCouponSendListEntity> callBack, String ticketId) {
        return RetrofitManager.getInstance(API_TYPE).getAccountCouponSendList(ticketId)
                .compose(TransformUtils.<AccountCouponSendListEntity>defaultSchedulers())
                .subscribe(new Observer<AccountCouponSendListEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the message reaches the callback, and getMessage may be null. The
                        // exception type and stack trace are dropped.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(AccountCouponSendListEntity data) {
                        if (data.isSuccess()) {
                            callBack.success(data);
                        } else {
                            ArrayList<TenantError> errors = data.getErrors();
                            if (errors != null && errors.size() > 0) {
                                // With errors [A, B], only A's message and code are reported;
                                // later entries are ignored.
                                callBack.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            } else {
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}

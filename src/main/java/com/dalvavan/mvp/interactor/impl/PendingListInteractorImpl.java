/*
 * Requests the pending list, with filters supplied by the caller in a request body, and delivers
 * the parsed entity through a RequestCallBack. getPendingList subscribes straight away and hands
 * back the Subscription for cancellation. Two kinds of failure are told apart. A transport failure
 * yields only a message. A reply the server marks unsuccessful yields the first listed error's
 * message and code, or a localized generic message when no errors are listed.
 */
package com.dalvavan.mvp.interactor.impl;

import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.StarReportEntity;
import com.dalvavan.mvp.interactor.PendingListInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;
import com.tm.trialnet.entity.base.TenantError;

import java.util.ArrayList;
import javax.inject.Inject;

import okhttp3.RequestBody;
import rx.Observer;
import rx.Subscription;

public class PendingListInteractorImpl implements PendingListInteractor<StarReportEntity> {

    private final String API_TYPE = "pendingList";

    @Inject
    public PendingListInteractorImpl() {
    }

    @Override
    public Subscription getPendingList(final RequestCallBack<StarReportEntity> callBack, RequestBody body) {
        return RetrofitManager.getInstance(API_TYPE).getPendingList(body)
                .compose(TransformUtils.<StarReportEntity>defaultSchedulers())
                .subscribe(new Observer<StarReportEntity>() {
                    // Nothing happens on completion; every outcome has already reached the
                    // callback through onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(StarReportEntity data) {
                        if (data.isSuccess()) {
                            callBack.success(data);
                        } else {
                            ArrayList<TenantError> errors = data.getErrors();
                            // Both a null list and an empty list fall through to the
                            // request_failed string, which carries no error code.
                            if (errors != null && errors.size() > 0) {
                                callBack.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            } else {
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}

/*
 * Loads the detail of one live record by passing its id to the RetrofitManager instance keyed by
 * getLiveDetail, and reports the LiveDetailEntity or an error to a callback. The entity's success
 * flag decides the branch. On failure, the first TenantError's message and code are sent, or a
 * localized fallback when there are none. Stream exceptions reach the callback as a bare message.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.LiveDetailEntity;
import com.dalvavan.mvp.interactor.LiveDetailInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class LiveDetailInteractorImpl implements LiveDetailInteractor<LiveDetailEntity> {
    /**
     * Lookup key for the manager, fixed for this interactor.
     */
    private final String API_TYPE = "getLiveDetail";

    @Inject
    public LiveDetailInteractorImpl() {
    }

    @Override
    public Subscription getLiveDetail(final RequestCallBack<LiveDetailEntity> callBack, String recordId) {
        return RetrofitManager.getInstance(API_TYPE).getLiveDetail(recordId)
                .compose(TransformUtils.<LiveDetailEntity>defaultSchedulers())
                .subscribe(new Observer<LiveDetailEntity>() {
                    // Empty on purpose, because onNext already reports the outcome.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message may be null when the exception carries none.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(LiveDetailEntity liveDetailEntity) {
                        if (liveDetailEntity.isSuccess()) {
                            callBack.success(liveDetailEntity);
                        } else {
                            ArrayList<TenantError> errors =liveDetailEntity.getErrors();
                            if (errors != null && errors.size() > 0) {
                                // Only the first error is reported. For example, errors [E1, E2]
                                // give E1's message and code.
                                callBack.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            } else {
                                // Localized request_failed text for a failure with a null or empty
                                // error list.
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}

/*
 * Retrieves the live list through the RetrofitManager instance keyed by getLiveList and delivers a
 * LiveListEntity or an error through a callback. Success depends on the entity's own flag. A
 * failure is reported as the first TenantError with its code, or as the localized request_failed
 * string when no errors are listed. An exception from the stream is forwarded as its message.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.LiveListEntity;
import com.dalvavan.mvp.interactor.LiveListInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class LiveListInteractorImpl implements LiveListInteractor<LiveListEntity> {
    /**
     * Key passed to RetrofitManager.getInstance on each request.
     */
    private final String API_TYPE = "getLiveList";
    @Inject
    public LiveListInteractorImpl() {
    }

    @Override
    public Subscription getLiveList( final RequestCallBack<LiveListEntity> callBack) {
        return RetrofitManager.getInstance(API_TYPE).getLiveList()
                .compose(TransformUtils.<LiveListEntity>defaultSchedulers())
                .subscribe(new Observer<LiveListEntity>() {
                    // Left empty because the single response is reported from onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The forwarded message may be null.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(LiveListEntity liveListEntity) {
                        if (liveListEntity.isSuccess()) {
                            callBack.success(liveListEntity);
                        } else {
                            ArrayList<TenantError> errors = liveListEntity.getErrors();
                            if (errors != null && errors.size() > 0) {
                                // Only the first error and its code reach the caller, and the size
                                // check keeps get(0) valid.
                                callBack.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            } else {
                                // Fallback when the failed entity lists no errors at all.
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });

    }
}

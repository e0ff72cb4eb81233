/*
 * Asks, through the RetrofitManager instance keyed by lifeDiaryIsAgree, whether the life-diary
 * agreement applies, and reports the entity or a failure to a callback. Success is judged by the
 * entity's own flag. A failure reports the first TenantError, with its code, or a localized
 * fallback when no errors are listed. Transport or parsing errors from the stream are passed on as
 * a message only.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.LifeDiaryIsAgreeEntity;
import com.dalvavan.mvp.interactor.LifeDiaryIsAgreeInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class LifeDiaryIsAgreeInteractorImpl implements LifeDiaryIsAgreeInteractor<LifeDiaryIsAgreeEntity> {
    /**
     * Key handed to RetrofitManager.getInstance for this request type.
     */
    private final String API_TYPE = "lifeDiaryIsAgree";

    @Inject
    public LifeDiaryIsAgreeInteractorImpl() {
    }

    /**
     * Needs no input and starts the request immediately. The caller keeps the returned
     * Subscription to stop delivery.
     */
    @Override
    public Subscription lifeDiaryIsAgree(final RequestCallBack<LifeDiaryIsAgreeEntity> callBack) {
        return RetrofitManager.getInstance(API_TYPE).lifeDiaryIsAgree()
                .compose(TransformUtils.<LifeDiaryIsAgreeEntity>defaultSchedulers())
                .subscribe(new Observer<LifeDiaryIsAgreeEntity>() {
                    // Intentionally empty, because the result is reported once from onNext or
                    // onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the message is forwarded, and it may be null.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(LifeDiaryIsAgreeEntity responseEntity) {
                        if (responseEntity.isSuccess()) {
                            callBack.success(responseEntity);
                        } else {
                            ArrayList<TenantError> errors = responseEntity.getErrors();
                            if (errors != null && errors.size() > 0) {
                                // Only the first entry is used. An empty list is excluded by the
                                // size check, so get(0) cannot fail here.
                                callBack.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            } else {
                                // Used when the server marks failure but lists no errors, or sends
                                // a null list.
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });

    }
}

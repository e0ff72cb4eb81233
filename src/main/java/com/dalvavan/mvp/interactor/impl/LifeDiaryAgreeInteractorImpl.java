/*
 * Sends the life-diary agree request through the RetrofitManager instance keyed by lifeDiaryAgree
 * and reports the outcome through a callback. Unlike the list-based interactors, a failure here is
 * described by the entity's single message string, so only the one-argument onError is ever used.
 */
package com.dalvavan.mvp.interactor.impl;

import android.text.TextUtils;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.LifeDiaryAgreeInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class LifeDiaryAgreeInteractorImpl implements LifeDiaryAgreeInteractor<BaseErrorEntity> {
    /**
     * Lookup key for RetrofitManager.getInstance. It is shared by every call on this instance.
     */
    private final String API_TYPE = "lifeDiaryAgree";
    @Inject
    public LifeDiaryAgreeInteractorImpl() {
    }

    /**
     * Takes no request data and subscribes at once. The returned Subscription lets the caller drop
     * the pending result.
     */
    @Override
    public Subscription lifeDiaryAgree( final RequestCallBack<BaseErrorEntity> callBack) {
        return RetrofitManager.getInstance(API_TYPE).lifeDiaryAgree()
                .compose(TransformUtils.<BaseErrorEntity>defaultSchedulers())
                .subscribe(new Observer<BaseErrorEntity>() {
                    // Left empty because the success or failure has already been delivered from
                    // onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message may be null when the exception carries none.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseErrorEntity responseEntity) {
                        if (responseEntity.isSuccess()) {
                            callBack.success(responseEntity);
                        } else {
                            // The server's message is preferred over the generic text.
                            // TextUtils.isEmpty treats both null and "" as missing, so either case
                            // falls through to the localized request_failed string.
                            String msg=responseEntity.getMessage();
                            if (!TextUtils.isEmpty(msg)) {
                                callBack.onError(msg);
                            } else {
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }

                        }
                    }
                });

    }
}

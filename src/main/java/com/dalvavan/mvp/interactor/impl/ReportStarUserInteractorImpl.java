/*
 * Sends two kinds of report, one against a user and one against content, each with a caller-built
 * request body. Both methods take their client from RetrofitManager under the same key and handle
 * the response identically. A BaseErrorEntity with isSuccess() true goes to callBack.success. A
 * false one sends its message, or the localized request_failed text when that message is null or
 * empty, to callBack.onError, with no error code. Stream errors forward the throwable's message.
 * Each call returns its own Subscription, so the two requests can be cancelled independently.
 */
package com.dalvavan.mvp.interactor.impl;

import android.text.TextUtils;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.ReportStarUserInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class ReportStarUserInteractorImpl implements ReportStarUserInteractor<BaseErrorEntity> {

    /**
     * Used by both reportStarUser and reportContent, so both requests obtain their client from
     * RetrofitManager with this one key.
     */
    private final String API_TYPE = "reportStarUser";
    @Inject
    public ReportStarUserInteractorImpl() {
    }

    @Override
    public Subscription reportStarUser(RequestCallBack<BaseErrorEntity> callBack, RequestBody requestBody) {
        return RetrofitManager.getInstance(API_TYPE).reportStarUser(requestBody).compose(TransformUtils.<BaseErrorEntity>defaultSchedulers()).subscribe(new Observer<BaseErrorEntity>(){


            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e.getMessage());
            }

            @Override
            public void onNext(BaseErrorEntity baseErrorEntity) {
                if (baseErrorEntity.isSuccess()) {
                    callBack.success(baseErrorEntity);
                } else {
                    // Failures here carry a single message on the entity rather than a TenantError
                    // list, so onError gets no code.
                    String message = baseErrorEntity.getMessage();
                    if (!TextUtils.isEmpty(message)){
                        callBack.onError(message);
                    } else {
                        callBack.onError(Application.getInstances().getString(R.string.request_failed));
                    }
                }
            }


        });
    }

    @Override
    public Subscription reportContent(RequestCallBack<BaseErrorEntity> callBack, RequestBody requestBody) {
        // Same key and observer logic as reportStarUser; only the endpoint method differs, so a
        // change to error handling in one observer must be repeated in the other.
        return RetrofitManager.getInstance(API_TYPE).reportContent(requestBody).compose(TransformUtils.<BaseErrorEntity>defaultSchedulers()).subscribe(new Observer<BaseErrorEntity>(){


            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e.getMessage());
            }

            @Override
            public void onNext(BaseErrorEntity baseErrorEntity) {
                if (baseErrorEntity.isSuccess()) {
                    callBack.success(baseErrorEntity);
                } else {
                    String message = baseErrorEntity.getMessage();
                    // A null or empty message falls back to the localized request_failed string.
                    if (!TextUtils.isEmpty(message)){
                        callBack.onError(message);
                    } else {
                        callBack.onError(Application.getInstances().getString(R.string.request_failed));
                    }
                }
            }


        });
    }
}

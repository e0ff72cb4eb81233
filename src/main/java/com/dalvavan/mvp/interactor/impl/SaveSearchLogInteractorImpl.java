/*
 * Posts a search-log request body through the RetrofitManager instance keyed by API_TYPE and
 * reports the outcome to a RequestCallBack. The reply is judged by its code string, not by a
 * success flag. Code "200" goes to success. Any other code goes to onError with the server
 * message, or with a localized fallback text when that message is missing.
 */
package com.dalvavan.mvp.interactor.impl;

import android.text.TextUtils;

import com.tm.trialnet.entity.base.UpperBaseEntity;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.SaveSearchLogInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class SaveSearchLogInteractorImpl implements SaveSearchLogInteractor<UpperBaseEntity> {
    /**
     * Passed as the key to RetrofitManager.getInstance on every call.
     */
    private final String API_TYPE = "saveSearchLog";

    @Inject
    public SaveSearchLogInteractorImpl() {

    }

    @Override
    public Subscription saveSearchLog(final RequestCallBack<UpperBaseEntity> callback, RequestBody requestBody){
        // Unsubscribing the returned Subscription stops any later observer method from reaching
        // the callback.
        return RetrofitManager.getInstance(API_TYPE).saveSearchLog(requestBody)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<UpperBaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures raised in the stream arrive here and are reported with only the
                        // throwable's message, so the code check below is not reached for them.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(UpperBaseEntity baseEntity) {
                        // The literal is placed first so that a null code compares false and falls
                        // into the error branch instead of throwing.
                        if ("200".equals(baseEntity.getCode())) {
                            callback.success(baseEntity);
                        } else {
                            // TextUtils.isEmpty treats null and "" alike. For example, code "500"
                            // with message "" yields the request_failed string resource.
                            if(!TextUtils.isEmpty(baseEntity.getMessage())){
                                callback.onError(baseEntity.getMessage());
                            }else {
                                callback.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}

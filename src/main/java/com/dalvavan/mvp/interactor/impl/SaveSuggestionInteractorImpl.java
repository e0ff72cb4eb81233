/*
 * Sends a suggestion request body through the RetrofitManager instance keyed by API_TYPE and
 * relays the result to a RequestCallBack. Success is decided by the entity's isSuccess flag rather
 * than by a code string. On failure, the entity's message is reported when it is non-empty;
 * otherwise the localized request_failed text is reported.
 */
package com.dalvavan.mvp.interactor.impl;

import android.text.TextUtils;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.SaveSuggestionInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class SaveSuggestionInteractorImpl implements SaveSuggestionInteractor<BaseErrorEntity> {
    /**
     * Key handed to RetrofitManager.getInstance on each call.
     */
    private final String API_TYPE = "saveSuggestion";

    @Inject
    public SaveSuggestionInteractorImpl() {

    }

    @Override
    public Subscription saveSuggestion(final RequestCallBack<BaseErrorEntity> callback, RequestBody requestBody) {
        // Unsubscribing the returned Subscription stops any later callback invocation from this
        // observer.
        return RetrofitManager.getInstance(API_TYPE).saveSuggestion(requestBody)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<BaseErrorEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors skip the isSuccess check and report only the throwable's
                        // message.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseErrorEntity baseErrorEntity) {
                        if (baseErrorEntity.isSuccess()) {
                            callback.success(baseErrorEntity);
                        } else {
                            // The message is read once into msg, so the emptiness test and the
                            // reported text use the same value. Null or "" both fall back to
                            // R.string.request_failed.
                            String msg = baseErrorEntity.getMessage();
                            if(!TextUtils.isEmpty(msg)){
                                callback.onError(msg);
                            }else {
                                callback.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}

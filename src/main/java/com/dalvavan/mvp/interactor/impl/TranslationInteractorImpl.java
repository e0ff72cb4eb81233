/*
 * Posts a request body for translation and passes the translated result to a RequestCallBack. If
 * the response reports success the whole entity goes to success; otherwise onError gets the first
 * server error or a generic text. Network failures also go to onError, and the returned
 * Subscription permits cancelling.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.TranslationEntity;
import com.dalvavan.mvp.interactor.TranslationInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class TranslationInteractorImpl implements TranslationInteractor<TranslationEntity> {

    /**
     * Key passed to RetrofitManager.getInstance when building this request.
     */
    private final String API_TYPE = "translate";

    @Inject
    public TranslationInteractorImpl() {
    }

    @Override
    public Subscription translation(final RequestCallBack<TranslationEntity> callBack, RequestBody bodyMap) {
        return RetrofitManager.getInstance(API_TYPE)
                .translation(bodyMap)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<TranslationEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception's message alone is forwarded and may be null.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(TranslationEntity translationEntity) {
                        if (translationEntity.isSuccess()) {
                            callBack.success(translationEntity);
                        } else {
                            ArrayList<TenantError> list = translationEntity.getErrors();
                            if (list != null && list.size() > 0) {
                                // Reports only the first error in the list, with both its message
                                // and code.
                                callBack.onError(list.get(0).getMessage(), list.get(0).getCode());
                            } else {
                                // With a null or empty error list, the localized request_failed
                                // text is used.
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}

/*
 * Fetches OCR and NLP results for a subject and a file, and turns the reply into RequestCallBack
 * calls. ocr builds the request through RetrofitManager under the API_TYPE key and composes it
 * with TransformUtils.defaultSchedulers. It then subscribes an observer that sends a successful
 * entity to success and any other outcome to one of the onError overloads.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.OcrEntity;
import com.dalvavan.mvp.interactor.OcrInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class OcrInteractorImpl implements OcrInteractor<OcrEntity> {
    /**
     * Key passed to RetrofitManager.getInstance for this request; the other interactors here pass
     * their own strings.
     */
    private final String API_TYPE = "queryOcrAndNlpInfo";

    @Inject
    public OcrInteractorImpl() {
    }

    @Override
    public Subscription ocr(final RequestCallBack<OcrEntity> callback, String subjectId, String fileId) {
        // The returned Subscription lets the caller unsubscribe, after which the observer gets no
        // more events. The callback is final because the anonymous observer captures it.
        return RetrofitManager.getInstance(API_TYPE).queryOcrAndNlpInfo(subjectId, fileId).compose(TransformUtils.defaultSchedulers()).subscribe(new Observer<OcrEntity>() {

            // Left empty, so the callback hears only success or onError and is never told of
            // completion.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing failures reach the callback as message text only, with no
                // error code.
                callback.onError(e.getMessage());
            }

            @Override
            public void onNext(OcrEntity response) {
                if (response.isSuccess()) {
                    callback.success(response);
                } else {
                    // Only the first TenantError is reported, as its message and code. With errors
                    // [A, B] the callback gets A's pair and B is dropped. A null or empty list
                    // falls back to the localized request_failed string through the one-argument
                    // onError.
                    ArrayList<TenantError> errorList = response.getErrors();
                    if (errorList != null && errorList.size() > 0) {
                        callback.onError(errorList.get(0).getMessage(), errorList.get(0).getCode());
                    } else {
                        callback.onError(Application.getInstances().getString(R.string.request_failed));
                    }
                }
            }
        });
    }
}

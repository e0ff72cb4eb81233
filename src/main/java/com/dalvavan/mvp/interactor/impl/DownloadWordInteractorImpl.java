/*
 * Calls the downloadWord endpoint of the RetrofitManager client with a document id and reports the
 * DownloadWordEntity reply to a RequestCallBack. The reply passes through the TransformUtils
 * transformer. It then goes to success, or to an error carrying the first server error's message
 * and code. The class holds no state, and the returned Subscription lets the caller unsubscribe.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.DownloadWordEntity;
import com.dalvavan.mvp.interactor.DownloadWordInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class DownloadWordInteractorImpl implements DownloadWordInteractor<DownloadWordEntity> {
    private final String API_TYPE = "downloadWord";

    @Inject
    public DownloadWordInteractorImpl() {
    }

    @Override
    public Subscription downloadWord(final RequestCallBack<DownloadWordEntity> callBack, String docId) {
        // docId is passed through unchanged to the client call looked up under the API_TYPE key.
        return RetrofitManager.getInstance(API_TYPE).downloadWord(docId)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<DownloadWordEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error reaches the one-argument onError as its message, which is
                        // null if the Throwable carries none.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(DownloadWordEntity result) {
                        if (result.isSuccess()) {
                            callBack.success(result);
                        } else {
                            // Only the first TenantError is used; for errors [A, B], A's message
                            // and code reach the caller. A null or empty list falls back to the
                            // localized request_failed string without a code.
                            ArrayList<TenantError> errors = result.getErrors();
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

/*
 * Calls the downloadFile endpoint of the RetrofitManager client with a plan id, a document id and
 * an action code, and reports the DownloadFileEntity reply to a RequestCallBack. The reply passes
 * through the TransformUtils transformer. The Observer then routes it to success, or to an error
 * that carries the first server error's message and code. No state is kept, and the returned
 * Subscription is the caller's handle for unsubscribing.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.DownloadFileEntity;
import com.dalvavan.mvp.interactor.DownloadFileInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class DownloadFileInteractorImpl implements DownloadFileInteractor<DownloadFileEntity> {
    private final String API_TYPE = "downloadFile";

    @Inject
    public DownloadFileInteractorImpl() {
    }

    @Override
    public Subscription getDownloadFile(final RequestCallBack<DownloadFileEntity> callBack, String planId,
                                   String docId, int action) {
        // planId, docId and action are forwarded unchanged to the client call looked up under the
        // API_TYPE key.
        return RetrofitManager.getInstance(API_TYPE).downloadFile(planId, docId, action)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<DownloadFileEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the stream use the one-argument onError, so the caller gets
                        // no code here, and the message is null if the Throwable has none.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(DownloadFileEntity result) {
                        if (result.isSuccess()) {
                            callBack.success(result);
                        } else {
                            // Only the first TenantError is reported, through the two-argument
                            // onError with its message and code; with errors [A, B] the caller
                            // sees A alone. A null or empty list falls back to the localized
                            // request_failed string with no code.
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

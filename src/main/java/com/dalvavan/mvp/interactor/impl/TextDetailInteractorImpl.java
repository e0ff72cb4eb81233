/*
 * Fetches the detail for a form id and passes the result to a RequestCallBack. The response's
 * success flag decides between success and onError, and thrown failures also go to onError.
 * Callers keep the returned Subscription to unsubscribe and stop the callback.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.TextDetailEntity;
import com.dalvavan.mvp.interactor.TextDetailInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class TextDetailInteractorImpl implements TextDetailInteractor<TextDetailEntity> {

    /**
     * Key handed to RetrofitManager.getInstance to obtain the service used for this call.
     */
    private final String API_TYPE = "textDetail";

    @Inject
    public TextDetailInteractorImpl() {
    }

    @Override
    public Subscription getTextDetail(final RequestCallBack<TextDetailEntity> callBack, String formId) {
        return RetrofitManager.getInstance(API_TYPE)
                .textDetail(formId)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<TextDetailEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the message text is passed on, so the exception type and stack are
                        // not visible to the callback.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(TextDetailEntity textDetailEntity) {
                        if (textDetailEntity.isSuccess()) {
                            callBack.success(textDetailEntity);
                        } else {
                            ArrayList<TenantError> list = textDetailEntity.getErrors();
                            if (list != null && list.size() > 0) {
                                // Reports just the first server error's message and code; any
                                // later entries in the list are ignored.
                                callBack.onError(list.get(0).getMessage(), list.get(0).getCode());
                            } else {
                                // When the server gives no error entries, the generic localized
                                // request_failed string is sent instead.
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}

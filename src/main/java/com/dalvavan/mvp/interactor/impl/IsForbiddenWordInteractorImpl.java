/*
 * Sends an account id to the isForbiddenWord request and reports the result to a RequestCallBack.
 * The RetrofitManager observable passes through TransformUtils.defaultSchedulers before
 * subscription. The Observer maps each response to success or to onError, choosing the first
 * server error with its code when available and a string resource otherwise.
 */
package com.dalvavan.mvp.interactor.impl;

import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.IsForbiddenWordEntity;
import com.dalvavan.mvp.interactor.IsForbiddenWordInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;
import com.tm.trialnet.entity.base.TenantError;

import java.util.ArrayList;
import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class IsForbiddenWordInteractorImpl implements IsForbiddenWordInteractor<IsForbiddenWordEntity> {

    /**
     * Key handed to RetrofitManager.getInstance.
     */
    private final String API_TYPE = "isForbiddenWord";

    @Inject
    public IsForbiddenWordInteractorImpl() {
    }

    @Override
    public Subscription isForbiddenWord(final RequestCallBack<IsForbiddenWordEntity> callBack, String accountId) {
        // accountId is forwarded unchanged; a null or empty id is not rejected here.
        return RetrofitManager.getInstance(API_TYPE).isForbiddenWord(accountId)
                .compose(TransformUtils.<IsForbiddenWordEntity>defaultSchedulers())
                .subscribe(new Observer<IsForbiddenWordEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error from the stream itself gives only its message, which can be
                        // null.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(IsForbiddenWordEntity data) {
                        if (data.isSuccess()) {
                            callBack.success(data);
                        } else {
                            ArrayList<TenantError> errors = data.getErrors();
                            if (errors != null && errors.size() > 0) {
                                callBack.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            } else {
                                // Covers isSuccess false with errors null or empty; the message is
                                // read from R.string.request_failed through the Application
                                // instance.
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}

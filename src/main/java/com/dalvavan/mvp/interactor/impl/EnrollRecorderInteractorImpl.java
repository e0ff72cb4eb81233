/*
 * Calls the getEnrollRecorder endpoint of the RetrofitManager client with one id string and
 * reports the EnrollRecorderEntity reply to a RequestCallBack. The reply passes through the
 * TransformUtils transformer. It then goes to success, or to an error carrying the first server
 * error's message and code. No state is kept, and the returned Subscription lets the caller
 * unsubscribe.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.EnrollRecorderEntity;
import com.dalvavan.mvp.interactor.EnrollRecorderInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class EnrollRecorderInteractorImpl implements EnrollRecorderInteractor<EnrollRecorderEntity> {
    /**
     * Key passed to RetrofitManager.getInstance when the client is looked up.
     */
    private final String API_TYPE = "findEnrollRecordList";

    @Inject
    public EnrollRecorderInteractorImpl() {
    }

    @Override
    public Subscription getEnrollRecorder(final RequestCallBack<EnrollRecorderEntity> callBack, String subjectTrialPlanid) {
        // subjectTrialPlanid is forwarded unchanged to the client call.
        return RetrofitManager.getInstance(API_TYPE).getEnrollRecorder(subjectTrialPlanid)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<EnrollRecorderEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors use the one-argument onError with the exception's message,
                        // which is null if the Throwable has none.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(EnrollRecorderEntity result) {
                        if (result.isSuccess()) {
                            callBack.success(result);
                        } else {
                            // Only the first TenantError is reported; for errors [A, B], A's
                            // message and code reach the caller. A null or empty list yields the
                            // localized request_failed string with no code.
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

/*
 * Fetches the treatment list for a subject id and reports the result to a RequestCallBack. The
 * response's success flag chooses between success and onError, and thrown failures also reach
 * onError. The returned Subscription lets the caller cancel before any callback runs.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.TreatmentListEntity;
import com.dalvavan.mvp.interactor.TreatmentListInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class TreatmentListInteractorImpl implements TreatmentListInteractor<TreatmentListEntity> {

    /**
     * Key given to RetrofitManager.getInstance to obtain the service for this call.
     */
    private final String API_TYPE = "treatmentList";

    @Inject
    public TreatmentListInteractorImpl() {
    }

    @Override
    public Subscription getTreatmentList(final RequestCallBack<TreatmentListEntity> callBack, String subjectId) {
        return RetrofitManager.getInstance(API_TYPE)
                .treatmentList(subjectId)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<TreatmentListEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Forwards only the message of the thrown failure, which can be null.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(TreatmentListEntity treatmentListEntity) {
                        if (treatmentListEntity.isSuccess()) {
                            callBack.success(treatmentListEntity);
                        } else {
                            // An unsuccessful response lists its reasons here.
                            ArrayList<TenantError> list = treatmentListEntity.getErrors();
                            if (list != null && list.size() > 0) {
                                // Only the first entry's message and code are passed; later
                                // entries are dropped.
                                callBack.onError(list.get(0).getMessage(), list.get(0).getCode());
                            } else {
                                // A null or empty list leads to the localized request_failed text.
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}

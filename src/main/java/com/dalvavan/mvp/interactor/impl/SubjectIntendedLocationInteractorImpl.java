/*
 * Fetches a subject's intended location and reports the outcome to a RequestCallBack. The service
 * object comes from RetrofitManager.getInstance with API_TYPE as the key and makes the
 * subjectIntendedLocation call. TransformUtils.defaultSchedulers is composed onto that call, and
 * an anonymous Observer routes each reply to either the success callback or an error callback. The
 * only field is a final String, so repeated calls on one instance share no changing state.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.SubjectIntendedLocationEntity;
import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.SubjectIntendedLocationInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class SubjectIntendedLocationInteractorImpl implements SubjectIntendedLocationInteractor<SubjectIntendedLocationEntity> {
    /**
     * Key for RetrofitManager.getInstance, read each time getSubjectIntendedLocation runs.
     */
    private final String API_TYPE = "subjectIntendedLocation";

    @Inject
    public SubjectIntendedLocationInteractorImpl() {
    }

    /**
     * subjectId is a plain String, not a RequestBody, and is handed to subjectIntendedLocation
     * unchanged. The caller keeps the returned Subscription for cancelling.
     */
    @Override
    public Subscription getSubjectIntendedLocation(final RequestCallBack<SubjectIntendedLocationEntity> callBack, String subjectId) {
        return RetrofitManager.getInstance(API_TYPE)
                .subjectIntendedLocation(subjectId)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<SubjectIntendedLocationEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream failures pass only the Throwable's message to the single-argument
                        // onError, so no code is available for this path.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(SubjectIntendedLocationEntity subjectIntendedLocationEntity) {
                        // A reply that arrives but reports isSuccess() as false is still an error:
                        // it never reaches callBack.success.
                        if (subjectIntendedLocationEntity.isSuccess()) {
                            callBack.success(subjectIntendedLocationEntity);
                        } else {
                            ArrayList<TenantError> errors = subjectIntendedLocationEntity.getErrors();
                            // The size check guards errors.get(0). When the list holds entries,
                            // only the first one's message and code are sent. A null or
                            // zero-length list uses the generic request_failed text instead.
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

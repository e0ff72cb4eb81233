/*
 * Makes two requests keyed by an oid String, both answered with a SubjectStateEntity that is
 * passed to a RequestCallBack. getSubjectState calls querySubjectState, and
 * getDictionaryEntryListByOid calls getDictionaryEntryListByOid. Both get their service from
 * RetrofitManager with the same API_TYPE key and compose TransformUtils.defaultSchedulers. Both
 * subscribe Observers with the same success-or-error routing. Each call returns an independent
 * Subscription, and no other state is shared.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.SubjectStateEntity;
import com.dalvavan.mvp.interactor.SubjectStateInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class SubjectStateInteractorImpl implements SubjectStateInteractor<SubjectStateEntity> {
    /**
     * Used by both methods, so the dictionary request also goes through the RetrofitManager
     * instance for this key.
     */
    private final String API_TYPE = "querySubjectState";

    @Inject
    public SubjectStateInteractorImpl() {
    }

    @Override
    public Subscription getSubjectState(final RequestCallBack<SubjectStateEntity> callBack, String oid) {
        // Passes oid unchanged to querySubjectState.
        return RetrofitManager.getInstance(API_TYPE)
                .querySubjectState(oid)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<SubjectStateEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the exception message reaches the callback on stream failure.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(SubjectStateEntity subjectStateEntity) {
                        if (subjectStateEntity.isSuccess()) {
                            callBack.success(subjectStateEntity);
                        } else {
                            ArrayList<TenantError> errors = subjectStateEntity.getErrors();
                            // For a failed reply, the first TenantError supplies the message and
                            // code; any further entries are ignored. A null or empty list results
                            // in the request_failed string.
                            if (errors != null && errors.size() > 0) {
                                callBack.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            } else {
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }

    /**
     * Same flow as getSubjectState but calls getDictionaryEntryListByOid. Its reply is read as a
     * SubjectStateEntity, so the callback type and error rules are unchanged.
     */
    @Override
    public Subscription getDictionaryEntryListByOid(final RequestCallBack<SubjectStateEntity> callBack, String oid) {
        return RetrofitManager.getInstance(API_TYPE)
                .getDictionaryEntryListByOid(oid)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<SubjectStateEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors forward only their message, with no code.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(SubjectStateEntity subjectStateEntity) {
                        // isSuccess() on the reply body decides between success and error.
                        if (subjectStateEntity.isSuccess()) {
                            callBack.success(subjectStateEntity);
                        } else {
                            ArrayList<TenantError> errors = subjectStateEntity.getErrors();
                            // Checks for null and size before errors.get(0), then reports only
                            // that first error. Otherwise it falls back to request_failed.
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

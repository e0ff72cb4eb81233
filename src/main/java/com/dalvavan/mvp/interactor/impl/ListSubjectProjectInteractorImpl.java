/*
 * Fetches the project list for one subject item by passing its id to the RetrofitManager instance
 * keyed by listSubjectProject, and delivers an EnrollProjectListEntity or an error to a callback.
 * The entity's success flag chooses the path. A failure is reported as the first TenantError with
 * its code, or as a localized fallback when no errors are given. Exceptions from the stream reach
 * the callback as a message only.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.EnrollProjectListEntity;
import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.ListSubjectProjectInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class ListSubjectProjectInteractorImpl implements ListSubjectProjectInteractor<EnrollProjectListEntity> {
    /**
     * Manager lookup key for this request type, the same on every call.
     */
    private final String API_TYPE = "listSubjectProject";
    @Inject
    public ListSubjectProjectInteractorImpl() {
    }

    @Override
    public Subscription getListSubjectProject( final RequestCallBack<EnrollProjectListEntity> callBack, String subjectItemId) {
        return RetrofitManager.getInstance(API_TYPE).listSubjectProject(subjectItemId)
                .compose(TransformUtils.<EnrollProjectListEntity>defaultSchedulers())
                .subscribe(new Observer<EnrollProjectListEntity>() {
                    // Left empty because the result is delivered from onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The forwarded message can be null for exceptions without one.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(EnrollProjectListEntity enrollProjectListEntity) {
                        if (enrollProjectListEntity.isSuccess()) {
                            callBack.success(enrollProjectListEntity);
                        } else {
                            ArrayList<TenantError> errors = enrollProjectListEntity.getErrors();
                            if (errors != null && errors.size() > 0) {
                                // Only the first error is surfaced. For example, with three
                                // errors, the second and third are ignored.
                                callBack.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            } else {
                                // Fallback for a failed response whose error list is null or
                                // empty.
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });

    }
}

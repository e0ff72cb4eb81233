/*
 * Requests base information for one subject id through RetrofitManager and reports the reply to a
 * RequestCallBack. The stream runs with the schedulers set by TransformUtils.defaultSchedulers.
 * The returned Subscription lets the caller unsubscribe so that no callback fires afterwards. Each
 * reply ends in exactly one callback call: success with the entity, or onError.
 */
package com.dalvavan.mvp.interactor.impl;

import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.QueryBaseSubjectInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;
import com.tm.trialnet.entity.SubjectBaseInfoEntity;
import com.tm.trialnet.entity.base.TenantError;

import java.util.ArrayList;
import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class QueryBaseSubjectInteractorImpl implements QueryBaseSubjectInteractor<SubjectBaseInfoEntity> {

    /**
     * Key passed to RetrofitManager.getInstance on every queryBaseSubject call.
     */
    private final String API_TYPE = "queryBaseSubjectById";

    @Inject
    public QueryBaseSubjectInteractorImpl() {
    }

    @Override
    public Subscription queryBaseSubject(final RequestCallBack<SubjectBaseInfoEntity> callBack, String subjectid) {
        return RetrofitManager.getInstance(API_TYPE).queryBaseSubject(subjectid)
                .compose(TransformUtils.<SubjectBaseInfoEntity>defaultSchedulers())
                .subscribe(new Observer<SubjectBaseInfoEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures of the stream arrive here, and only the message text is kept;
                        // Throwable.getMessage may be null.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(SubjectBaseInfoEntity data) {
                        if (data.isSuccess()) {
                            callBack.success(data);
                        } else {
                            ArrayList<TenantError> errors = data.getErrors();
                            if (errors != null && errors.size() > 0) {
                                // Only the first entry counts: with two errors, the callback gets
                                // the first one's message and code, and the second is ignored.
                                callBack.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            } else {
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}

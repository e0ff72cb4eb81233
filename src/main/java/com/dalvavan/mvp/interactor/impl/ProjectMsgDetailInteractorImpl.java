/*
 * Retrieves a single project message by id and forwards it to a RequestCallBack.
 * getProjectMsgDetail creates the request, applies TransformUtils.defaultSchedulers and
 * subscribes, then returns the Subscription, which the caller must unsubscribe to stop callbacks.
 * A reply is accepted only when isSuccess is true. Anything else becomes an error message taken
 * from the reply's error list or from the request_failed resource.
 */
package com.dalvavan.mvp.interactor.impl;

import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.ProjectMsgDetailEntity;
import com.dalvavan.mvp.interactor.ProjectMsgDetailInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;
import com.tm.trialnet.entity.base.TenantError;

import java.util.ArrayList;
import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class ProjectMsgDetailInteractorImpl implements ProjectMsgDetailInteractor<ProjectMsgDetailEntity> {

    private final String API_TYPE = "projectMsgDetail";

    @Inject
    public ProjectMsgDetailInteractorImpl() {
    }

    @Override
    public Subscription getProjectMsgDetail(final RequestCallBack<ProjectMsgDetailEntity> callBack, String id) {
        return RetrofitManager.getInstance(API_TYPE).getProjectMsgDetail(id)
                .compose(TransformUtils.<ProjectMsgDetailEntity>defaultSchedulers())
                .subscribe(new Observer<ProjectMsgDetailEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // getMessage may be null for exceptions created without a message, and the
                        // callback then receives null.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(ProjectMsgDetailEntity data) {
                        if (data.isSuccess()) {
                            callBack.success(data);
                        } else {
                            ArrayList<TenantError> errors = data.getErrors();
                            if (errors != null && errors.size() > 0) {
                                // Only the first error is surfaced. For [A, B], A's message and
                                // code are passed on and B is discarded.
                                callBack.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            } else {
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}

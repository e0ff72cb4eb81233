/*
 * Loads a page of project messages described by a request body and hands the result to a
 * RequestCallBack. getProjectMsgList starts the request when it subscribes and returns the
 * Subscription for cancellation. Success is read from the entity's isSuccess flag. Failure uses
 * the two-argument onError when the server lists errors, and the one-argument form for transport
 * problems or an empty error list.
 */
package com.dalvavan.mvp.interactor.impl;

import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.ProjectMsgListEntity;
import com.dalvavan.mvp.interactor.ProjectMsgListInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;
import com.tm.trialnet.entity.base.TenantError;

import java.util.ArrayList;
import javax.inject.Inject;

import okhttp3.RequestBody;
import rx.Observer;
import rx.Subscription;

public class ProjectMsgListInteractorImpl implements ProjectMsgListInteractor<ProjectMsgListEntity> {

    private final String API_TYPE = "projectMsgList";

    @Inject
    public ProjectMsgListInteractorImpl() {
    }

    @Override
    public Subscription getProjectMsgList(final RequestCallBack<ProjectMsgListEntity> callBack, RequestBody params) {
        // The params body is passed to the Retrofit call untouched. Building it is left entirely
        // to the caller.
        return RetrofitManager.getInstance(API_TYPE).getProjectMsgList(params)
                .compose(TransformUtils.<ProjectMsgListEntity>defaultSchedulers())
                .subscribe(new Observer<ProjectMsgListEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(ProjectMsgListEntity data) {
                        if (data.isSuccess()) {
                            callBack.success(data);
                        } else {
                            ArrayList<TenantError> errors = data.getErrors();
                            // Errors [A, B] produce onError(A's message, A's code). Null or empty
                            // lists fall to the localized request_failed text.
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

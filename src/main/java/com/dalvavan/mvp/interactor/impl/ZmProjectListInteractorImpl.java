/*
 * Requests the project list by posting a caller-supplied RequestBody to the zmProjectList
 * endpoint, reports the result to a RequestCallBack and returns the Subscription for cancellation.
 * Success is decided by the entity's isSuccess flag rather than a code string. A failed response
 * carries the first TenantError's message and code.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.ZmProjectListEntity;
import com.dalvavan.mvp.interactor.ZmProjectListInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class ZmProjectListInteractorImpl implements ZmProjectListInteractor<ZmProjectListEntity> {

    /**
     * Key selecting the RetrofitManager instance for this interactor.
     */
    private final String API_TYPE = "zmProjectList";

    /**
     * Injectable with no dependencies.
     */
    @Inject
    public ZmProjectListInteractorImpl() {
    }

    /**
     * 获取正麦项目列表
     */
    @Override
    public Subscription getZmProjectList(final RequestCallBack<ZmProjectListEntity> callback, RequestBody body) {
        return RetrofitManager.getInstance(API_TYPE).zmProjectList(body).compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<ZmProjectListEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures carry only the message, never an error code.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(ZmProjectListEntity data) {
                        if (data.isSuccess()) {
                            callback.success(data);
                        } else {
                            // Example: errors [E1, E2] reports only E1's message and code through
                            // the two-argument onError; a null or empty list falls back to
                            // request_failed.
                            ArrayList<TenantError> errors = data.getErrors();
                            if (errors != null && errors.size() > 0) {
                                callback.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            } else {
                                callback.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}

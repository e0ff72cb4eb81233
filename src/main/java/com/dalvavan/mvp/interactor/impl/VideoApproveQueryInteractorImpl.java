/*
 * Queries video approval state without a request body and delivers the reply to a RequestCallBack.
 * The call goes through RetrofitManager's service for API_TYPE with the default TransformUtils
 * transformer. A reply whose isSuccess() is true goes to success(). On failure the reply's error
 * list is read instead of a message field: its first TenantError supplies both the message and the
 * code to the two-argument onError().
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.VideoApproveQueryEntity;
import com.dalvavan.mvp.interactor.VideoApproveQueryInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class VideoApproveQueryInteractorImpl implements VideoApproveQueryInteractor<VideoApproveQueryEntity> {

    private final String API_TYPE = "videoApproveQuery";

    @Inject
    public VideoApproveQueryInteractorImpl() {
    }

    @Override
    public Subscription videoApproveQuery(final RequestCallBack<VideoApproveQueryEntity> callback) {
        return RetrofitManager.getInstance(API_TYPE).videoApproveQuery().compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<VideoApproveQueryEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors reach the callback with a message only and no code.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(VideoApproveQueryEntity entity) {
                        if (entity.isSuccess()) {
                            callback.success(entity);
                        }  else {
                            ArrayList<TenantError> errorList = entity.getErrors();
                            // A null list and an empty list both fall back to the generic
                            // request_failed text, which carries no code. With two errors in the
                            // list, only element 0 is reported.
                            if(errorList != null && errorList.size() > 0) {
                                callback.onError(errorList.get(0).getMessage(), errorList.get(0).getCode());
                            } else {
                                callback.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}

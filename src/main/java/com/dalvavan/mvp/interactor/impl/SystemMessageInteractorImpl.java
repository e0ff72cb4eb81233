/*
 * Requests system message info with a caller-built RequestBody and delivers the
 * SystemMessageEntity to a RequestCallBack. The Observer separates three outcomes: an entity
 * marked successful goes to success, a failed entity reports its first server error with message
 * and code, and an exception from the request reports its message only. The returned Subscription
 * is the only handle for stopping delivery once the call has started.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.SystemMessageEntity;
import com.dalvavan.mvp.interactor.SystemMessageInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

/**
 * 系统消息列表接口
 */
public class SystemMessageInteractorImpl implements SystemMessageInteractor<SystemMessageEntity> {

    @Inject
    public SystemMessageInteractorImpl() {
    }

    /**
     * Key passed to RetrofitManager.getInstance to pick the client for getMessageInfo.
     */
    private final String API_TYPE = "getMessageInfo";

    @Override
    public Subscription getSystemMessage(final RequestCallBack<SystemMessageEntity> callback, RequestBody body) {
        // The body is forwarded unchanged, so paging or filter fields must already be encoded in
        // it by the caller.
        return RetrofitManager.getInstance(API_TYPE).getMessageInfo(body)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<SystemMessageEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(SystemMessageEntity listEntity) {
                        if (listEntity.isSuccess()){
                            callback.success(listEntity);
                        }else {
                            ArrayList<TenantError> errors = listEntity.getErrors();
                            // With errors [A, B] only A's message and code are sent. A null or
                            // empty list yields the generic request_failed string.
                            if (errors !=null && errors.size() > 0){
                                callback.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            }else {
                                callback.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }

}

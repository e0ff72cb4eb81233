/*
 * Queries the notice list with both a parameter map and a request body, and hands the result to a
 * RequestCallBack. getNotice passes params and rb together to getNotice on the RetrofitManager
 * service for API_TYPE and applies the TransformUtils default schedulers. It then subscribes an
 * Observer that separates successful entities from failures.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.NoticeEntity;
import com.dalvavan.mvp.interactor.NoticeInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class NoticeInteractorImpl implements NoticeInteractor<NoticeEntity> {
    private final String API_TYPE = "queryNoticeList";

    @Inject
    public NoticeInteractorImpl() { }

    @Override
    public Subscription getNotice(final RequestCallBack<NoticeEntity> callback, HashMap<String, Object> params, RequestBody rb) {
        return RetrofitManager.getInstance(API_TYPE).getNotice(params, rb)
                .compose(TransformUtils.<NoticeEntity>defaultSchedulers())
                .subscribe(new Observer<NoticeEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The callback sees only the exception's message, which may be null.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(NoticeEntity data) {
                            if (data.isSuccess()) {
                                callback.success(data);
                            } else {
                                // With an error list of one entry, its message and code go to
                                // onError; with no entries, the generic string is used.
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

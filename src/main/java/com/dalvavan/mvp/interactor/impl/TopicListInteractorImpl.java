/*
 * Requests a topic list using the supplied request body and hands the result to a RequestCallBack.
 * Successful responses reach success; unsuccessful ones and thrown errors reach onError with
 * either a server message and code or a plain message. The Subscription returned lets the caller
 * cancel the pending request.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.TopicListEntity;
import com.dalvavan.mvp.interactor.TopicListInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class TopicListInteractorImpl implements TopicListInteractor<TopicListEntity> {

    /**
     * Key passed to RetrofitManager.getInstance when the request is built.
     */
    private final String API_TYPE = "topicList";

    @Inject
    public TopicListInteractorImpl() {
    }

    @Override
    public Subscription getTopicList(final RequestCallBack<TopicListEntity> callBack, RequestBody bodyMap) {
        return RetrofitManager.getInstance(API_TYPE)
                .getTopicList(bodyMap)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<TopicListEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Thrown failures forward only their message, which can be null.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(TopicListEntity topicListEntity) {
                        if (topicListEntity.isSuccess()) {
                            callBack.success(topicListEntity);
                        } else {
                            ArrayList<TenantError> list = topicListEntity.getErrors();
                            if (list != null && list.size() > 0) {
                                // Only the first error is reported; for a list of three, entries
                                // two and three are dropped.
                                callBack.onError(list.get(0).getMessage(), list.get(0).getCode());
                            } else {
                                // A null or empty error list yields the localized request_failed
                                // text instead.
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}

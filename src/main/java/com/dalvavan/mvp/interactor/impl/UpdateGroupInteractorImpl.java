/*
 * Sends a group update body through the RetrofitManager service for API_TYPE and reports the reply
 * to a RequestCallBack. Success is judged by the reply's code and not by an isSuccess flag: only
 * the string "200" counts. Any other code goes to onError() with the reply's message, or with the
 * request_failed string when that message is null or empty. Stream errors reach onError() with the
 * throwable's message.
 */
package com.dalvavan.mvp.interactor.impl;

import android.text.TextUtils;

import com.tm.trialnet.entity.base.UpperBaseEntity;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.UpdateGroupInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class UpdateGroupInteractorImpl implements UpdateGroupInteractor<UpperBaseEntity> {

    /**
     * Key for RetrofitManager.getInstance.
     */
    private final String API_TYPE = "updateGroup";
    @Inject
    public UpdateGroupInteractorImpl() {
    }

    @Override
    public Subscription updateGroup(final RequestCallBack<UpperBaseEntity> callback, RequestBody body) {
        return RetrofitManager.getInstance(API_TYPE).updateGroup(body)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<UpperBaseEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(UpperBaseEntity upperBaseEntity) {
                        // Calling equals on the constant means a null code counts as failure
                        // instead of throwing. A code of "201" also takes the failure branch.
                        if ("200".equals(upperBaseEntity.getCode())) {
                            callback.success(upperBaseEntity);
                        } else {
                            if(!TextUtils.isEmpty(upperBaseEntity.getMessage())) {
                                callback.onError(upperBaseEntity.getMessage());
                            } else {
                                callback.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }

}

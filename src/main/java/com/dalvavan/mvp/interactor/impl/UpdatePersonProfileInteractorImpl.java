/*
 * Submits a personal-profile update body through the service that RetrofitManager gives for
 * API_TYPE and maps the single reply onto a RequestCallBack. The returned Subscription is the
 * caller's handle for cancelling the request. If isSuccess() is true, the entity goes to
 * success(). If not, the callback gets the entity's message, or the request_failed resource text
 * when that message is null or empty, so onError() never receives an empty server message.
 */
package com.dalvavan.mvp.interactor.impl;

import android.text.TextUtils;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.UpdatePersonProfileInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class UpdatePersonProfileInteractorImpl implements UpdatePersonProfileInteractor<BaseErrorEntity> {

    /**
     * Key passed to RetrofitManager.getInstance.
     */
    private final String API_TYPE = "updatePersonalProfile";

    @Inject
    public UpdatePersonProfileInteractorImpl() {
    }

    @Override
    public Subscription updatePersonProfile(final RequestCallBack<BaseErrorEntity> callback, RequestBody body) {
        return RetrofitManager.getInstance(API_TYPE).updatePersonalProfile(body)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<BaseErrorEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseErrorEntity entity) {
                        if (entity.isSuccess()) {
                            callback.success(entity);
                        }  else {
                            String msg = entity.getMessage();
                            if(!TextUtils.isEmpty(msg)) {
                                callback.onError(msg);
                            } else {
                                callback.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}

/*
 * Deletes a group by passing the caller's hxGroupId string straight to the deleteGroup service
 * method, applies the TransformUtils.defaultSchedulers() transformer and maps the UpperBaseEntity
 * reply onto a RequestCallBack. Success requires the reply code to equal the string "200". Other
 * codes report the server message, or the localized request_failed string when that message is
 * null or empty. The returned Subscription cancels delivery.
 */
package com.dalvavan.mvp.interactor.impl;

import android.text.TextUtils;

import com.tm.trialnet.entity.base.UpperBaseEntity;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.DeleteGroupInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class DeleteGroupInteractorImpl implements DeleteGroupInteractor<UpperBaseEntity> {

    /**
     * Key used with RetrofitManager.getInstance.
     */
    private final String API_TYPE = "deleteGroup";

    @Inject
    public DeleteGroupInteractorImpl() {
    }

    @Override
    public Subscription deleteGroup(final RequestCallBack<UpperBaseEntity> requestCallBack, String hxGroupId) {

        return RetrofitManager.getInstance(API_TYPE)
                .deleteGroup(hxGroupId)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<UpperBaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the throwable's message text reaches the callback.
                        requestCallBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(UpperBaseEntity upperBaseEntity) {
                        // A null code is safe because the literal is compared first. For example,
                        // "200" succeeds, "404" with message "gone" reports "gone", and "404" with
                        // no message reports request_failed.
                        if ("200".equals(upperBaseEntity.getCode()))
                            requestCallBack.success(upperBaseEntity);
                        else if (!TextUtils.isEmpty(upperBaseEntity.getMessage()))
                            requestCallBack.onError(upperBaseEntity.getMessage());
                        else
                            requestCallBack.onError(Application.getInstances().getString(R.string.request_failed));
                    }
                });
    }
}

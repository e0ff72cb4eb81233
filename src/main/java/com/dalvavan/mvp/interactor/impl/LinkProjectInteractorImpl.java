/*
 * Links a project by sending a request body through the RetrofitManager instance keyed by
 * linkProject, then reports the result to a callback. Unlike most sibling interactors, success is
 * decided by the response code string rather than an isSuccess flag. A failure is described only
 * by the entity's message, or by a localized fallback.
 */
package com.dalvavan.mvp.interactor.impl;

import android.text.TextUtils;

import com.tm.trialnet.entity.base.UpperBaseEntity;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.LinkProjectInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class LinkProjectInteractorImpl implements LinkProjectInteractor<UpperBaseEntity> {
    /**
     * Manager lookup key used for every link request from this instance.
     */
    private final String API_TYPE = "linkProject";

    @Inject
    public LinkProjectInteractorImpl() {
    }

    @Override
    public Subscription linkProject(final RequestCallBack<UpperBaseEntity> callBack, RequestBody requestBody) {
        return RetrofitManager.getInstance(API_TYPE).linkProject(requestBody)
                .compose(TransformUtils.<UpperBaseEntity>defaultSchedulers())
                .subscribe(new Observer<UpperBaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // May pass null when the exception has no message.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(UpperBaseEntity responseEntity) {
                        // The code is compared as the string "200". Calling equals on the literal
                        // means a null code takes the failure branch instead of throwing. A code
                        // of 200 sent as a number string matches, but "0200" does not.
                        if ("200".equals(responseEntity.getCode())) {
                            callBack.success(responseEntity);
                        } else {
                            String msg = responseEntity.getMessage();
                            // TextUtils.isEmpty covers both null and "", so either case falls back
                            // to the localized request_failed text.
                            if (!TextUtils.isEmpty(msg)) {
                                callBack.onError(msg);
                            } else {
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }

                        }
                    }
                });
    }
}

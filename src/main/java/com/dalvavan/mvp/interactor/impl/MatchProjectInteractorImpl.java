/*
 * Looks up a match project by id and delivers the result to a RequestCallBack. matchProject passes
 * id to queryMatchProjectById on the RetrofitManager service chosen by API_TYPE and applies the
 * TransformUtils default schedulers. It then subscribes an Observer whose onNext checks isSuccess
 * before choosing between success and onError.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.MatchProjectEntity;
import com.dalvavan.mvp.interactor.MatchProjectInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class MatchProjectInteractorImpl implements MatchProjectInteractor<MatchProjectEntity> {
    private final String API_TYPE = "queryMatchProjectById";

    @Inject
    public MatchProjectInteractorImpl() { }

    @Override
    public Subscription matchProject(final RequestCallBack<MatchProjectEntity> callback, String id) {
        // Subscribing here starts the chain; the returned Subscription is the caller's only handle
        // to cancel it.
        return RetrofitManager.getInstance(API_TYPE).queryMatchProjectById(id)
                .compose(TransformUtils.<MatchProjectEntity>defaultSchedulers())
                .subscribe(new Observer<MatchProjectEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(MatchProjectEntity data) {
                            if (data.isSuccess()) {
                                callback.success(data);
                            } else {
                                // The list may be null, so the null check must come before size to
                                // avoid a NullPointerException.
                                ArrayList<TenantError> errors = data.getErrors();
                                if (errors != null && errors.size() > 0) {
                                    // The two-argument onError overload carries the server's code
                                    // as well as its message, so the callback can tell failures
                                    // apart.
                                    callback.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                                } else {
                                    callback.onError(Application.getInstances().getString(R.string.request_failed));
                                }

                            }
                        }
                });
    }
}

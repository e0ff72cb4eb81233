/*
 * Fetches the favorite project list for a pioneer and supplier pair and reports each reply to a
 * RequestCallBack. The one method builds the request through RetrofitManager, composes it with
 * TransformUtils.defaultSchedulers and subscribes an anonymous Observer. That Observer splits
 * outcomes three ways: a thrown error, a reply marked unsuccessful, or success. Nothing is kept
 * between calls except the constant API key.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.FavoriteListEntity;
import com.dalvavan.mvp.interactor.FavoriteProjectListInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class FavoriteProjectListInteractorImpl implements FavoriteProjectListInteractor<FavoriteListEntity> {
    /**
     * Key handed to RetrofitManager.getInstance for this class's request.
     */
    private final String API_TYPE = "favoriteProjectList";

    @Inject
    public FavoriteProjectListInteractorImpl() {
    }

    @Override
    public Subscription getFavoriteProjectList(final RequestCallBack<FavoriteListEntity> callback, String pioneerId, String supplierId) {
        return RetrofitManager.getInstance(API_TYPE).getFavoriteProjectList(pioneerId, supplierId)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<FavoriteListEntity>() {
                    // Left empty because the reply is already delivered in onNext.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Throwable.getMessage can return null, so the callback may receive a null
                        // message.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(FavoriteListEntity entity) {
                        if (entity.isSuccess()) {
                            callback.success(entity);
                        } else {
                            // Only the first TenantError is reported, with its message and code. A
                            // null or empty list falls back to the request_failed string resource.
                            ArrayList<TenantError> errors = entity.getErrors();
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

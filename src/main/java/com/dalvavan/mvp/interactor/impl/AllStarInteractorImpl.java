/*
 * Fetches two star lists, the general list and the one for a user, each from a caller-supplied
 * JSON RequestBody, and sends the responses to a RequestCallBack. Both methods use the same
 * API_TYPE, the same TransformUtils.defaultSchedulers() composition and identical Observer logic,
 * differing only in the RetrofitManager method they call. Each returns its own Subscription, so
 * the two requests can run and be cancelled independently.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.AllStarEntity;
import com.dalvavan.mvp.interactor.AllStarInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class AllStarInteractorImpl implements AllStarInteractor<AllStarEntity> {
    /**
     * Shared by both requests, so getAllStar and getUserStar obtain RetrofitManager through the
     * same key.
     */
    private final String API_TYPE = "allStar";

    @Inject
    public AllStarInteractorImpl() {
    }


    @Override
    public Subscription getAllStar(final RequestCallBack<AllStarEntity> callback, RequestBody json) {
        return RetrofitManager.getInstance(API_TYPE).getAllStar(json).compose(TransformUtils.defaultSchedulers()).subscribe(new Observer<AllStarEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Forwards the throwable's message, which is null if it has none.
                callback.onError(e.getMessage());
            }

            @Override
            public void onNext(AllStarEntity data) {
                if (data.isSuccess()) {
                    callback.success(data);
                } else {
                    ArrayList<TenantError> errors = data.getErrors();
                    // With errors [A, B], only A's message and code reach the callback; a null or
                    // empty list yields the localized request_failed text.
                    if (errors != null && errors.size() > 0) {
                        callback.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                    } else {
                        callback.onError(Application.getInstances().getString(R.string.request_failed));
                    }
                }
            }
        });
    }

    @Override
    public Subscription getUserStar(final RequestCallBack<AllStarEntity> callback, RequestBody json) {
        // Same flow as getAllStar but calls getUserStar, so any change to the response handling
        // must be made in both observers to keep them consistent.
        return RetrofitManager.getInstance(API_TYPE).getUserStar(json).compose(TransformUtils.defaultSchedulers()).subscribe(new Observer<AllStarEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e.getMessage());
            }

            @Override
            public void onNext(AllStarEntity data) {
                if (data.isSuccess()) {
                    callback.success(data);
                } else {
                    ArrayList<TenantError> errors = data.getErrors();
                    // The null and size checks protect get(0) from a null list and from an empty
                    // one.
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

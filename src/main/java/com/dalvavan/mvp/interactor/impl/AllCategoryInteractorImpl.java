/*
 * Loads the full product category list by sending a caller-built JSON RequestBody through
 * RetrofitManager, and reports the result to a RequestCallBack. TransformUtils.defaultSchedulers()
 * is composed in before subscribing. The Observer maps a successful response to success, and a
 * failed one to its first error's message and code or to the localized request_failed text.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.AllCategoryEntity;
import com.dalvavan.mvp.interactor.AllCategoryInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class AllCategoryInteractorImpl implements AllCategoryInteractor<AllCategoryEntity> {
    /**
     * Handed to RetrofitManager.getInstance on every request.
     */
    private final String API_TYPE = "appManageLoadProductCategory";

    @Inject
    public AllCategoryInteractorImpl() {
    }


    @Override
    public Subscription getAllCategory(final RequestCallBack<AllCategoryEntity> callback, RequestBody json) {
        // The body is sent exactly as the caller built it; nothing here adds fields or validates
        // it.
        return RetrofitManager.getInstance(API_TYPE).getAllCategory(json).compose(TransformUtils.defaultSchedulers()).subscribe(new Observer<AllCategoryEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // getMessage() is forwarded unchanged, so it can be null.
                callback.onError(e.getMessage());
            }

            @Override
            public void onNext(AllCategoryEntity data) {
                if (data.isSuccess()) {
                    callback.success(data);
                } else {
                    ArrayList<TenantError> errors = data.getErrors();
                    if (errors != null && errors.size() > 0) {
                        // Only index 0 is reported even when the server lists several errors.
                        callback.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                    } else {
                        callback.onError(Application.getInstances().getString(R.string.request_failed));
                    }
                }
            }
        });
    }
}

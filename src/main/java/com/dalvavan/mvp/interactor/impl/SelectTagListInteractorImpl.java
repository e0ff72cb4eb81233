/*
 * Fetches the selectable tag list by posting a request body through the RetrofitManager instance
 * keyed by API_TYPE, then reports the SelectTagListEntity to a RequestCallBack. The interactor
 * method is getSelectTagList, while the service call it makes is selectTagList. Success is decided
 * by isSuccess. A failure carries the first TenantError's message and code, or the request_failed
 * string when the errors list is null or empty.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.SelectTagListEntity;
import com.dalvavan.mvp.interactor.SelectTagListInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class SelectTagListInteractorImpl implements SelectTagListInteractor<SelectTagListEntity> {
    /**
     * Key passed to RetrofitManager.getInstance each time the tag list is requested.
     */
    private final String API_TYPE = "selectTagList";

    @Inject
    public SelectTagListInteractorImpl() {

    }

    @Override
    public Subscription getSelectTagList(final RequestCallBack<SelectTagListEntity> callback, RequestBody requestBody) {
        return RetrofitManager.getInstance(API_TYPE).selectTagList(requestBody)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<SelectTagListEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures surface here and carry no error code.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(SelectTagListEntity selectTagListEntity) {
                        if (selectTagListEntity.isSuccess()) {
                            callback.success(selectTagListEntity);
                        } else {
                            ArrayList<TenantError> errors = selectTagListEntity.getErrors();
                            // Example: isSuccess false with errors [e1] gives
                            // onError(e1.getMessage(), e1.getCode()). With errors null, it gives
                            // onError with the request_failed text.
                            if (errors != null && errors.size() > 0) {
                                TenantError error = errors.get(0);
                                callback.onError(error.getMessage(), error.getCode());
                            } else {
                                callback.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}

/*
 * Sends a caller-built request body to fetch browse history and reports the outcome through a
 * RequestCallBack. getBrowseHistory uses the RetrofitManager instance keyed by API_TYPE and
 * applies TransformUtils' default schedulers. It then subscribes an observer that turns each
 * response into a success or error callback, and the returned Subscription lets the caller cancel
 * the request.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.BrowseHistoryEntity;
import com.dalvavan.mvp.interactor.BrowseHistoryInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class BrowseHistoryInteractorImpl implements BrowseHistoryInteractor<BrowseHistoryEntity> {
    /**
     * The key given to RetrofitManager.getInstance for every browse-history request.
     */
    private final String API_TYPE = "browseHistory";

    @Inject
    public BrowseHistoryInteractorImpl() {

    }

    @Override
    public Subscription getBrowseHistory(final RequestCallBack<BrowseHistoryEntity> callback, RequestBody body) {
        return RetrofitManager.getInstance(API_TYPE).getBrowseHistory(body)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<BrowseHistoryEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures terminate the stream; the callback receives only the
                        // throwable's message, which may be null.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(BrowseHistoryEntity response) {
                        if (response.isSuccess()) {
                            callback.success(response);
                        } else {
                            // Of the returned TenantErrors, only the first is used, for both
                            // message and code. For example, a list of two errors yields one
                            // onError call with the first error's values. A null or empty list
                            // falls back to the request_failed string resource.
                            ArrayList<TenantError> errorList = response.getErrors();
                            if (errorList != null && errorList.size() > 0)
                                callback.onError(errorList.get(0).getMessage(), errorList.get(0).getCode());
                            else
                                callback.onError(Application.getInstances().getString(R.string.request_failed));
                        }
                    }
                });
    }
}

/*
 * Runs a live-list search with a parameter map through the RetrofitManager instance keyed by
 * API_TYPE and passes the SearchLiveListEntity to a RequestCallBack. Success is taken from
 * isSuccess. A failure is described by the first TenantError in the entity's errors list, reported
 * with both its message and its code. When that list is null or empty, the localized
 * request_failed text is reported instead.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.SearchLiveListEntity;
import com.dalvavan.mvp.interactor.SearchLiveListInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class SearchLiveListInteractorImpl implements SearchLiveListInteractor<SearchLiveListEntity> {
    private final String API_TYPE = "searchLiveList";

    @Inject
    public SearchLiveListInteractorImpl() {

    }

    @Override
    public Subscription searchLiveList(final RequestCallBack<SearchLiveListEntity> callback, HashMap<String ,Object> map) {
        // This method neither reads nor alters the map; it hands the map straight to
        // searchLiveList.
        return RetrofitManager.getInstance(API_TYPE).searchLiveList(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<SearchLiveListEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream failures use the one-argument onError, so no error code
                        // accompanies them.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(SearchLiveListEntity baseListEntity) {
                        if (baseListEntity.isSuccess()) {
                            callback.success(baseListEntity);
                        } else {
                            ArrayList<TenantError> errors = baseListEntity.getErrors();
                            // Only the first error is reported: errors [a, b] yields
                            // onError(a.getMessage(), a.getCode()), and b is dropped. A null or
                            // empty list uses the one-argument onError, so no code is passed then.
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

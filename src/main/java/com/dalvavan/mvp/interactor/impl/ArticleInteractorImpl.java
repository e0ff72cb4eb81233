/*
 * Posts a request body to search articles and reports the outcome through a RequestCallBack.
 * getArticle sends the body through the RetrofitManager instance keyed by API_TYPE and applies
 * TransformUtils' default schedulers. It then subscribes an observer that turns each response into
 * a success or error callback, and the Subscription it returns lets the caller cancel the request.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.ArticleEntity;
import com.dalvavan.mvp.interactor.ArticleInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class ArticleInteractorImpl implements ArticleInteractor<ArticleEntity> {
    /**
     * Used as the key for RetrofitManager.getInstance whenever getArticle runs.
     */
    private final String API_TYPE = "searchPublishedChannelArticle";

    @Inject
    public ArticleInteractorImpl() {

    }

    @Override
    public Subscription getArticle(final RequestCallBack<ArticleEntity> callback, RequestBody body) {
        return RetrofitManager.getInstance(API_TYPE).getArticle(body)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<ArticleEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures end the stream here; only the throwable's message, which may be
                        // null, reaches the callback.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(ArticleEntity response) {
                        if (response.isSuccess()) {
                            callback.success(response);
                        } else {
                            // On an unsuccessful response, the first TenantError supplies the
                            // message and code passed on. For example, three errors still produce
                            // one onError call carrying only the first. A null or empty list falls
                            // back to the request_failed string resource.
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

/*
 * Publishes a comment by sending the caller's RequestBody to the commentPublish service method,
 * applies the TransformUtils.defaultSchedulers() transformer and maps each BaseErrorEntity onto a
 * RequestCallBack. Success follows the entity's isSuccess flag. Unlike the list interactors,
 * failures carry only a message, taken from the entity or from the localized request_failed
 * string, and never a code. The returned Subscription stops further callbacks when unsubscribed.
 */
package com.dalvavan.mvp.interactor.impl;

import android.text.TextUtils;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.CommentPublishInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class CommentPublishInteractorImpl implements CommentPublishInteractor<BaseErrorEntity> {

    /**
     * Key handed to RetrofitManager.getInstance.
     */
    private final String API_TYPE = "commentPublish";

    @Inject
    public CommentPublishInteractorImpl() {
    }

    @Override
    public Subscription commentPublish(final RequestCallBack<BaseErrorEntity> requestCallBack, RequestBody body) {

        return RetrofitManager.getInstance(API_TYPE)
                .commentPublish(body)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<BaseErrorEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error the observable signals ends here, and only its message text is
                        // passed on.
                        requestCallBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseErrorEntity baseErrorEntity) {
                        if (baseErrorEntity.isSuccess()) {
                            requestCallBack.success(baseErrorEntity);
                        } else {
                            String errorMessage = baseErrorEntity.getMessage();
                            // TextUtils.isEmpty treats null and "" alike. For example, message
                            // "blocked" reports "blocked", while a null or empty message reports
                            // request_failed.
                            if (!TextUtils.isEmpty(errorMessage))
                                requestCallBack.onError(errorMessage);
                            else
                                requestCallBack.onError(Application.getInstances().getString(R.string.request_failed));
                        }
                    }
                });
    }
}

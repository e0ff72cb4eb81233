/*
 * Sends a content-check request and reports the reply to a RequestCallBack. A string flag chooses
 * between the text and picture calls of the RetrofitManager client. Both branches apply the
 * TransformUtils transformer and subscribe an identical Observer, which maps the BaseErrorEntity
 * reply to success or to an error message. No state is kept between calls, and the returned
 * Subscription lets the caller unsubscribe.
 */
package com.dalvavan.mvp.interactor.impl;

import android.text.TextUtils;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.DetectContentInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class DetectContentInteractorImpl implements DetectContentInteractor<BaseErrorEntity> {
    /**
     * Key passed to RetrofitManager.getInstance by both branches of detectContent.
     */
    private final String API_TYPE = "detectContent";

    @Inject
    public DetectContentInteractorImpl() {
    }

    @Override
    public Subscription detectContent(final RequestCallBack<BaseErrorEntity> callBack, RequestBody body, String flag) {
        // flag must be non-null, since equals is called on it. Only the exact, case-sensitive
        // "text" selects detectText; any other value, such as "Text" or "image", goes to
        // detectPicture.
        if (flag.equals("text")) {
            return RetrofitManager.getInstance(API_TYPE).detectText(body)
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new Observer<BaseErrorEntity>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The error reaches the caller as the exception's message, which is
                            // null for a Throwable built without one.
                            callBack.onError(e.getMessage());
                        }

                        @Override
                        public void onNext(BaseErrorEntity result) {
                            // A failed reply goes to onError with the server message when it is
                            // non-empty. With a null or "" message it goes to onError with the
                            // localized request_failed string instead.
                            if (result.isSuccess()) {
                                callBack.success(result);
                            } else {
                                String message = result.getMessage();
                                if (!TextUtils.isEmpty(message)) {
                                    callBack.onError(message);
                                } else {
                                    callBack.onError(Application.getInstances().getString(R.string.request_failed));
                                }
                            }
                        }
                    });
        } else {
            // Picture branch: its Observer repeats the text branch line for line, so a change to
            // the reply handling must be made in both.
            return RetrofitManager.getInstance(API_TYPE).detectPicture(body)
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new Observer<BaseErrorEntity>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            callBack.onError(e.getMessage());
                        }

                        @Override
                        public void onNext(BaseErrorEntity result) {
                            if (result.isSuccess()) {
                                callBack.success(result);
                            } else {
                                String message = result.getMessage();
                                if (!TextUtils.isEmpty(message)) {
                                    callBack.onError(message);
                                } else {
                                    callBack.onError(Application.getInstances().getString(R.string.request_failed));
                                }
                            }
                        }
                    });
        }
    }
}

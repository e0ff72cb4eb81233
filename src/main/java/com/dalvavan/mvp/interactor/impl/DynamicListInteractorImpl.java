/*
 * Wraps four requests that each return a QaEntity: topicDetail, qaZmList, getDynamicList and
 * getDynamicListInStar. Every method passes its request body through unchanged, gets the client
 * from RetrofitManager under the shared API_TYPE key, applies the TransformUtils transformer and
 * subscribes an Observer with the same mapping. Success goes to callback.success. A failed reply
 * goes to onError with the first server error's message and code, or with the localized
 * request_failed string when no error is listed. The methods share no state, so they can run in
 * any order or at once, each with its own Subscription.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.QaEntity;
import com.dalvavan.mvp.interactor.DynamicListInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class DynamicListInteractorImpl implements DynamicListInteractor<QaEntity> {
    /**
     * Key passed to RetrofitManager.getInstance by all four methods of this class.
     */
    private final String API_TYPE = "dynamicList";

    @Inject
    public DynamicListInteractorImpl() {
    }

    @Override
    public Subscription topicDetail(final RequestCallBack<QaEntity> callback, RequestBody requestBody) {
        // The request body is handed to the client as is; building it is the caller's job.
        return RetrofitManager.getInstance(API_TYPE).topicDetail(requestBody)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<QaEntity>() {
                    // Completion is not reported, so success or onError from the handlers below is
                    // the caller's only signal.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors use the one-argument onError with the exception's message,
                        // which is null for a Throwable built without one.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(QaEntity result) {
                        if (result.isSuccess()) {
                            callback.success(result);
                        } else {
                            // Only the first TenantError counts: for errors [A, B] the caller gets
                            // A's message and code, and B is dropped. A null or empty list leads
                            // to the localized request_failed fallback with no code.
                            ArrayList<TenantError> errors = result.getErrors();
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
    public Subscription qaZmList(final RequestCallBack<QaEntity> callback, RequestBody requestBody) {
        // Same mapping as topicDetail; only the client call, qaZmList, differs.
        return RetrofitManager.getInstance(API_TYPE).qaZmList(requestBody)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<QaEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in topicDetail, the message passed here may be null.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(QaEntity result) {
                        if (result.isSuccess()) {
                            callback.success(result);
                        } else {
                            ArrayList<TenantError> errors = result.getErrors();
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
    public Subscription getDynamicList(final RequestCallBack<QaEntity> callback, RequestBody requestBody) {
        // Same mapping as topicDetail, using the getDynamicList client call.
        return RetrofitManager.getInstance(API_TYPE).getDynamicList(requestBody)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<QaEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(QaEntity result) {
                        if (result.isSuccess()) {
                            callback.success(result);
                        } else {
                            ArrayList<TenantError> errors = result.getErrors();
                            if (errors != null && errors.size() > 0) {
                                callback.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            } else {
                                // Reached when the reply reports failure but lists no errors, so
                                // the caller gets this localized text and no code.
                                callback.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }

    @Override
    public Subscription getDynamicListInStar(final RequestCallBack<QaEntity> callback, RequestBody requestBody) {
        // Same mapping as topicDetail, using the getDynamicListInStar client call; a change to the
        // error handling must be repeated in all four Observers.
        return RetrofitManager.getInstance(API_TYPE).getDynamicListInStar(requestBody)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<QaEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(QaEntity result) {
                        if (result.isSuccess()) {
                            callback.success(result);
                        } else {
                            ArrayList<TenantError> errors = result.getErrors();
                            if (errors != null && errors.size() > 0) {
                                callback.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            } else {
                                // Localized fallback for a failed reply with a null or empty error
                                // list.
                                callback.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}

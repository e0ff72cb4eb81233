/*
 * Sends six subject remark and reply operations, add, update and delete for each, and maps every
 * reply onto a RequestCallBack<BaseErrorEntity>. Each method gets its service from RetrofitManager
 * with the one shared API_TYPE key and calls its own endpoint. It then applies the TransformUtils
 * default schedulers and subscribes an Observer of identical shape. The add and update methods
 * take a RequestBody; the delete methods take a String id. The methods keep no state between
 * calls, so they can be called in any order, and each returns its own Subscription for the caller
 * to cancel.
 */
package com.dalvavan.mvp.interactor.impl;

import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.AddSubjectRemarkInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.tm.trialnet.entity.base.TenantError;

import java.util.ArrayList;
import javax.inject.Inject;

import okhttp3.RequestBody;
import rx.Observer;
import rx.Subscription;

public class AddSubjectRemarkInteractorImpl implements AddSubjectRemarkInteractor<BaseErrorEntity> {

    /**
     * This one key is passed for all six methods, including the reply and delete calls, so
     * changing it affects every one of them.
     */
    private final String API_TYPE = "addSubjectRemark";

    @Inject
    public AddSubjectRemarkInteractorImpl() {
    }

    /**
     * Posts a new remark body. The returned Subscription is the only handle for stopping delivery
     * if the caller goes away before the reply arrives.
     */
    @Override
    public Subscription addSubjectRemark(final RequestCallBack<BaseErrorEntity> callBack, RequestBody requestBody) {
        return RetrofitManager.getInstance(API_TYPE).addSubjectRemark(requestBody)
                .compose(TransformUtils.<BaseErrorEntity>defaultSchedulers())
                .subscribe(new Observer<BaseErrorEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message may be null, in which case the callback receives null rather
                        // than a fallback string.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseErrorEntity data) {
                        // A successful entity is passed through unchanged; nothing in it is read
                        // here beyond isSuccess.
                        if (data.isSuccess()) {
                            callBack.success(data);
                        } else {
                            ArrayList<TenantError> errors = data.getErrors();
                            // The list is checked for null and emptiness before indexing, so
                            // get(0) cannot throw. With errors [A, B], only A's message and code
                            // reach the callback.
                            if (errors != null && errors.size() > 0) {
                                callBack.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            } else {
                                // An unsuccessful reply with a null or empty error list still
                                // fails, using the request_failed string resource and no code.
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }

    /**
     * Posts a reply body through addSubjectReply; outcomes map exactly as in addSubjectRemark.
     */
    @Override
    public Subscription addSubjectReply(final RequestCallBack<BaseErrorEntity> callBack, RequestBody requestBody) {
        return RetrofitManager.getInstance(API_TYPE).addSubjectReply(requestBody)
                .compose(TransformUtils.<BaseErrorEntity>defaultSchedulers())
                .subscribe(new Observer<BaseErrorEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseErrorEntity data) {
                        if (data.isSuccess()) {
                            // Each emitted entity produces its own callback, so the callback runs
                            // once per reply item.
                            callBack.success(data);
                        } else {
                            ArrayList<TenantError> errors = data.getErrors();
                            if (errors != null && errors.size() > 0) {
                                callBack.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            } else {
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }

    /**
     * Deletes the reply with the given id. The id goes to the service unchanged, so an empty or
     * null id is not screened here.
     */
    @Override
    public Subscription deleteSubjectReply(final RequestCallBack<BaseErrorEntity> callBack, String id) {
        return RetrofitManager.getInstance(API_TYPE).deleteSubjectReply(id)
                .compose(TransformUtils.<BaseErrorEntity>defaultSchedulers())
                .subscribe(new Observer<BaseErrorEntity>() {
                    // Completion is not forwarded; callers learn the outcome only from success or
                    // onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseErrorEntity data) {
                        if (data.isSuccess()) {
                            callBack.success(data);
                        } else {
                            ArrayList<TenantError> errors = data.getErrors();
                            if (errors != null && errors.size() > 0) {
                                callBack.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            } else {
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }

    /**
     * Deletes a remark by id, mirroring deleteSubjectReply apart from the endpoint called.
     */
    @Override
    public Subscription deleteSubjectRemark(final RequestCallBack<BaseErrorEntity> callBack, String id) {
        return RetrofitManager.getInstance(API_TYPE).deleteSubjectRemark(id)
                .compose(TransformUtils.<BaseErrorEntity>defaultSchedulers())
                .subscribe(new Observer<BaseErrorEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error signalled by the Observable arrives here as a message only,
                        // never through the TenantError branch below.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseErrorEntity data) {
                        // The same three-way split applies: success, the first listed error with
                        // its code, or the generic resource string.
                        if (data.isSuccess()) {
                            callBack.success(data);
                        } else {
                            ArrayList<TenantError> errors = data.getErrors();
                            if (errors != null && errors.size() > 0) {
                                callBack.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            } else {
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }

    /**
     * Sends an edited remark body; the reply is judged by isSuccess just like the add calls.
     */
    @Override
    public Subscription updateSubjectRemark(final RequestCallBack<BaseErrorEntity> callBack, RequestBody requestBody) {
        return RetrofitManager.getInstance(API_TYPE).updateSubjectRemark(requestBody)
                .compose(TransformUtils.<BaseErrorEntity>defaultSchedulers())
                .subscribe(new Observer<BaseErrorEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseErrorEntity data) {
                        if (data.isSuccess()) {
                            callBack.success(data);
                        } else {
                            ArrayList<TenantError> errors = data.getErrors();
                            if (errors != null && errors.size() > 0) {
                                callBack.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            } else {
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }

    /**
     * Sends an edited reply body. A failed reply is reported with the first error's code alongside
     * its message.
     */
    @Override
    public Subscription updateSubjectReply(final RequestCallBack<BaseErrorEntity> callBack, RequestBody requestBody) {
        return RetrofitManager.getInstance(API_TYPE).updateSubjectReply(requestBody)
                .compose(TransformUtils.<BaseErrorEntity>defaultSchedulers())
                .subscribe(new Observer<BaseErrorEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseErrorEntity data) {
                        if (data.isSuccess()) {
                            callBack.success(data);
                        } else {
                            ArrayList<TenantError> errors = data.getErrors();
                            if (errors != null && errors.size() > 0) {
                                callBack.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            } else {
                                // Reached when isSuccess is false but the server listed no errors.
                                // The single-argument onError is used, so no code is passed.
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}

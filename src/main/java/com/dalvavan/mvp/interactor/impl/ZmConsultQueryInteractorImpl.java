/*
 * Sends six consultation and group requests, each taking a caller-built RequestBody, through the
 * RetrofitManager keyed by API_TYPE, and reports the outcome to a RequestCallBack. Every method
 * follows the same path: it calls one RetrofitManager endpoint, applies
 * TransformUtils.defaultSchedulers(), subscribes an anonymous Observer and returns the
 * Subscription so the caller can unsubscribe. The Observer treats a response as success only when
 * its code string equals "200". Any other code becomes an error carrying the server message, or
 * the request_failed string resource when that message is empty. Transport failures go straight to
 * callback.onError with the exception's message, and the class keeps no state besides the fixed
 * key.
 */
package com.dalvavan.mvp.interactor.impl;

import android.text.TextUtils;

import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.ZmConsultQueryEntity;
import com.dalvavan.mvp.interactor.ZmConsultQueryInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

/**
 * Has no dependencies and is bound to ZmConsultQueryEntity, so every endpoint used here must
 * return that entity type.
 */
public class ZmConsultQueryInteractorImpl implements ZmConsultQueryInteractor<ZmConsultQueryEntity> {
    /**
     * Key passed to RetrofitManager.getInstance on every call; all six methods share it.
     */
    private final String API_TYPE = "zmConsultQuery";

    /**
     * The injectable constructor is empty because no fields need wiring, which lets a no-argument
     * factory create the class.
     */
    @Inject
    public ZmConsultQueryInteractorImpl() {
    }

    /**
     * 创建老兵分组
     */
    @Override
    public Subscription zmPioneerGroupCreate(final RequestCallBack<ZmConsultQueryEntity> callback, RequestBody body) {
        // Posts the body to zmPioneerGroupCreate; the returned Subscription is the caller's handle
        // for cancelling delivery of the result.
        return RetrofitManager.getInstance(API_TYPE).zmPioneerGroupCreate(body)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<ZmConsultQueryEntity>() {
                    // Left empty because the callback has no completion hook; the outcome is
                    // reported from onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    // Network or parsing failures arrive here; only the throwable's message text
                    // is forwarded, so the callback never sees the exception type.
                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }

                    // A delivered response can still be a failure, and its code field decides
                    // which.
                    @Override
                    public void onNext(ZmConsultQueryEntity data) {
                        // The code is compared as a string, so "200" succeeds while "201" or "500"
                        // take the error branch.
                        if (data.getCode().equals("200")) {
                            callback.success(data);
                        } else {
                            // Example: code "500" with message "busy" reports "busy"; code "500"
                            // with an empty or null message falls through to the localized
                            // default.
                            if (!TextUtils.isEmpty(data.getMessage())) {
                                callback.onError(data.getMessage());
                            } else {
                                // The fallback text comes from the Application singleton's
                                // resources, so it follows the app's current locale.
                                callback.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }

    /**
     * 创建供应商分组
     */
    @Override
    public Subscription zmSupplierGroupCreate(RequestCallBack<ZmConsultQueryEntity> callback, RequestBody body) {
        // Same handling as group creation above, aimed at the zmSupplierGroupCreate endpoint.
        return RetrofitManager.getInstance(API_TYPE).zmSupplierGroupCreate(body)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<ZmConsultQueryEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(ZmConsultQueryEntity data) {
                        // The success rule matches the other methods: only the exact string "200"
                        // reaches callback.success.
                        if (data.getCode().equals("200")) {
                            callback.success(data);
                        } else {
                            if (!TextUtils.isEmpty(data.getMessage())) {
                                callback.onError(data.getMessage());
                            } else {
                                callback.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }

    /**
     * 查询供应商分组
     */
    @Override
    public Subscription zmSupplierGroupQuery(RequestCallBack<ZmConsultQueryEntity> callback, RequestBody body) {
        // Calls the zmSupplierQuery endpoint with the caller's body; the result is parsed as
        // ZmConsultQueryEntity, like every other method here.
        return RetrofitManager.getInstance(API_TYPE).zmSupplierQuery(body)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<ZmConsultQueryEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(ZmConsultQueryEntity data) {
                        if (data.getCode().equals("200")) {
                            callback.success(data);
                        } else {
                            if (!TextUtils.isEmpty(data.getMessage())) {
                                callback.onError(data.getMessage());
                            } else {
                                callback.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }

    /**
     * 查询老兵分组
     */
    @Override
    public Subscription zmPioneerGroupQuery(final RequestCallBack<ZmConsultQueryEntity> callback, RequestBody body) {
        // Calls zmPioneerQuery; response handling is identical to the supplier query.
        return RetrofitManager.getInstance(API_TYPE).zmPioneerQuery(body)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<ZmConsultQueryEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(ZmConsultQueryEntity data) {
                        if (data.getCode().equals("200")) {
                            callback.success(data);
                        } else {
                            if (!TextUtils.isEmpty(data.getMessage())) {
                                callback.onError(data.getMessage());
                            } else {
                                callback.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }

    /**
     * 发起咨询
     */
    @Override
    public Subscription zmConsult(final RequestCallBack<ZmConsultQueryEntity> callback, RequestBody body) {
        // Starts a consultation via zmConsult; the transformer is applied before subscribing, so
        // the Observer receives results on whatever schedulers defaultSchedulers configures.
        return RetrofitManager.getInstance(API_TYPE).zmConsult(body).compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<ZmConsultQueryEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(ZmConsultQueryEntity data) {
                        if (data.getCode().equals("200")) {
                            callback.success(data);
                        } else {
                            if (!TextUtils.isEmpty(data.getMessage())) {
                                callback.onError(data.getMessage());
                            } else {
                                callback.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }

    /**
     * 查询咨询记录
     */
    @Override
    public Subscription zmConsultQuery(final RequestCallBack<ZmConsultQueryEntity> callback, RequestBody body) {
        // Fetches records through zmConsultQuery; an error response with an empty message yields
        // the request_failed text rather than an empty string.
        return RetrofitManager.getInstance(API_TYPE).zmConsultQuery(body).compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<ZmConsultQueryEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(ZmConsultQueryEntity data) {
                        if (data.getCode().equals("200")) {
                            callback.success(data);
                        } else {
                            if (!TextUtils.isEmpty(data.getMessage())) {
                                callback.onError(data.getMessage());
                            } else {
                                callback.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}

/*
 * Fetches pioneer account information in two ways: by account id, or by a detail id. Both methods
 * ask RetrofitManager for the service under the same API_TYPE key, apply
 * TransformUtils.defaultSchedulers, and subscribe observers with identical logic. A successful
 * PioneerAccountInfoEntity goes to success. A failed reply reports its first TenantError, or
 * request_failed when there is none, and a thrown error reports only its message. Each call
 * returns its own Subscription, so the two lookups can be cancelled separately.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.PioneerAccountInfoEntity;
import com.dalvavan.mvp.interactor.PioneerAccountInfoInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class PioneerAccountInfoInteractorImpl implements PioneerAccountInfoInteractor<PioneerAccountInfoEntity> {
    /**
     * Single key used by both getPioneerAccountInfo and getPioneerDetail when calling
     * RetrofitManager.getInstance.
     */
    private final String API_TYPE = "pioneerAccountInfo";

    @Inject
    public PioneerAccountInfoInteractorImpl() {
    }

    @Override
    public Subscription getPioneerAccountInfo(final RequestCallBack<PioneerAccountInfoEntity> callback, String accountId) {
        // Looks up by account id through getByAccountId. The returned Subscription lets the caller
        // stop the callback before the reply arrives.
        return RetrofitManager.getInstance(API_TYPE).getByAccountId(accountId).compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<PioneerAccountInfoEntity>() {
                    // Completion is ignored, so the caller relies on success or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures pass only the exception message, never a
                        // code.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(PioneerAccountInfoEntity data) {
                        if (data.isSuccess()){
                            callback.success(data);
                        }else {
                            // Only the first TenantError is used, as a message and code pair; any
                            // later entries are ignored. A null or empty list sends the localized
                            // request_failed string through the one-argument onError.
                            ArrayList<TenantError> errorList = data.getErrors();
                            if (errorList != null && errorList.size() > 0){
                                callback.onError(errorList.get(0).getMessage(), errorList.get(0).getCode());
                            }else {
                                callback.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }

    /**
     * Same callback contract and entity type as getPioneerAccountInfo. The id here is a detail id,
     * not an account id.
     */
    @Override
    public Subscription getPioneerDetail(final RequestCallBack<PioneerAccountInfoEntity> callback, String id) {
        // Calls getDetailById with the id unchanged, under the same key as the account lookup.
        return RetrofitManager.getInstance(API_TYPE).getDetailById(id).compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<PioneerAccountInfoEntity>() {
                    // Left empty; completion is never reported to the callback.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown error is reduced to its message string.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(PioneerAccountInfoEntity data) {
                        if (data.isSuccess()){
                            callback.success(data);
                        }else {
                            // For a failed detail reply, only the first error's message and code
                            // reach the caller. With no errors listed, the generic request_failed
                            // text from resources is used.
                            ArrayList<TenantError> errorList = data.getErrors();
                            if (errorList != null && errorList.size() > 0){
                                callback.onError(errorList.get(0).getMessage(), errorList.get(0).getCode());
                            }else {
                                callback.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}

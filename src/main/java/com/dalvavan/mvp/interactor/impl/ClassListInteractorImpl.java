/*
 * Sends the caller's RequestBody to the getClassList service method, applies the
 * TransformUtils.defaultSchedulers() transformer and reports each ClassListEntity to a
 * RequestCallBack. A true isSuccess hands the entity to success. Otherwise the first TenantError's
 * message and code go to onError, with a localized request_failed string when the error list is
 * null or empty. The returned Subscription is the caller's handle for cancelling.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.ClassListEntity;
import com.dalvavan.mvp.interactor.ClassListInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class ClassListInteractorImpl implements ClassListInteractor<ClassListEntity> {

    /**
     * This value, not the class name, is the key that reaches RetrofitManager.getInstance.
     */
    private final String API_TYPE = "appManageGetTopModel";

    @Inject
    public ClassListInteractorImpl() {
    }

    @Override
    public Subscription getClassList(final RequestCallBack<ClassListEntity> requestCallBack, RequestBody body) {

        return RetrofitManager.getInstance(API_TYPE)
                .getClassList(body)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<ClassListEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the message text of the throwable is forwarded, without any code.
                        requestCallBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(ClassListEntity classListEntity) {
                        if (classListEntity.isSuccess()) {
                            requestCallBack.success(classListEntity);
                        } else {
                            ArrayList<TenantError> tenantErrors = classListEntity.getErrors();
                            // For example, errors [{"denied", c}] report onError("denied", c). An
                            // empty list falls through to request_failed.
                            if (tenantErrors != null && tenantErrors.size() > 0)
                                requestCallBack.onError(tenantErrors.get(0).getMessage(), tenantErrors.get(0).getCode());
                            else
                                requestCallBack.onError(Application.getInstances().getString(R.string.request_failed));
                        }
                    }
                });
    }
}

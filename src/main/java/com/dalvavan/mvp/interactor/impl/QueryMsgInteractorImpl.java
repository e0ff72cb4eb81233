/*
 * Sends a message-list query built from the caller's request body and routes the one response to a
 * RequestCallBack. Only a response whose isSuccess() is true reaches callBack.success. A stream
 * error, an unsuccessful response with error details, and an unsuccessful response without them
 * each end in callBack.onError. The returned Subscription lets the caller stop delivery, for
 * example when its screen goes away.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.SupplierMsgEntity;
import com.dalvavan.mvp.interactor.QueryMsgInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class QueryMsgInteractorImpl implements QueryMsgInteractor<SupplierMsgEntity> {

    private final String API_TYPE = "queryMsgList";

    @Inject
    public QueryMsgInteractorImpl() {
    }
    @Override
    public Subscription queryMsg(RequestCallBack<SupplierMsgEntity> callBack, RequestBody requestBody) {
        return RetrofitManager.getInstance(API_TYPE).queryMsgList(requestBody).compose(TransformUtils.<SupplierMsgEntity>defaultSchedulers()).subscribe(new Observer<SupplierMsgEntity>(){


            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Stream errors arrive here instead of onNext, so only the throwable's message is
                // forwarded, and Throwable.getMessage() may be null.
                callBack.onError(e.getMessage());
            }

            @Override
            public void onNext(SupplierMsgEntity supplierMsgEntity) {
                if (supplierMsgEntity.isSuccess()) {
                    callBack.success(supplierMsgEntity);
                } else {
                    // Only the first error is reported, with both its message and its code. A list
                    // of two errors yields the first one's pair. A null or empty list falls back
                    // to the localized request_failed string, which carries no code.
                    ArrayList<TenantError> tenantErrors = supplierMsgEntity.getErrors();
                    if (tenantErrors != null && tenantErrors.size() > 0) {
                        callBack.onError(tenantErrors.get(0).getMessage(), tenantErrors.get(0).getCode());
                    } else {
                        callBack.onError(Application.getInstances().getString(R.string.request_failed));
                    }
                }
            }


        });
    }
}

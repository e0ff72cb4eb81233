/*
 * Fetches the mark list for one group id and passes the result to a RequestCallBack.
 * getMsgMarkList builds the request, applies the shared transformer and subscribes in one chain,
 * and the returned Subscription is the caller's handle to cancel it. When isSuccess is true, the
 * whole entity is handed on. Otherwise the reply becomes an error message, taken from the reply
 * itself or from a localized fallback.
 */
package com.dalvavan.mvp.interactor.impl;

import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.MarkListEntity;
import com.dalvavan.mvp.interactor.MsgMarkListInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;
import com.tm.trialnet.entity.base.TenantError;

import java.util.ArrayList;
import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class MsgMarkListInteractorImpl implements MsgMarkListInteractor<MarkListEntity> {

    private final String API_TYPE = "msgMarkList";

    @Inject
    public MsgMarkListInteractorImpl() {
    }

    @Override
    public Subscription getMsgMarkList(final RequestCallBack<MarkListEntity> callBack, String hxGroupId) {
        return RetrofitManager.getInstance(API_TYPE).getMsgMarkList(hxGroupId)
                .compose(TransformUtils.<MarkListEntity>defaultSchedulers())
                .subscribe(new Observer<MarkListEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Throwable.getMessage can return null, so the caller may receive a null
                        // message here rather than the fallback text.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(MarkListEntity data) {
                        if (data.isSuccess()) {
                            callBack.success(data);
                        } else {
                            ArrayList<TenantError> errors = data.getErrors();
                            if (errors != null && errors.size() > 0) {
                                // Only the first error counts: a list of [A, B] reports A's
                                // message and code, and B is dropped.
                                callBack.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            } else {
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}

/*
 * Loads subject items through two endpoints, the plain list and the share list. Both go through
 * the RetrofitManager instance keyed by listSubjectItem. The two methods are independent, may be
 * called in any order, and each returns its own Subscription. They share identical result
 * handling: the entity's success flag decides the outcome, a failure reports the first TenantError
 * with its code or a localized fallback, and a stream error is forwarded as its message.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.ListSubjectItemEntity;
import com.dalvavan.mvp.interactor.ListSubjectItemInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class ListSubjectItemInteractorImpl implements ListSubjectItemInteractor<ListSubjectItemEntity> {
    /**
     * Both methods use this one key, so the share request goes through the same manager instance
     * as the plain list request.
     */
    private final String API_TYPE = "listSubjectItem";
    @Inject
    public ListSubjectItemInteractorImpl() {
    }

    @Override
    public Subscription listSubjectItem( final RequestCallBack<ListSubjectItemEntity> callBack) {
        return RetrofitManager.getInstance(API_TYPE).listSubjectItem()
                .compose(TransformUtils.<ListSubjectItemEntity>defaultSchedulers())
                .subscribe(new Observer<ListSubjectItemEntity>() {
                    // Empty because the single response has already been handled in onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure arrives here, and its message may be null.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(ListSubjectItemEntity listSubjectItemEntity) {
                        if (listSubjectItemEntity.isSuccess()) {
                            callBack.success(listSubjectItemEntity);
                        } else {
                            ArrayList<TenantError> errors = listSubjectItemEntity.getErrors();
                            if (errors != null && errors.size() > 0) {
                                // With several errors only the first is reported. For example,
                                // errors [X, Y] yield X's message and code.
                                callBack.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            } else {
                                // Covers a failed entity whose error list is null or empty.
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });

    }

    @Override
    public Subscription shareListSubjectItem(final RequestCallBack<ListSubjectItemEntity> callBack) {
        return RetrofitManager.getInstance(API_TYPE).shareListSubjectItem()
                .compose(TransformUtils.<ListSubjectItemEntity>defaultSchedulers())
                .subscribe(new Observer<ListSubjectItemEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Forwards only the exception message, which may be null.
                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(ListSubjectItemEntity listSubjectItemEntity) {
                        if (listSubjectItemEntity.isSuccess()) {
                            callBack.success(listSubjectItemEntity);
                        } else {
                            ArrayList<TenantError> errors = listSubjectItemEntity.getErrors();
                            if (errors != null && errors.size() > 0) {
                                // Only the first error and its code are forwarded. The size check
                                // guarantees get(0) exists.
                                callBack.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            } else {
                                // Localized request_failed text used when no error entries
                                // accompany the failure.
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });

    }
}

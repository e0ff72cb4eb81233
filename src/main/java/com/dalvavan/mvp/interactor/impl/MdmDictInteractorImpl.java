/*
 * Loads MdmDict data for a dcoOid and hands it to a RequestCallBack. mdmDict forwards dcoOid
 * unchanged to mdmDictByOid on the RetrofitManager service for API_TYPE and applies the
 * TransformUtils default schedulers. It then subscribes an Observer that separates successful
 * entities from server-flagged failures and transport failures.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.MdmDictEntity;
import com.dalvavan.mvp.interactor.MdmDictInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class MdmDictInteractorImpl implements MdmDictInteractor<MdmDictEntity> {
    private final String API_TYPE = "mdmDictByOid";

    @Inject
    public MdmDictInteractorImpl() { }

    /**
     * dcoOid is not checked here; whatever the caller passes goes straight into the request.
     */
    @Override
    public Subscription mdmDict(final RequestCallBack<MdmDictEntity> callback, String dcoOid) {
        return RetrofitManager.getInstance(API_TYPE).mdmDictByOid(dcoOid)
                .compose(TransformUtils.<MdmDictEntity>defaultSchedulers())
                .subscribe(new Observer<MdmDictEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(MdmDictEntity data) {
                            // A response may arrive normally yet carry isSuccess false; the
                            // callback treats that as a failure even though the stream itself
                            // succeeded.
                            if (data.isSuccess()) {
                                callback.success(data);
                            } else {
                                ArrayList<TenantError> errors = data.getErrors();
                                if (errors != null && errors.size() > 0) {
                                    // Only the first TenantError is reported, with both its
                                    // message and its code.
                                    callback.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                                } else {
                                    callback.onError(Application.getInstances().getString(R.string.request_failed));
                                }

                            }
                        }
                });
    }
}

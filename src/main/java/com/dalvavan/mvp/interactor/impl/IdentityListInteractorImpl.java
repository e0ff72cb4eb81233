/*
 * Fetches the identity list without parameters and passes the result to a RequestCallBack. The
 * observable from RetrofitManager is composed with TransformUtils.defaultSchedulers. Its Observer
 * sends a successful entity on unchanged and turns a failed one into an error message, with a code
 * when the server lists one.
 */
package com.dalvavan.mvp.interactor.impl;

import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.IdentityListEntity;
import com.dalvavan.mvp.interactor.IdentityListInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;
import com.tm.trialnet.entity.base.TenantError;

import java.util.ArrayList;
import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class IdentityListInteractorImpl implements IdentityListInteractor<IdentityListEntity> {

    /**
     * Key for RetrofitManager.getInstance on this request.
     */
    private final String API_TYPE = "identityList";

    @Inject
    public IdentityListInteractorImpl() {
    }

    @Override
    public Subscription getIdentityList(final RequestCallBack<IdentityListEntity> callBack) {
        // The Subscription goes back to the caller, who must unsubscribe to stop further
        // callbacks.
        return RetrofitManager.getInstance(API_TYPE).getIdentityList()
                .compose(TransformUtils.<IdentityListEntity>defaultSchedulers())
                .subscribe(new Observer<IdentityListEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(IdentityListEntity data) {
                        // Success is decided only by isSuccess; the errors list is ignored in that
                        // case.
                        if (data.isSuccess()) {
                            callBack.success(data);
                        } else {
                            ArrayList<TenantError> errors = data.getErrors();
                            if (errors != null && errors.size() > 0) {
                                // Only the first error is passed on; for errors [A, B], B is never
                                // reported.
                                callBack.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            } else {
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}

/*
 * Sends a person-info update built from a PersonInfoEntity.DataEntity and reports the reply to a
 * RequestCallBack. RetrofitManager supplies the Observable for this class's key, and
 * TransformUtils.defaultSchedulers is applied. An anonymous Observer turns each reply into success
 * or one error message, and the returned Subscription is how the caller stops delivery.
 */
package com.dalvavan.mvp.interactor.impl;

import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.PersonInfoEntity;
import com.dalvavan.mvp.interactor.UpdatePersonInfoInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.tm.trialnet.entity.base.TenantError;

import java.util.ArrayList;
import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class UpdatePersonInfoInteractorImpl implements UpdatePersonInfoInteractor<BaseErrorEntity> {

    private final String API_TYPE = "updatePersonInfo";

    @Inject
    public UpdatePersonInfoInteractorImpl() {
    }

    @Override
    public Subscription updatePersonInfo(final RequestCallBack<BaseErrorEntity> callBack, PersonInfoEntity.DataEntity personInfoEntity) {
        // The DataEntity object itself goes to updatePersonInfo; no RequestBody is built here.
        return RetrofitManager.getInstance(API_TYPE).updatePersonInfo(personInfoEntity)
                .compose(TransformUtils.<BaseErrorEntity>defaultSchedulers())
                .subscribe(new Observer<BaseErrorEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the message of the Throwable reaches the callback, and it may be
                        // null.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseErrorEntity data) {
                        // isSuccess false with errors [A, B] reports A's message and code; a null
                        // or empty list reports the request_failed string without a code.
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
}

/*
 * Looks up a list of dictionary entries by a code string and delivers the TestTagListEntity to a
 * RequestCallBack. The type argument is used as that dictionary code. The response passes through
 * the shared scheduler transformer. A successful entity goes to success, a failed one reports its
 * first server error with message and code, and an exception from the request reports only its
 * message.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.TestTagListEntity;
import com.dalvavan.mvp.interactor.TestTagListInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class TestTagListInteractorImpl implements TestTagListInteractor<TestTagListEntity> {

    @Inject
    public TestTagListInteractorImpl() {
    }

    /**
     * Key for RetrofitManager.getInstance that selects the client for the dictionary lookup.
     */
    private final String API_TYPE = "testTagList";
    /**
     * The returned Subscription is the caller's handle for cancelling delivery to the callback.
     */
    @Override
    public Subscription getTestTagList(final RequestCallBack<TestTagListEntity> callback, String type) {
        return RetrofitManager.getInstance(API_TYPE).getDictEntryListByCode(type)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<TestTagListEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(TestTagListEntity data) {
                        if (data.isSuccess()){
                            callback.success(data);
                        }else {
                            ArrayList<TenantError> errors = data.getErrors();
                            // With errors [A, B] the caller gets A's message and code only. A null
                            // or empty list produces the generic request_failed string.
                            if (errors !=null && errors.size() > 0){
                                callback.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            }else {
                                callback.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }

}

/*
 * Posts a request body to the remark-list endpoint and reports the one response through a
 * RequestCallBack. Unlike the isSuccess-based interactors, success here means a response code
 * string equal to "200". Any other code, and any stream error, reaches callBack.onError with a
 * message only, never a code.
 */
package com.dalvavan.mvp.interactor.impl;

import android.text.TextUtils;

import com.hyphenate.easeui.model.RemarkListEntity;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.RemarkListInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class RemarkListInteractorImpl implements RemarkListInteractor<RemarkListEntity> {

    private final String API_TYPE = "remarkList";
    @Inject
    public RemarkListInteractorImpl() {
    }


    @Override
    public Subscription getRemarkList(RequestCallBack<RemarkListEntity> callBack, RequestBody requestBody) {
        return RetrofitManager.getInstance(API_TYPE).remarkList(requestBody).compose(TransformUtils.<RemarkListEntity>defaultSchedulers()).subscribe(new Observer<RemarkListEntity>() {
            @Override
            public void onNext(RemarkListEntity data) {
                // The literal comes first, so a null code falls to the error branch instead of
                // throwing.
                if ("200".equals(data.getCode())) {
                    callBack.success(data);
                } else {
                    // TextUtils.isEmpty treats null and "" alike. A code of "500" with an empty
                    // message therefore ends in the localized request_failed text.
                    if (!TextUtils.isEmpty(data.getMessage())) {
                        callBack.onError(data.getMessage());
                    } else {
                        callBack.onError(Application.getInstances().getString(R.string.request_failed));
                    }
                }

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e.getMessage());
            }
        });
    }
}

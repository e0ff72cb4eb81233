/*
 * Fetches an account info list as a GroupMemberListEntity from a request body built by the caller.
 * Unlike its siblings, it judges success by the reply's code string rather than an isSuccess flag.
 * On failure it reports the reply's own message, without an error code.
 */
package com.dalvavan.mvp.interactor.impl;

import android.text.TextUtils;

import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.GroupMemberListEntity;
import com.dalvavan.mvp.interactor.AccountInfoListInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import javax.inject.Inject;

import okhttp3.RequestBody;
import rx.Observer;
import rx.Subscription;

public class AccountInfoListInteractorImpl implements AccountInfoListInteractor<GroupMemberListEntity> {

    private final String API_TYPE = "accountInfoList";

    @Inject
    public AccountInfoListInteractorImpl() {
    }

    @Override
    public Subscription getAccountInfoList(final RequestCallBack<GroupMemberListEntity> callBack, RequestBody body) {
        return RetrofitManager.getInstance(API_TYPE).getAccountInfoList(body)
                .compose(TransformUtils.<GroupMemberListEntity>defaultSchedulers())
                .subscribe(new Observer<GroupMemberListEntity>() {
                    // Completion is ignored; the callback hears only through onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(GroupMemberListEntity data) {
                        // Success requires the code to be exactly "200". A null code, "0" or "
                        // 200" all take the error branch, because equals compares the literal
                        // against the reply's string.
                        if ("200".equals(data.getCode())) {
                            callBack.success(data);
                        } else {
                            // TextUtils.isEmpty treats both null and "" as empty, so either one
                            // falls back to the request_failed resource.
                            if (!TextUtils.isEmpty(data.getMessage())) {
                                callBack.onError(data.getMessage());
                            } else {
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}

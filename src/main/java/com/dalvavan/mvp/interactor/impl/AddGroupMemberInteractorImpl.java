/*
 * Asks the server to add a member to a group identified by hxGroupId and reports the result to a
 * RequestCallBack. Unlike the isSuccess-based interactors, this one treats a response as
 * successful only when its code string is exactly "200". On any other code it sends the response's
 * own message, or the localized request_failed text when that message is empty.
 */
package com.dalvavan.mvp.interactor.impl;

import android.text.TextUtils;

import com.tm.trialnet.entity.base.UpperBaseEntity;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.AddGroupMemberInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class AddGroupMemberInteractorImpl implements AddGroupMemberInteractor<UpperBaseEntity> {

    /**
     * Passed to RetrofitManager.getInstance for the request.
     */
    private final String API_TYPE = "addGroupMember";

    @Inject
    public AddGroupMemberInteractorImpl() {
    }

    @Override
    public Subscription addGroupMember(final RequestCallBack<UpperBaseEntity> callback, String hxGroupId) {

        return RetrofitManager.getInstance(API_TYPE).addGroupMember(hxGroupId)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<UpperBaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream failures forward getMessage(), which can be null.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(UpperBaseEntity baseEntity) {
                        // Writing the literal first keeps this free of a NullPointerException when
                        // getCode() is null, and a code such as "201" or null counts as failure.
                        if ("200".equals(baseEntity.getCode())) {
                            callback.success(baseEntity);
                        } else {
                            // TextUtils.isEmpty treats both null and "" as empty, so either one
                            // leads to the generic text.
                            if (!TextUtils.isEmpty(baseEntity.getMessage())) {
                                callback.onError(baseEntity.getMessage());
                            } else {
                                callback.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}

/*
 * Requests a list of popular teachers, limited by a size argument, and routes the outcome to a
 * RequestCallBack. The RetrofitManager observable is given the shared scheduler transformer and
 * subscribed immediately. Its observer splits results into success() for entities whose
 * isSuccess() is true, and onError otherwise. The error carries the first server error's message
 * and code, or a localized fallback. The caller may keep the returned Subscription to cancel.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.HotTeacherEntity;
import com.dalvavan.mvp.interactor.HotTeacherInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class HotTeacherInteractorImpl implements HotTeacherInteractor<HotTeacherEntity> {
    /**
     * Name passed to RetrofitManager.getInstance for this call.
     */
    private final String API_TYPE = "getTopPopLectureInfo";

    @Inject
    public HotTeacherInteractorImpl() {
    }

    @Override
    public Subscription getHotTeacher(RequestCallBack<HotTeacherEntity> callBack, int size) {
        // size is forwarded unchanged. Zero or negative values are not checked here.
        return RetrofitManager.getInstance(API_TYPE).getHotTeacher(size)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<HotTeacherEntity>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the message is forwarded, and it is null for exceptions constructed
                        // without one.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(HotTeacherEntity hotTeacherEntity) {
                        if (hotTeacherEntity.isSuccess()) {
                            callBack.success(hotTeacherEntity);
                        } else {
                            // Only the first error is used. A null or empty list gives the
                            // localized request_failed text instead.
                            ArrayList<TenantError> errors = hotTeacherEntity.getErrors();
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

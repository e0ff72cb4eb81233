/*
 * Fetches the main rule configuration and reports the outcome through a RequestCallBack.
 * getMainRuleConfig calls queryMainRuleConfig on the RetrofitManager instance for API_TYPE,
 * applies the shared TransformUtils scheduler transformer, and subscribes an Observer. That
 * Observer sends a successful payload to success and sends any transport or server-reported
 * failure to onError.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.MainRuleConfigEntity;
import com.dalvavan.mvp.interactor.MainRuleConfigInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class MainRuleConfigInteractorImpl implements MainRuleConfigInteractor<MainRuleConfigEntity> {
    private final String API_TYPE = "queryMainRuleConfig";

    @Inject
    public MainRuleConfigInteractorImpl() { }

    @Override
    public Subscription getMainRuleConfig(final RequestCallBack<MainRuleConfigEntity> callback) {
        // Returns the live Subscription; once the caller unsubscribes, RxJava delivers no more
        // events to this Observer, so the callback stays silent.
        return RetrofitManager.getInstance(API_TYPE).queryMainRuleConfig()
                .compose(TransformUtils.<MainRuleConfigEntity>defaultSchedulers())
                .subscribe(new Observer<MainRuleConfigEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Throwable.getMessage may return null, so the callback can receive a null
                        // message.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(MainRuleConfigEntity data) {
                            if (data.isSuccess()) {
                                callback.success(data);
                            } else {
                                ArrayList<TenantError> errors = data.getErrors();
                                // A null or empty error list takes the generic request_failed
                                // text; given two errors, only the first one's message and code
                                // are reported.
                                if (errors != null && errors.size() > 0) {
                                    callback.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                                } else {
                                    callback.onError(Application.getInstances().getString(R.string.request_failed));
                                }

                            }
                        }
                });
    }
}

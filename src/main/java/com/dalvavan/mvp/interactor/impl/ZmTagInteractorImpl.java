/*
 * Fetches tags for an integer type through the RetrofitManager keyed by "zmTag" and reports the
 * outcome to a RequestCallBack. Unlike the body-based interactors, this request takes only that
 * int, and success follows the entity's isSuccess flag.
 */
package com.dalvavan.mvp.interactor.impl;

import android.text.TextUtils;

import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.ZmTagEntity;
import com.dalvavan.mvp.interactor.ZmTagInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class ZmTagInteractorImpl implements ZmTagInteractor<ZmTagEntity> {

    private final String API_TYPE = "zmTag";

    @Inject
    public ZmTagInteractorImpl() {
    }

    /**
     * 标签查询相关
     */
    @Override
    public Subscription getZmTag(final RequestCallBack<ZmTagEntity> callback, int type) {
        // The type value is passed to getZmTag unchanged; the returned Subscription lets the
        // caller stop the callback.
        return RetrofitManager.getInstance(API_TYPE).getZmTag(type).compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<ZmTagEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures that occur before a response arrives reach the callback only as
                        // message text.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(ZmTagEntity data) {
                        if (data.isSuccess()) {
                            callback.success(data);
                        } else {
                            // The message is read once into a local; a non-empty one is forwarded,
                            // while null or empty uses the request_failed resource.
                            String message = data.getMessage();
                            if (!TextUtils.isEmpty(message)) {
                                callback.onError(message);
                            } else {
                                callback.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}

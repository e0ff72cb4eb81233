/*
 * Requests the star body list and converts the reply into RequestCallBack calls. getStarBody sends
 * the request body through the starBodyList call of the RetrofitManager picked by API_TYPE,
 * applies the default schedulers, and subscribes. A success flag routes the whole entity to
 * success, and anything else goes to onError.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.StarBodyEntity;
import com.dalvavan.mvp.interactor.StarBodyInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class StarBodyInteractorImpl implements StarBodyInteractor<StarBodyEntity> {

	private final String API_TYPE = "starBodyList";

	@Inject
	public StarBodyInteractorImpl() {
	}

	@Override
	public Subscription getStarBody(final RequestCallBack<StarBodyEntity> callBack, RequestBody requestBody) {
		// The caller keeps the returned Subscription and unsubscribes to stop later callbacks.
		return RetrofitManager.getInstance(API_TYPE)
				.starBodyList(requestBody)
				.compose(TransformUtils.defaultSchedulers())
				.subscribe(new Observer<StarBodyEntity>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						// Covers failures before a response entity exists; the forwarded message
						// can be null.
						callBack.onError(e.getMessage());
					}

					@Override
					public void onNext(StarBodyEntity data) {
						if (data.isSuccess()) {
							callBack.success(data);
						} else {
							ArrayList<TenantError> errors = data.getErrors();
							// A failed entity reports the first TenantError's message and code;
							// when errors is null or empty, the localized request_failed message
							// is sent without a code.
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

/*
 * Fetches the star account list and reports the result to a RequestCallBack. getStarAccount posts
 * the caller's request body through the starAccountList call of the RetrofitManager selected by
 * API_TYPE, applies the default schedulers, and subscribes an observer. A successful entity goes
 * to success as is, and a failed one goes to onError.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.StarAccountEntity;
import com.dalvavan.mvp.interactor.StarAccountInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class StarAccountInteractorImpl implements StarAccountInteractor<StarAccountEntity> {

	private final String API_TYPE = "starAccountList";

	@Inject
	public StarAccountInteractorImpl() {
	}

	@Override
	public Subscription getStarAccount(final RequestCallBack<StarAccountEntity> callBack, RequestBody requestBody) {
		// The Subscription is returned so the caller can unsubscribe, for example when its screen
		// closes, and stop further callbacks.
		return RetrofitManager.getInstance(API_TYPE)
				.starAccountList(requestBody)
				.compose(TransformUtils.defaultSchedulers())
				.subscribe(new Observer<StarAccountEntity>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						// Receives request or parsing failures; the message passed on may be null.
						callBack.onError(e.getMessage());
					}

					@Override
					public void onNext(StarAccountEntity data) {
						if (data.isSuccess()) {
							callBack.success(data);
						} else {
							ArrayList<TenantError> errors = data.getErrors();
							// Only the first server error is surfaced, with its code, so [A, B]
							// reports A; a null or empty error list yields the generic
							// request_failed text instead.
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

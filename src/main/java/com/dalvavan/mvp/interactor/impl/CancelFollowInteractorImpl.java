/*
 * Sends a cancelFollow request for an account id and reports the outcome through a
 * RequestCallBack. It runs through the RetrofitManager instance keyed by API_TYPE with
 * TransformUtils' default schedulers applied. Unlike a TenantError list, the error detail here is
 * the single message on a BaseErrorEntity.
 */
package com.dalvavan.mvp.interactor.impl;

import android.text.TextUtils;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.CancelFollowInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class CancelFollowInteractorImpl implements CancelFollowInteractor<BaseErrorEntity> {
	private final String API_TYPE = "cancelFollow";

	@Inject
	public CancelFollowInteractorImpl() {

	}

	@Override
	public Subscription cancelFollow(final RequestCallBack<BaseErrorEntity> callback, String accountId) {
		return RetrofitManager.getInstance(API_TYPE).cancelFollow(accountId)
				.compose(TransformUtils.defaultSchedulers())
				.subscribe(new Observer<BaseErrorEntity>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						// The stream ends on failure here; only e.getMessage(), which may be null,
						// is forwarded.
						callback.onError(e.getMessage());
					}

					@Override
					public void onNext(BaseErrorEntity response) {
						if (response.isSuccess()){
							callback.success(response);
						}else {
							// TextUtils.isEmpty treats both null and "" as empty, so either case
							// uses the request_failed string resource. Any non-empty server
							// message is passed on without an error code.
							String message = response.getMessage();
							if (!TextUtils.isEmpty(message)){
								callback.onError(message);
							}else {
								callback.onError(Application.getInstances().getString(R.string.request_failed));
							}
						}
					}
				});
	}
}

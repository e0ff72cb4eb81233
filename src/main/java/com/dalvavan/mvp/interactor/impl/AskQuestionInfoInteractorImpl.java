/*
 * Sends a request body for askQuestionInfo and reports the result through a RequestCallBack. The
 * RetrofitManager instance keyed by API_TYPE performs the call, with TransformUtils' default
 * schedulers applied. The subscribed observer turns each response into a success or error
 * callback, and the returned Subscription allows cancelling the request.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.AskQuestionInfoEntity;
import com.dalvavan.mvp.interactor.AskQuestionInfoInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class AskQuestionInfoInteractorImpl implements AskQuestionInfoInteractor<AskQuestionInfoEntity> {
	private final String API_TYPE = "askQuestionInfo";

	@Inject
	public AskQuestionInfoInteractorImpl() {

	}

	@Override
	public Subscription askQuestionInfo(final RequestCallBack<AskQuestionInfoEntity> callback, RequestBody body) {
		return RetrofitManager.getInstance(API_TYPE).askQuestionInfo(body)
				.compose(TransformUtils.defaultSchedulers())
				.subscribe(new Observer<AskQuestionInfoEntity>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						// The stream ends on any failure; only e.getMessage() is forwarded, and it
						// can be null.
						callback.onError(e.getMessage());
					}

					@Override
					public void onNext(AskQuestionInfoEntity response) {
						if (response.isSuccess()) {
							callback.success(response);
						} else {
							// Only the first TenantError's message and code are reported. When
							// errors are null or empty, the fallback is the request_failed string
							// resource, sent without a code.
							ArrayList<TenantError> errorList = response.getErrors();
							if (errorList != null && errorList.size() > 0)
								callback.onError(errorList.get(0).getMessage(), errorList.get(0).getCode());
							else
								callback.onError(Application.getInstances().getString(R.string.request_failed));
						}
					}
				});
	}
}

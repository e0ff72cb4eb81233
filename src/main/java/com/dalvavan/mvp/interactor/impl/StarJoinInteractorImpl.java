/*
 * Sends a request to join the star body given by id and reports the outcome through a
 * RequestCallBack. starJoin passes starBodyId to the starJoin call of the RetrofitManager picked
 * by API_TYPE. Unlike the list interactors, a failure here is explained by the entity's single
 * message field, not by a list of errors.
 */
package com.dalvavan.mvp.interactor.impl;

import android.text.TextUtils;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.StarJoinInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class StarJoinInteractorImpl implements StarJoinInteractor<BaseErrorEntity> {

	private final String API_TYPE = "joinStar";

	@Inject
	public StarJoinInteractorImpl() {
	}

	@Override
	public Subscription starJoin(final RequestCallBack<BaseErrorEntity> callBack, String starBodyId) {
		// The returned Subscription lets the caller cancel, so no callback fires afterwards.
		return RetrofitManager.getInstance(API_TYPE)
				.starJoin(starBodyId)
				.compose(TransformUtils.defaultSchedulers())
				.subscribe(new Observer<BaseErrorEntity>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						callBack.onError(e.getMessage());
					}

					@Override
					public void onNext(BaseErrorEntity data) {
						if (data.isSuccess()) {
							callBack.success(data);
						} else {
							String message = data.getMessage();
							// TextUtils.isEmpty treats both null and a zero-length message as
							// missing, so either one falls back to the request_failed string;
							// onError then carries no code.
							if (!TextUtils.isEmpty(message)) {
								callBack.onError(message);
							} else {
								callBack.onError(Application.getInstances().getString(R.string.request_failed));
							}
						}
					}
				});
	}

}

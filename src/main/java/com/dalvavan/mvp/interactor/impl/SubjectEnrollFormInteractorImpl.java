/*
 * Retrieves the enabled subject enroll form and reports it to a RequestCallBack.
 * getSubjectEnrollForm takes no request parameters: it calls getEnableSubjectEnrollForm on the
 * RetrofitManager chosen by API_TYPE, applies the default schedulers, and subscribes an observer.
 * The observer passes a successful entity to success and turns a failed one into an onError call.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.SubjectEnrollFormEntity;
import com.dalvavan.mvp.interactor.SubjectEnrollFormInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class SubjectEnrollFormInteractorImpl implements SubjectEnrollFormInteractor<SubjectEnrollFormEntity> {
	private final String API_TYPE = "getEnableSubjectEnrollForm";

	@Inject
	public SubjectEnrollFormInteractorImpl() {
	}

	@Override
	public Subscription getSubjectEnrollForm(final RequestCallBack<SubjectEnrollFormEntity> callBack) {
		// The returned Subscription must be kept by the caller if it needs to cancel the request
		// and prevent later callbacks.
		return RetrofitManager.getInstance(API_TYPE)
				.getEnableSubjectEnrollForm()
				.compose(TransformUtils.defaultSchedulers())
				.subscribe(new Observer<SubjectEnrollFormEntity>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						// Catches failures before any entity arrives; the message handed on may be
						// null.
						callBack.onError(e.getMessage());
					}

					@Override
					public void onNext(SubjectEnrollFormEntity data) {
						if (data.isSuccess()) {
							callBack.success(data);
						} else {
							ArrayList<TenantError> errors = data.getErrors();
							// A failed form reply reports the first TenantError's message and
							// code, so [A, B] yields A; a null or empty list falls back to
							// request_failed with no code.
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

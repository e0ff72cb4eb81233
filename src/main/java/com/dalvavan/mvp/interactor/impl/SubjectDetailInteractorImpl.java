/*
 * Fetches the detail of one subject, together with its project data, and reports the result to a
 * RequestCallBack. getSubjectDetail passes subjectId to the subjectDetailAndProject call of the
 * RetrofitManager chosen by API_TYPE, applies the default schedulers, and subscribes an observer.
 * The observer routes a successful entity to success and a failed one to onError.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.SubjectDetailEntity;
import com.dalvavan.mvp.interactor.SubjectDetailInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class SubjectDetailInteractorImpl implements SubjectDetailInteractor<SubjectDetailEntity> {
	private final String API_TYPE = "subjectDetailAndProject";

	@Inject
	public SubjectDetailInteractorImpl() {
	}

	@Override
	public Subscription getSubjectDetail(final RequestCallBack<SubjectDetailEntity> callBack, String subjectId) {
		// Returns the live Subscription; unsubscribing it stops delivery to callBack.
		return RetrofitManager.getInstance(API_TYPE)
				.subjectDetailAndProject(subjectId)
				.compose(TransformUtils.defaultSchedulers())
				.subscribe(new Observer<SubjectDetailEntity>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						// Used for failures without a response entity; getMessage may be null and
						// is forwarded as is.
						callBack.onError(e.getMessage());
					}

					@Override
					public void onNext(SubjectDetailEntity data) {
						if (data.isSuccess()) {
							callBack.success(data);
						} else {
							ArrayList<TenantError> errors = data.getErrors();
							// For errors [A, B] the callback gets A's message and code only; a
							// null or empty list sends the localized request_failed text without a
							// code.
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

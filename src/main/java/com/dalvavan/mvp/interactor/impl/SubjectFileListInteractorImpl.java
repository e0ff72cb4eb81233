/*
 * Loads a subject's file list in two ways and reports the result through a RequestCallBack.
 * getSubjectFileList sends subject and project ids to the two-argument subjectFileList call, while
 * getSubjectFileListPost sends a prepared request body to subjectFileListPost. Both use the
 * RetrofitManager chosen by the same API_TYPE, apply the default schedulers, and handle the reply
 * identically. So any change to the error mapping must be made in both observers.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.SubjectFileListEntity;
import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.SubjectFileListInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class SubjectFileListInteractorImpl implements SubjectFileListInteractor<SubjectFileListEntity> {

	private final String API_TYPE = "subjectFileList";

	@Inject
	public SubjectFileListInteractorImpl() {
	}

	@Override
	public Subscription getSubjectFileList(final RequestCallBack<SubjectFileListEntity> callBack, String subjectId, String projectId) {
		// Both ids are passed through unchecked; the returned Subscription lets the caller cancel
		// and stop callbacks.
		return RetrofitManager.getInstance(API_TYPE)
				.subjectFileList(subjectId, projectId)
				.compose(TransformUtils.defaultSchedulers())
				.subscribe(new Observer<SubjectFileListEntity>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						// Receives failures before any entity exists; the forwarded message may be
						// null.
						callBack.onError(e.getMessage());
					}

					@Override
					public void onNext(SubjectFileListEntity data) {
						if (data.isSuccess()) {
							callBack.success(data);
						} else {
							ArrayList<TenantError> errors = data.getErrors();
							// For errors [A, B] only A's message and code reach the callback; a
							// null or empty list sends request_failed without a code.
							if (errors != null && errors.size() > 0) {
								callBack.onError(errors.get(0).getMessage(), errors.get(0).getCode());
							} else {
								callBack.onError(Application.getInstances().getString(R.string.request_failed));
							}
						}
					}
				});
	}

	@Override
	public Subscription getSubjectFileListPost(final RequestCallBack<SubjectFileListEntity> callBack, RequestBody requestBody) {
		// Same flow as getSubjectFileList, but the parameters travel in requestBody, which the
		// caller builds.
		return RetrofitManager.getInstance(API_TYPE)
				.subjectFileListPost(requestBody)
				.compose(TransformUtils.defaultSchedulers())
				.subscribe(new Observer<SubjectFileListEntity>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						callBack.onError(e.getMessage());
					}

					@Override
					public void onNext(SubjectFileListEntity data) {
						if (data.isSuccess()) {
							callBack.success(data);
						} else {
							ArrayList<TenantError> errors = data.getErrors();
							// Mirrors the handling in getSubjectFileList: the first error wins,
							// and a null or empty list falls back to request_failed.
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

/*
 * Loads the file list of one subject and reports it through a RequestCallBack. getSubjectFile
 * passes subjectId to the single-argument subjectFileList call of the RetrofitManager chosen by
 * API_TYPE, applies the default schedulers, and subscribes an observer. The observer forwards
 * success or converts a failed reply into onError.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.FileEntity;
import com.dalvavan.mvp.interactor.SubjectFileInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class SubjectFileInteractorImpl implements SubjectFileInteractor<FileEntity> {

	private final String API_TYPE = "subjectFileListV2";

	@Inject
	public SubjectFileInteractorImpl() {
	}

	@Override
	public Subscription getSubjectFile(final RequestCallBack<FileEntity> callBack, String subjectId) {
		// The returned Subscription lets the caller unsubscribe and stop further callbacks.
		return RetrofitManager.getInstance(API_TYPE)
				.subjectFileList(subjectId)
				.compose(TransformUtils.defaultSchedulers())
				.subscribe(new Observer<FileEntity>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						// Handles failures without an entity; getMessage may be null.
						callBack.onError(e.getMessage());
					}

					@Override
					public void onNext(FileEntity data) {
						if (data.isSuccess()) {
							callBack.success(data);
						} else {
							ArrayList<TenantError> errors = data.getErrors();
							// Only the first error is reported, so [A, B] gives A's message and
							// code; a null or empty list gives the request_failed text with no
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

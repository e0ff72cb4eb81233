/*
 * Loads the site app menu from the network and reports the outcome to a RequestCallBack.
 * getSiteMenu sends the caller's request body to the getSiteMenu call of the RetrofitManager
 * chosen by API_TYPE, applies the default schedulers, and subscribes an observer that maps each
 * response to a success or error callback.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.SiteMenuEntity;
import com.dalvavan.mvp.interactor.SiteMenuInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class SiteMenuInteractorImpl implements SiteMenuInteractor<SiteMenuEntity> {

	private final String API_TYPE = "getSiteAppMenu";

	@Inject
	public SiteMenuInteractorImpl() {
	}

	@Override
	public Subscription getSiteMenu(final RequestCallBack<SiteMenuEntity> callBack, RequestBody requestBody) {
		return RetrofitManager.getInstance(API_TYPE)
				.getSiteMenu(requestBody)
				.compose(TransformUtils.defaultSchedulers())
				.subscribe(new Observer<SiteMenuEntity>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						// Network or parsing failures land here; getMessage may be null and is
						// passed on unchanged.
						callBack.onError(e.getMessage());
					}

					@Override
					public void onNext(SiteMenuEntity data) {
						if (data.isSuccess()) {
							callBack.success(data);
						} else {
							ArrayList<TenantError> errors = data.getErrors();
							// With errors [A, B] only A's message and code are reported; a null or
							// empty list falls back to the request_failed string with no code.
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

/*
 * Presenter that loads the preference app list. The request carries no arguments beyond this
 * presenter as callback; the interactor returns a subscription that is stored in mSubscription. On
 * success the base class handles the PreferenceAppEntity first, then the view's completion method
 * receives it.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.PreferenceAppEntity;
import com.dalvavan.mvp.interactor.PreferenceAppListInteractor;
import com.dalvavan.mvp.interactor.impl.PreferenceAppListInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.PreferenceAppListView;

import javax.inject.Inject;

public class PreferenceAppListPresenterImpl extends BasePresenterImpl<PreferenceAppListView, PreferenceAppEntity> {

    private final String API_TYPE = "getPreferenceAppList";
    private PreferenceAppListInteractor mPreferenceAppListInteractorImpl;

    @Inject
    public PreferenceAppListPresenterImpl(PreferenceAppListInteractorImpl PreferenceAppListInteractor) {
        mPreferenceAppListInteractorImpl = PreferenceAppListInteractor;
        // Stores the API_TYPE tag in the inherited reqType field during construction.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // Tells the base class which entity class this presenter handles.
        super.beforeRequest(PreferenceAppEntity.class);
    }

    public void getPreferenceAppList() {
        // Each call overwrites mSubscription, keeping only the latest request.
        mSubscription = mPreferenceAppListInteractorImpl.getPreferenceAppList(this);
    }

    @Override
    public void success(PreferenceAppEntity data) {
        super.success(data);
        // mView is dereferenced here, so it must be attached before success is called back.
        mView.getPreferenceAppListCompleted(data);
    }
}

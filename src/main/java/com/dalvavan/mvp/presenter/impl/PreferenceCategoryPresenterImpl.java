/*
 * Presenter that fetches course categories for a preference id. getPreferenceCategory passes the
 * id and this presenter to the interactor and keeps the returned subscription in the inherited
 * mSubscription. When success is called back, the base class processes the
 * PreferenceCategoryEntity, and then the view receives it through getPreferenceCategoryCompleted.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.PreferenceCategoryEntity;
import com.dalvavan.mvp.interactor.PreferenceCategoryInteractor;
import com.dalvavan.mvp.interactor.impl.PreferenceCategoryInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.PreferenceCategoryView;

import javax.inject.Inject;

public class PreferenceCategoryPresenterImpl extends BasePresenterImpl<PreferenceCategoryView, PreferenceCategoryEntity> {

    private final String API_TYPE = "getPreferenceCourseCategoryList";
    private PreferenceCategoryInteractor mPreferenceCategoryInteractorImpl;

    @Inject
    public PreferenceCategoryPresenterImpl(PreferenceCategoryInteractorImpl PreferenceCategoryInteractor) {
        mPreferenceCategoryInteractorImpl = PreferenceCategoryInteractor;
        // Stores the API_TYPE tag in the inherited reqType field.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // Supplies the entity class to the base class ahead of the request.
        super.beforeRequest(PreferenceCategoryEntity.class);
    }

    public void getPreferenceCategory(String preferenceId) {
        // The preference id is forwarded unchanged; a new call replaces the stored subscription.
        mSubscription = mPreferenceCategoryInteractorImpl.getPreferenceCategory(this, preferenceId);
    }

    @Override
    public void success(PreferenceCategoryEntity data) {
        super.success(data);
        // Requires mView to be attached when the interactor reports success.
        mView.getPreferenceCategoryCompleted(data);
    }
}

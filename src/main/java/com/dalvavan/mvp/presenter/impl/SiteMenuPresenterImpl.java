/*
 * Presenter that loads the site menu: getSiteMenu sends a RequestBody through the interactor and
 * keeps the subscription, and success hands the SiteMenuEntity to the view. Its reqType key is
 * getSiteAppMenu, set in the constructor, and beforeRequest registers SiteMenuEntity with the base
 * presenter.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.SiteMenuEntity;
import com.dalvavan.mvp.interactor.SiteMenuInteractor;
import com.dalvavan.mvp.interactor.impl.SiteMenuInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.SiteMenuView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class SiteMenuPresenterImpl extends BasePresenterImpl<SiteMenuView, SiteMenuEntity> {

    /**
     * This key, not the class name, is what ends up in reqType.
     */
    private final String API_TYPE = "getSiteAppMenu";
    private SiteMenuInteractor mSiteMenuInteractorImpl;

    @Inject
    public SiteMenuPresenterImpl(SiteMenuInteractorImpl SiteMenuInteractor) {
        mSiteMenuInteractorImpl = SiteMenuInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(SiteMenuEntity.class);
    }

    public void getSiteMenu(RequestBody requestBody) {
        mSubscription = mSiteMenuInteractorImpl.getSiteMenu(this, requestBody);
    }

    @Override
    public void success(SiteMenuEntity data) {
        super.success(data);
        mView.getSiteMenuCompleted(data);
    }
}

/*
 * Loads page script configuration and hands it to a PageConfigView. The constructor stores the
 * interactor and sets the inherited request label. getPageConfig starts the request, with this
 * presenter acting as its callback. success then passes the resulting PageConfigEntity to the base
 * presenter first, and to the view second.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.PageConfigEntity;
import com.dalvavan.mvp.interactor.PageConfigInteractor;
import com.dalvavan.mvp.interactor.impl.PageConfigInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.PageConfigView;

import javax.inject.Inject;

public class PageConfigPresenterImpl extends BasePresenterImpl<PageConfigView, PageConfigEntity> {
    private final String API_TYPE = "pageScriptConfig";
    private PageConfigInteractor mPageConfigInteractorImpl;

    @Inject
    public PageConfigPresenterImpl(PageConfigInteractorImpl PageConfigInteractor) {
        mPageConfigInteractorImpl = PageConfigInteractor;
        // reqType is inherited from the base presenter and is fixed here to this class's label.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(PageConfigEntity.class);
    }

    public void getPageConfig() {
        // Assigning the returned subscription replaces any earlier reference, so the field holds
        // only the most recent request.
        mSubscription = mPageConfigInteractorImpl.getPageConfig(this);
    }

    @Override
    public void success(PageConfigEntity data) {
        super.success(data);
        mView.getPageConfig(data);
    }
}

/*
 * Presenter that requests tag data for a given integer type through its interactor. It reports the
 * ZmTagEntity result to the view through getZmTagCompleted, after the base presenter's own success
 * handling.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.ZmTagEntity;
import com.dalvavan.mvp.interactor.ZmTagInteractor;
import com.dalvavan.mvp.interactor.impl.ZmTagInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.ZmTagView;

import javax.inject.Inject;

public class ZmTagPresenterImpl extends BasePresenterImpl<ZmTagView, ZmTagEntity> {

    private final String API_TYPE = "zmTag";
    private ZmTagInteractor mZmTagInteractorImpl;

    @Inject
    public ZmTagPresenterImpl(ZmTagInteractorImpl ZmTagInteractor) {
        mZmTagInteractorImpl = ZmTagInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(ZmTagEntity.class);
    }

    public void getZmTag(int type) {
        // The type value is passed through unchanged, and each call replaces the stored
        // subscription handle.
        mSubscription = mZmTagInteractorImpl.getZmTag(this, type);
    }

    @Override
    public void success(ZmTagEntity data) {
        super.success(data);
        mView.getZmTagCompleted(data);
    }
}

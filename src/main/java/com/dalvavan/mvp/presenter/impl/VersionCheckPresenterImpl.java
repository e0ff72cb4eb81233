/*
 * Presenter that asks the server for version information and passes the VersionCheckEntity result
 * to the view. versionCheck picks the production or test request from the running package name and
 * rewrites reqType to match. success runs the base handler before the view.
 */
package com.dalvavan.mvp.presenter.impl;

import android.content.Context;

import com.dalvavan.mvp.entity.VersionCheckEntity;
import com.dalvavan.mvp.interactor.VersionCheckInteractor;
import com.dalvavan.mvp.interactor.impl.VersionCheckInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.VersionCheckView;

import javax.inject.Inject;

public class VersionCheckPresenterImpl extends BasePresenterImpl<VersionCheckView, VersionCheckEntity> {

    private final String API_TYPE = "productCheckVersion";
    private VersionCheckInteractor mVersionCheckInteractorImpl;

    @Inject
    public VersionCheckPresenterImpl(VersionCheckInteractorImpl VersionCheckInteractor) {
        mVersionCheckInteractorImpl = VersionCheckInteractor;
        // This is only a starting tag, because versionCheck overwrites reqType on every call.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(VersionCheckEntity.class);
    }

    /**
     * 正式包(com.dalvavan)查正式版本,test/uat 包查测试版本;reqType 随之变为 productCheckVersion / testCheckVersion。
     */
    public void versionCheck(Context context) {
        // Only an exact match counts. With the package "com.dalvavan" the production check runs,
        // while any other name, such as one with a suffix, takes the test branch. The context must
        // not be null.
        if ("com.dalvavan".equals(context.getPackageName())) {
            reqType = "productCheckVersion";
            mSubscription = mVersionCheckInteractorImpl.productCheckVersion(this);
        } else {
            reqType = "testCheckVersion";
            mSubscription = mVersionCheckInteractorImpl.testCheckVersion(this);
        }
    }

    @Override
    public void success(VersionCheckEntity data) {
        super.success(data);
        mView.getVersionCheckCompleted(data);
    }
}

/*
 * Looks up HuanXin accounts for the account ids held in an okhttp RequestBody. getHuanXinAccount
 * forwards that body and this presenter to the interactor, and success passes the
 * HuanXinAccountEntity to the view. Requests carry the type "getHuanxinAccountsByAccountIds".
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.HuanXinAccountEntity;
import com.dalvavan.mvp.interactor.HuanXingAccountInteractor;
import com.dalvavan.mvp.interactor.impl.HuanXingAccountInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.HuanXinAccountView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class HuanXinAccountPresenterImpl extends BasePresenterImpl<HuanXinAccountView, HuanXinAccountEntity> {

    private final String API_TYPE = "getHuanxinAccountsByAccountIds";
    /**
     * The interactor types are spelled HuanXing, while the entity and view types use HuanXin.
     */
    private HuanXingAccountInteractor mHuanXingAccountInteractorImpl;

    @Inject
    public HuanXinAccountPresenterImpl(HuanXingAccountInteractorImpl HuanXingAccountInteractor) {
        mHuanXingAccountInteractorImpl = HuanXingAccountInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(HuanXinAccountEntity.class);
    }

    public void getHuanXinAccount(RequestBody accountIds) {
        mSubscription = mHuanXingAccountInteractorImpl.getHuanXinAccount(this, accountIds);
    }

    @Override
    public void success(HuanXinAccountEntity data) {
        // The view callback follows the base class's success handling.
        super.success(data);
        mView.getHuanXinAccountCompleted(data);
    }
}

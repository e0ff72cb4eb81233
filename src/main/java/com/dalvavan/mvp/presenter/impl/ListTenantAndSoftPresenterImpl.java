/*
 * Loads TenantListEntity data for a ListTenantAndSoftsView. getListTenantAndSoft passes only this
 * presenter to the interactor and stores its subscription, and success hands the entity to the
 * view through getListTenantAndSoftsCompleted.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.TenantListEntity;
import com.dalvavan.mvp.interactor.ListTenantAndSoftInteractor;
import com.dalvavan.mvp.interactor.impl.ListTenantAndSoftInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.ListTenantAndSoftsView;

import javax.inject.Inject;

public class ListTenantAndSoftPresenterImpl extends BasePresenterImpl<ListTenantAndSoftsView, TenantListEntity> {

    /**
     * The request type uses the plural "Softs", as do the view type and its callback.
     */
    private final String API_TYPE = "listTenantAndSofts";
    private ListTenantAndSoftInteractor mListTenantAndSoftInteractorImpl;

    @Inject
    public ListTenantAndSoftPresenterImpl(ListTenantAndSoftInteractorImpl ListTenantAndSoftInteractor) {
        mListTenantAndSoftInteractorImpl = ListTenantAndSoftInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // TenantListEntity.class matches success's parameter type.
        super.beforeRequest(TenantListEntity.class);
    }

    public void getListTenantAndSoft() {
        mSubscription = mListTenantAndSoftInteractorImpl.getListTenantAndSoft(this);
    }

    @Override
    public void success(TenantListEntity data) {
        // The view is called only after super.success returns.
        super.success(data);
        mView.getListTenantAndSoftsCompleted(data);
    }
}

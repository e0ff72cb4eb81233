/*
 * Presenter for city lists. getCityList() and getAllCityList() call different interactor methods
 * with this presenter as the callback. Both store their subscription in the shared mSubscription
 * and use the same reqType, and both replies arrive in the single success(), which always calls
 * the view's getCityListCompleted.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.CityListEntity;
import com.dalvavan.mvp.interactor.CityListInteractor;
import com.dalvavan.mvp.interactor.impl.CityListInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.CityListView;

import javax.inject.Inject;

public class CityListPresenterImpl extends BasePresenterImpl<CityListView, CityListEntity> {
    private CityListInteractor mCityListInteractorImpl;
    private final String API_TYPE = "cityList";

    @Inject
    public CityListPresenterImpl(CityListInteractorImpl CityListInteractor) {
        this.mCityListInteractorImpl = CityListInteractor;
        // One label, "cityList", covers both getCityList and getAllCityList.
        reqType=API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest(){
        // Both list requests expect CityListEntity, so one response class serves them.
        super.beforeRequest(CityListEntity.class);
    }

    public void getCityList(){
        // Overwrites any subscription left by either request method.
        mSubscription = mCityListInteractorImpl.getCityList(this);
    }

    public void getAllCityList(){
        // Shares mSubscription with getCityList, so only the later call's subscription is kept.
        mSubscription = mCityListInteractorImpl.getAllCityList(this);
    }

    @Override
    public void success(CityListEntity data) {
        super.success(data);
        // The view cannot tell from this callback which of the two requests produced the data.
        mView.getCityListCompleted(data);
    }

}

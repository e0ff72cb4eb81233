/*
 * Presenter that asks for the norms display data. showNorms starts the interactor call with only
 * this presenter as argument and keeps the subscription. success passes the ShowNormsEntity to the
 * view's showNorms method after the base handling.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.ShowNormsEntity;
import com.dalvavan.mvp.interactor.ShowNormsInteractor;
import com.dalvavan.mvp.interactor.impl.ShowNormsInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.ShowNormsView;

import javax.inject.Inject;

public class ShowNormsPresenterImpl extends BasePresenterImpl<ShowNormsView, ShowNormsEntity> {

    private final String API_TYPE = "showNorms";
    private ShowNormsInteractor mShowNormsInteractorImpl;

    @Inject
    public ShowNormsPresenterImpl(ShowNormsInteractorImpl ShowNormsInteractor) {
        mShowNormsInteractorImpl = ShowNormsInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(ShowNormsEntity.class);
    }

    /**
     * Passes no request data, only this presenter, to the interactor.
     */
    public void showNorms() {
        mSubscription = mShowNormsInteractorImpl.showNorms(this);
    }

    @Override
    public void success(ShowNormsEntity data) {
        super.success(data);
        mView.showNorms(data);
    }
}

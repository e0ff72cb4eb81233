/*
 * Presenter that fetches the favorite project list for a pioneer id and a supplier id through the
 * injected interactor. It delivers a FavoriteListEntity to the view's
 * getFavoriteProjectListCompleted after the base class's success handling. The inherited reqType
 * is set to "favoriteProjectList" during construction.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.FavoriteListEntity;
import com.dalvavan.mvp.interactor.FavoriteProjectListInteractor;
import com.dalvavan.mvp.interactor.impl.FavoriteProjectListInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.FavoriteProjectListView;

import javax.inject.Inject;

public class FavoriteProjectListPresenterImpl extends BasePresenterImpl<FavoriteProjectListView, FavoriteListEntity> {

    private final String API_TYPE = "favoriteProjectList";
    private FavoriteProjectListInteractor mFavoriteProjectListInteractorImpl;

    @Inject
    public FavoriteProjectListPresenterImpl(FavoriteProjectListInteractorImpl FavoriteProjectListInteractor) {
        super();
        this.mFavoriteProjectListInteractorImpl = FavoriteProjectListInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(FavoriteListEntity.class);
    }


    public void getFavoriteProjectList(String pioneerId, String supplierId) {
        // Both ids are forwarded in this order without checks; the interactor's handle replaces
        // the previous mSubscription.
        mSubscription = mFavoriteProjectListInteractorImpl.getFavoriteProjectList(this, pioneerId, supplierId);
    }

    @Override
    public void success(FavoriteListEntity data) {
        super.success(data);
        mView.getFavoriteProjectListCompleted(data);
    }

}

/*
 * Connects a GetFavoriteView to the favorite interactor under the request type "getFavorite".
 * getGetFavorite passes this presenter and the ids string to the interactor, and success hands the
 * resulting FavoriteEntity to the view after the base class has processed it.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.FavoriteEntity;
import com.dalvavan.mvp.interactor.GetFavoriteInteractor;
import com.dalvavan.mvp.interactor.impl.GetFavoriteInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.GetFavoriteView;

import javax.inject.Inject;

public class GetFavoritePresenterImpl extends BasePresenterImpl<GetFavoriteView, FavoriteEntity> {

    private final String API_TYPE = "getFavorite";
    private GetFavoriteInteractor mGetFavoriteInteractorImpl;

    @Inject
    public GetFavoritePresenterImpl(GetFavoriteInteractorImpl GetFavoriteInteractor) {
        mGetFavoriteInteractorImpl = GetFavoriteInteractor;
        // Exposes API_TYPE through the inherited reqType field.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(FavoriteEntity.class);
    }

    public void getGetFavorite(String ids) {
        // Storing the returned subscription replaces any earlier reference held in mSubscription.
        mSubscription = mGetFavoriteInteractorImpl.getFavorite(this, ids);
    }

    @Override
    public void success(FavoriteEntity data) {
        super.success(data);
        mView.getFavoriteCompleted(data);
    }
}

/*
 * Presenter for saving a favorite from a RequestBody or deleting one by business id, both
 * delegated to the injected interactor with this presenter as the callback. Either call expects a
 * BaseErrorEntity and reports through favoriteCompleted. The constructor sets reqType to
 * "saveFavorite", and deletes run under that same value.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.mvp.interactor.FavoriteInteractor;
import com.dalvavan.mvp.interactor.impl.FavoriteInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.FavoriteView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class FavoritePresenterImpl extends BasePresenterImpl<FavoriteView, BaseErrorEntity> {

    private final String API_TYPE = "saveFavorite";
    private FavoriteInteractor mFavoriteInteractorImpl;

    @Inject
    public FavoritePresenterImpl(FavoriteInteractorImpl FavoriteInteractor) {
        super();
        this.mFavoriteInteractorImpl = FavoriteInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(BaseErrorEntity.class);
    }


    public void saveFavorite(RequestBody body) {
        mSubscription = mFavoriteInteractorImpl.saveFavorite(this, body);
    }

    /**
     * Deleting shares the save path's response type and completion callback, so the view sees the
     * same favoriteCompleted for both actions.
     */
    public void deleteFavorite(String businessId) {
        mSubscription = mFavoriteInteractorImpl.deleteFavorite(this, businessId);
    }

    @Override
    public void success(BaseErrorEntity data) {
        super.success(data);
        mView.favoriteCompleted(data);
    }

}

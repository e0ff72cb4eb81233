/*
 * Presenter that fetches star content by id: getStarContent sends the id through the interactor
 * with this presenter and keeps the subscription, and success forwards the StarContentEntity to
 * the view. reqType is set to the starContent key at construction.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.StarContentEntity;
import com.dalvavan.mvp.interactor.StarContentInteractor;
import com.dalvavan.mvp.interactor.impl.StarContentInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.StarContentView;

import javax.inject.Inject;

public class StarContentPresenterImpl extends BasePresenterImpl<StarContentView, StarContentEntity> {

    private final String API_TYPE = "starContent";
    private StarContentInteractor mStarContentInteractorImpl;

    @Inject
    public StarContentPresenterImpl(StarContentInteractorImpl StarContentInteractor) {
        mStarContentInteractorImpl = StarContentInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(StarContentEntity.class);
    }

    /**
     * The id is passed through as given; no check is made here for null or empty values.
     */
    public void getStarContent(String id) {
        mSubscription = mStarContentInteractorImpl.getStarContent(this, id);
    }

    @Override
    public void success(StarContentEntity data) {
        super.success(data);
        mView.getStarContentCompleted(data);
    }
}

/*
 * Presenter for the ranking list request: it passes a caller-built RequestBody to the interactor,
 * keeps the subscription that comes back, and on success hands the RankListEntity to the view.
 * Construction fixes reqType to the rankList key.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.RankListEntity;
import com.dalvavan.mvp.interactor.RankListInteractor;
import com.dalvavan.mvp.interactor.impl.RankListInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.RankListView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class RankListPresenterImpl extends BasePresenterImpl<RankListView, RankListEntity> {

    private final String API_TYPE = "rankList";
    private RankListInteractor mRankListInteractorImpl;

    /**
     * Takes the concrete interactor class, so Dagger must be able to supply RankListInteractorImpl
     * itself, while the field only uses the interface.
     */
    @Inject
    public RankListPresenterImpl(RankListInteractorImpl RankListInteractor) {
        mRankListInteractorImpl = RankListInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(RankListEntity.class);
    }

    public void getRankList(RequestBody body) {
        mSubscription = mRankListInteractorImpl.getRankList(this, body);
    }

    @Override
    public void success(RankListEntity data) {
        super.success(data);
        mView.getRankListCompleted(data);
    }
}

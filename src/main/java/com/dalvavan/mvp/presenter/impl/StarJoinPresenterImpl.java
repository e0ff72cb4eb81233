/*
 * Sends a string body through the interactor's starJoin call and forwards the BaseErrorEntity
 * reply to JoinStarView through joinStarCompleted. The constructor sets reqType to "joinStar".
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.mvp.interactor.StarJoinInteractor;
import com.dalvavan.mvp.interactor.impl.StarJoinInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.JoinStarView;

import javax.inject.Inject;

public class StarJoinPresenterImpl extends BasePresenterImpl<JoinStarView, BaseErrorEntity> {
    private StarJoinInteractor mStarJoinInteractorImpl;
    private final String API_TYPE = "joinStar";

    @Inject
    public StarJoinPresenterImpl(StarJoinInteractorImpl StarJoinInteractor) {
        mStarJoinInteractorImpl = StarJoinInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Does not pass an entity class to a base beforeRequest. It only copies reqType, which the
     * constructor sets to "joinStar", into the inherited localKey.
     */
    public void beforeRequest() {
        localKey = reqType;
    }

    public void starJoin(String body) {
        mSubscription = mStarJoinInteractorImpl.starJoin(this, body);
    }

    @Override
    public void success(BaseErrorEntity data) {
        super.success(data);
        mView.joinStarCompleted(data);
    }
}

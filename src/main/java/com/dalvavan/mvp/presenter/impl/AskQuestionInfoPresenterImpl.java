/*
 * Presenter that fetches question info and passes an AskQuestionInfoEntity to the view. Unlike the
 * other presenters, its beforeRequest takes a banner code and builds localKey from reqType
 * ("askQuestionInfo") plus that code before calling the base setup. The request goes through the
 * interactor with a prepared RequestBody, and the handle is kept in mSubscription. success runs
 * the base handling, then askQuestionInfoCompleted.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.AskQuestionInfoEntity;
import com.dalvavan.mvp.interactor.AskQuestionInfoInteractor;
import com.dalvavan.mvp.interactor.impl.AskQuestionInfoInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.AskQuestionInfoView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class AskQuestionInfoPresenterImpl extends BasePresenterImpl<AskQuestionInfoView, AskQuestionInfoEntity> {

    private AskQuestionInfoInteractor mAskQuestionInfoInteractorImpl;

    private final String API_TYPE = "askQuestionInfo";

    @Inject
    public AskQuestionInfoPresenterImpl(AskQuestionInfoInteractorImpl AskQuestionInfoInteractor) {
        mAskQuestionInfoInteractorImpl = AskQuestionInfoInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest(String bannerCode) {
        // Plain string joining, for example "askQuestionInfo" + "A1" gives "askQuestionInfoA1". A
        // null code gives "askQuestionInfonull", so different codes give different keys.
        localKey = reqType + bannerCode;
        // localKey is assigned before this base call runs.
        super.beforeRequest(AskQuestionInfoEntity.class);
    }

    public void askQuestionInfo(RequestBody requestBody){
        // The banner code is not sent here, so the body must already hold whatever the request
        // needs.
        mSubscription = mAskQuestionInfoInteractorImpl.askQuestionInfo(this,requestBody);
    }

    @Override
    public void success(AskQuestionInfoEntity askQuestionInfoEntity) {
        super.success(askQuestionInfoEntity);
        mView.askQuestionInfoCompleted(askQuestionInfoEntity);
    }

}

/*
 * Requests a SubjectWeChatOwnerEntity for one subject ID through the injected interactor and
 * passes the reply to the view. The interactor is given this presenter, so the reply comes back
 * through success. There the base class handles the entity before the view's completion callback
 * runs. beforeRequest registers the entity class with the base class, and the running request is
 * kept in the inherited mSubscription.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.SubjectWeChatOwnerEntity;
import com.dalvavan.mvp.interactor.SubjectWeChatOwnerInteractor;
import com.dalvavan.mvp.interactor.impl.SubjectWeChatOwnerInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.SubjectWeChatOwnerView;

import javax.inject.Inject;

public class SubjectWeChatOwnerPresenterImpl extends BasePresenterImpl<SubjectWeChatOwnerView, SubjectWeChatOwnerEntity> {

    private final String API_TYPE = "findSubjectOwnerWechatUrlBySubjectIdV2";

    private SubjectWeChatOwnerInteractor mSubjectWeChatOwnerInteractorImpl;


    @Inject
    public SubjectWeChatOwnerPresenterImpl(SubjectWeChatOwnerInteractorImpl SubjectWeChatOwnerInteractor) {
        mSubjectWeChatOwnerInteractorImpl = SubjectWeChatOwnerInteractor;
        // Instance field initializers run before this constructor body, so API_TYPE already holds
        // its value when it is copied into the inherited request type.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(SubjectWeChatOwnerEntity.class);
    }

    public void getSubjectWeChatOwner(String subjectId) {
        // Keeping the returned subscription lets the base class reach the running request, and a
        // second call overwrites the first one's reference.
        mSubscription = mSubjectWeChatOwnerInteractorImpl.getSubjectWeChatOwner(this, subjectId);
    }

    @Override
    public void success(SubjectWeChatOwnerEntity object) {
        super.success(object);
        mView.getSubjectWeChatOwnerCompleted(object);
    }
}

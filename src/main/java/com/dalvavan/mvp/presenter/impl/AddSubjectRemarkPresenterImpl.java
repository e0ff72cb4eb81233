/*
 * Presenter that sends subject remark and reply requests (add, update and delete for each) through
 * one interactor and passes every result to the view. The constructor sets reqType to
 * "addSubjectRemark". beforeRequest then gives BaseErrorEntity to the base presenter as the
 * expected response class. Each request method stores what the interactor returns in mSubscription
 * and passes this presenter as the callback. All six operations end in the same success override,
 * so the callback itself does not say which operation finished.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.mvp.interactor.AddSubjectRemarkInteractor;
import com.dalvavan.mvp.interactor.impl.AddSubjectRemarkInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.AddSubjectRemarkView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class AddSubjectRemarkPresenterImpl extends BasePresenterImpl<AddSubjectRemarkView, BaseErrorEntity> {

    /**
     * Declared as the interface type, although the injected constructor takes the concrete
     * AddSubjectRemarkInteractorImpl class.
     */
    private AddSubjectRemarkInteractor mAddSubjectRemarkInteractorImpl;

    private final String API_TYPE = "addSubjectRemark";

    @Inject
    public AddSubjectRemarkPresenterImpl(AddSubjectRemarkInteractorImpl AddSubjectRemarkInteractor) {
        mAddSubjectRemarkInteractorImpl = AddSubjectRemarkInteractor;
        // Request type held in the inherited reqType field.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // The response class given here matches the presenter's second type parameter.
        super.beforeRequest(BaseErrorEntity.class);
    }

    public void addSubjectRemark(RequestBody object){
        // Each call replaces mSubscription, so the presenter keeps only the handle from the latest
        // request.
        mSubscription = mAddSubjectRemarkInteractorImpl.addSubjectRemark(this, object);
    }

    public void addSubjectReply(RequestBody object){
        mSubscription = mAddSubjectRemarkInteractorImpl.addSubjectReply(this, object);
    }

    public void updateSubjectRemark(RequestBody object){
        mSubscription = mAddSubjectRemarkInteractorImpl.updateSubjectRemark(this, object);
    }

    public void updateSubjectReply(RequestBody object){
        mSubscription = mAddSubjectRemarkInteractorImpl.updateSubjectReply(this, object);
    }

    /**
     * Deletes send only the id string, while add and update send a prepared RequestBody.
     */
    public void deleteSubjectRemark(String remarkId){
        mSubscription = mAddSubjectRemarkInteractorImpl.deleteSubjectRemark(this, remarkId);
    }

    public void deleteSubjectReply(String replyId){
        mSubscription = mAddSubjectRemarkInteractorImpl.deleteSubjectReply(this, replyId);
    }

    @Override
    public void success(BaseErrorEntity addSubjectRemarkEntity) {
        // The base success handling runs before the view is told.
        super.success(addSubjectRemarkEntity);
        mView.addSubjectRemarkCompleted(addSubjectRemarkEntity);
    }

}

/*
 * Presenter that loads a mark list for a group id. getMsgMarkList passes the id and this presenter
 * to the interactor and stores the returned subscription. When success is called back, the base
 * class handles the MarkListEntity first, and then the view receives it.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.MarkListEntity;
import com.dalvavan.mvp.interactor.MsgMarkListInteractor;
import com.dalvavan.mvp.interactor.impl.MsgMarkListInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.MsgMarkListView;

import javax.inject.Inject;

public class MsgMarkListPresenterImpl extends BasePresenterImpl<MsgMarkListView, MarkListEntity> {

    private final String API_TYPE = "msgMarkList";
    private MsgMarkListInteractor mMsgMarkListInteractorImpl;

    @Inject
    public MsgMarkListPresenterImpl(MsgMarkListInteractorImpl MsgMarkListInteractor) {
        mMsgMarkListInteractorImpl = MsgMarkListInteractor;
        // Sets the inherited reqType field to this class's API_TYPE during construction.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // Passes the expected entity class to the base class ahead of a request.
        super.beforeRequest(MarkListEntity.class);
    }

    public void getMsgMarkList(String hxGroupId) {
        // The group id is forwarded unchanged; each call replaces the previously stored
        // subscription.
        mSubscription = mMsgMarkListInteractorImpl.getMsgMarkList(this, hxGroupId);
    }

    @Override
    public void success(MarkListEntity data) {
        super.success(data);
        // Runs after the base handling and needs mView to be non-null at callback time.
        mView.getMsgMarkListCompleted(data);
    }
}

/*
 * Adds a member to a group identified by hxGroupId and forwards the UpperBaseEntity result to the
 * view's addGroupMemberCompleted after base handling.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.UpperBaseEntity;
import com.dalvavan.mvp.interactor.AddGroupMemberInteractor;
import com.dalvavan.mvp.interactor.impl.AddGroupMemberInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.AddGroupMemberView;

import javax.inject.Inject;

public class AddGroupMemberPresenterImpl extends BasePresenterImpl<AddGroupMemberView, UpperBaseEntity> {

    private final String API_TYPE = "addGroupMember";
    private AddGroupMemberInteractor mAddGroupMemberInteractorImpl;

    @Inject
    public AddGroupMemberPresenterImpl(AddGroupMemberInteractorImpl AddGroupMemberInteractor) {
        mAddGroupMemberInteractorImpl = AddGroupMemberInteractor;
        // Stores the addGroupMember key in the inherited reqType.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // Registers UpperBaseEntity.class with the base request setup.
        super.beforeRequest(UpperBaseEntity.class);
    }

    public void addGroupMember(String hxGroupId) {
        // hxGroupId goes to the interactor as given, with this presenter as the callback; the
        // Subscription replaces mSubscription.
        mSubscription = mAddGroupMemberInteractorImpl.addGroupMember(this, hxGroupId);
    }

    @Override
    public void success(UpperBaseEntity data) {
        super.success(data);
        mView.addGroupMemberCompleted(data);
    }
}

/*
 * Requests group user info for a GroupUserInfoView. The caller builds an okhttp RequestBody,
 * getGroupUserInfo forwards it unchanged to the interactor along with this presenter, and success
 * passes the GroupUserInfoEntity on to the view. Requests carry the type "groupUserInfo".
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.GroupUserInfoEntity;
import com.dalvavan.mvp.interactor.GroupUserInfoInteractor;
import com.dalvavan.mvp.interactor.impl.GroupUserInfoInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.GroupUserInfoView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class GroupUserInfoPresenterImpl extends BasePresenterImpl<GroupUserInfoView, GroupUserInfoEntity> {

    private final String API_TYPE = "groupUserInfo";
    private GroupUserInfoInteractor mGroupUserInfoInteractorImpl;

    @Inject
    public GroupUserInfoPresenterImpl(GroupUserInfoInteractorImpl GroupUserInfoInteractor) {
        mGroupUserInfoInteractorImpl = GroupUserInfoInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // The class given here matches the entity type that success receives.
        super.beforeRequest(GroupUserInfoEntity.class);
    }

    public void getGroupUserInfo(RequestBody body) {
        mSubscription = mGroupUserInfoInteractorImpl.getGroupUserInfo(this, body);
    }

    @Override
    public void success(GroupUserInfoEntity data) {
        // Base class handling runs first, then the view callback.
        super.success(data);
        mView.getGroupUserInfoCompleted(data);
    }
}

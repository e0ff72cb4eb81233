/*
 * Loads MemberShipEntity data for a MemberShipView under the request type "memberShip".
 * getMemberShip passes this presenter to the interactor and records the subscription, and success
 * forwards the entity to the view after the base class handles it.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.MemberShipEntity;
import com.dalvavan.mvp.interactor.MemberShipInteractor;
import com.dalvavan.mvp.interactor.impl.MemberShipInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.MemberShipView;

import javax.inject.Inject;

public class MemberShipPresenterImpl extends BasePresenterImpl<MemberShipView, MemberShipEntity> {

    private final String API_TYPE = "memberShip";
    private MemberShipInteractor mMemberShipInteractorImpl;

    @Inject
    public MemberShipPresenterImpl(MemberShipInteractorImpl MemberShipInteractor) {
        mMemberShipInteractorImpl = MemberShipInteractor;
        // Tags requests through the inherited reqType.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(MemberShipEntity.class);
    }

    public void getMemberShip() {
        // Calling again replaces the earlier subscription reference.
        mSubscription = mMemberShipInteractorImpl.getMemberShip(this);
    }

    @Override
    public void success(MemberShipEntity data) {
        super.success(data);
        mView.getMemberShipCompleted(data);
    }
}

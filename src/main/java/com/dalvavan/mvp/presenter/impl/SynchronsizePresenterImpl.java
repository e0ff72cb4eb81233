/*
 * Sends an hxGroupId string through the injected interactor and hands the UpperBaseEntity reply to
 * the view. The interactor receives this presenter, so the reply comes back through success, where
 * base handling runs before synchronsizeCompleted is called. beforeRequest registers the entity
 * class with the base presenter, and the request in progress is held in mSubscription.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.UpperBaseEntity;
import com.dalvavan.mvp.interactor.SynchronsizeInteractor;
import com.dalvavan.mvp.interactor.impl.SynchronsizeInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.SynchronsizeView;

import javax.inject.Inject;

public class SynchronsizePresenterImpl extends BasePresenterImpl<SynchronsizeView, UpperBaseEntity> {

    private final String API_TYPE = "synchronsize";

    private SynchronsizeInteractor mSynchronsizeInteractorImpl;


    @Inject
    public SynchronsizePresenterImpl(SynchronsizeInteractorImpl SynchronsizeInteractor) {
        mSynchronsizeInteractorImpl = SynchronsizeInteractor;
        // API_TYPE is initialized before this body, so the request type is set here.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(UpperBaseEntity.class);
    }

    public void synchronsize(String hxGroupId) {
        // The ID is forwarded unchanged, and another call replaces the stored subscription
        // reference.
        mSubscription = mSynchronsizeInteractorImpl.synchronsize(this,hxGroupId);
    }


    @Override
    public void success(UpperBaseEntity object) {
        super.success(object);
        mView.synchronsizeCompleted(object);
    }
}

/*
 * Presenter that asks for a blank project and passes the resulting BlankProjectIdEntity to the
 * view. The constructor sets reqType to "blankProject", and beforeRequest registers
 * BlankProjectIdEntity as the response class. getBlankProject passes only this presenter to the
 * interactor and keeps the returned handle in mSubscription. success runs the base handling, then
 * getBlankProjectCompleted.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.BlankProjectIdEntity;
import com.dalvavan.mvp.interactor.BlankProjectInteractor;
import com.dalvavan.mvp.interactor.impl.BlankProjectInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.BlankProjectView;

import javax.inject.Inject;

public class BlankProjectPresenterImpl extends BasePresenterImpl<BlankProjectView, BlankProjectIdEntity> {
    private BlankProjectInteractor mBlankProjectInteractorImpl;

    private final String API_TYPE = "blankProject";

    @Inject
    public BlankProjectPresenterImpl(BlankProjectInteractorImpl BlankProjectInteractor) {
        mBlankProjectInteractorImpl = BlankProjectInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // The class given here matches the presenter's second type parameter.
        super.beforeRequest(BlankProjectIdEntity.class);
    }

    public void getBlankProject() {
        // Takes no arguments, so the interactor receives only this presenter as the callback.
        mSubscription = mBlankProjectInteractorImpl.getBlankProject(this);
    }

    @Override
    public void success(BlankProjectIdEntity blankProjectIdEntity) {
        // The base handling runs before the view receives the entity.
        super.success(blankProjectIdEntity);
        mView.getBlankProjectCompleted(blankProjectIdEntity);
    }

}

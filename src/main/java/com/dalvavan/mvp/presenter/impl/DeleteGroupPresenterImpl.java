/*
 * Presenter that asks the injected interactor to delete a group by its id and reports the outcome
 * to a DeleteGroupView. The interactor receives this presenter as its callback. When success is
 * called, the result goes to the base class first and then to the view. The constructor stores the
 * constant "deleteGroup" in the inherited reqType field.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.UpperBaseEntity;
import com.dalvavan.mvp.interactor.DeleteGroupInteractor;
import com.dalvavan.mvp.interactor.impl.DeleteGroupInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.DeleteGroupView;

import javax.inject.Inject;

public class DeleteGroupPresenterImpl extends BasePresenterImpl<DeleteGroupView, UpperBaseEntity> {

    private final String API_TYPE = "deleteGroup";
    private DeleteGroupInteractor mDeleteGroupInteractorImpl;

    @Inject
    public DeleteGroupPresenterImpl(DeleteGroupInteractorImpl DeleteGroupInteractor) {
        super();
        this.mDeleteGroupInteractorImpl = DeleteGroupInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Registers UpperBaseEntity as the response type with the base class; the tag argument plays
     * no part in this body.
     */
    public void beforeRequest(String tag) {
        super.beforeRequest(UpperBaseEntity.class);
    }


    public void deleteGroup(String hxGroupId) {
        // The handle returned by the interactor overwrites the inherited mSubscription, so only
        // the most recent call's handle is kept.
        mSubscription = mDeleteGroupInteractorImpl.deleteGroup(this, hxGroupId);
    }

    @Override
    public void success(UpperBaseEntity data) {
        super.success(data);
        mView.deleteGroupCompleted(data);
    }
}

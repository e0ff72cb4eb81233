/*
 * Presenter that sends a link-project request built from a caller-supplied body and reports the
 * UpperBaseEntity response to its view. The constructor sets the inherited request type,
 * beforeRequest prepares the base class with UpperBaseEntity, linkProject starts the request and
 * keeps its handle, and success forwards the entity to the view after the base handling.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.UpperBaseEntity;
import com.dalvavan.mvp.interactor.LinkProjectInteractor;
import com.dalvavan.mvp.interactor.impl.LinkProjectInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.LinkProjectView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class LinkProjectPresenterImpl
        extends BasePresenterImpl<LinkProjectView, UpperBaseEntity> {

    private final String API_TYPE = "linkProject";

    private LinkProjectInteractor mLinkProjectInteractorImpl;

    @Inject
    public LinkProjectPresenterImpl(LinkProjectInteractorImpl LinkProjectInteractor) {
        this.mLinkProjectInteractorImpl = LinkProjectInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

	public void beforeRequest() {
		super.beforeRequest(UpperBaseEntity.class);
    }

    public void linkProject(RequestBody body) {
        // The body reaches the interactor unchanged, and the returned handle replaces any earlier
        // one in the inherited mSubscription field.
        mSubscription = mLinkProjectInteractorImpl.linkProject(this, body);
    }

    @Override
    public void success(UpperBaseEntity data) {
        super.success(data);
        mView.linkProjectCompleted(data);
    }

}

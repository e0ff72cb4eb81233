/*
 * Runs the project-matching request for an id and forwards the MatchProjectEntity to
 * MatchProjectView. matchProject hands this presenter to the interactor as callback; on success
 * the base handling runs before matchProjectCompleted is called on the view.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.MatchProjectEntity;
import com.dalvavan.mvp.interactor.MatchProjectInteractor;
import com.dalvavan.mvp.interactor.impl.MatchProjectInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.MatchProjectView;

import javax.inject.Inject;

/**
 * @description 匹配项目
 */
public class MatchProjectPresenterImpl extends BasePresenterImpl<MatchProjectView, MatchProjectEntity> {
    private MatchProjectInteractor mMatchProjectInteractorImpl;
    private final String API_TYPE = "matchProject";

    @Inject
    public MatchProjectPresenterImpl(MatchProjectInteractorImpl MatchProjectInteractor) {
        this.mMatchProjectInteractorImpl = MatchProjectInteractor;
        this.reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // Registers MatchProjectEntity as the expected result type with the base.
        super.beforeRequest(MatchProjectEntity.class);
    }

    public void matchProject(String id) {
        // The id is forwarded unchanged; the returned subscription replaces whatever mSubscription
        // held.
        mSubscription = mMatchProjectInteractorImpl.matchProject(this, id);
    }

    @Override
    public void success(MatchProjectEntity data) {
        super.success(data);
        mView.matchProjectCompleted(data);
    }
}

/*
 * Presenter for the pending list, whose responses arrive as StarReportEntity. A request body goes
 * through the injected interactor with this presenter as callback, and the returned subscription
 * is stored. On success, the base handling runs first and then the view gets the entity.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.StarReportEntity;
import com.dalvavan.mvp.interactor.PendingListInteractor;
import com.dalvavan.mvp.interactor.impl.PendingListInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.PendingListView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class PendingListPresenterImpl extends BasePresenterImpl<PendingListView, StarReportEntity> {

    private final String API_TYPE = "pendingList";
    private PendingListInteractor mPendingListInteractorImpl;

    @Inject
    public PendingListPresenterImpl(PendingListInteractorImpl PendingListInteractor) {
        mPendingListInteractorImpl = PendingListInteractor;
        // Stores the API_TYPE tag in the inherited reqType field.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // The class handed to the base is StarReportEntity, which matches the second type
        // parameter of this presenter.
        super.beforeRequest(StarReportEntity.class);
    }

    public void getPendingList(RequestBody body) {
        // Replaces any earlier subscription reference with the one for this request.
        mSubscription = mPendingListInteractorImpl.getPendingList(this, body);
    }

    @Override
    public void success(StarReportEntity data) {
        super.success(data);
        // mView must be non-null when the interactor reports success.
        mView.getPendingListCompleted(data);
    }
}

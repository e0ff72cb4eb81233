/*
 * Posts an isShare request body through the interactor's fissionSharing call and hands the
 * UpperBaseEntity reply to SharingView. The presenter passes itself to the interactor, and its
 * success override forwards the result to fissionSharingCompleted after the base handling.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.UpperBaseEntity;
import com.dalvavan.mvp.interactor.SharingInteractor;
import com.dalvavan.mvp.interactor.impl.SharingInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.SharingView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class SharingPresenterImpl extends BasePresenterImpl<SharingView, UpperBaseEntity> {
    private SharingInteractor mSharingInteractorImpl;
    private final String API_TYPE = "fissionSharing";

    @Inject
    public SharingPresenterImpl(SharingInteractorImpl SharingInteractor) {
        mSharingInteractorImpl = SharingInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(UpperBaseEntity.class);
    }

    /**
     * The public method name differs from the interactor call it wraps. The new subscription
     * replaces any earlier one held in mSubscription.
     */
    public void sharing(RequestBody isShare) {
        mSubscription = mSharingInteractorImpl.fissionSharing(this, isShare);
    }

    @Override
    public void success(UpperBaseEntity data) {
        super.success(data);
        mView.fissionSharingCompleted(data);

    }

}

/*
 * Fetches pioneer account data and hands it to a PioneerAccountInfoView. There are two entry
 * points: one takes an account id and the other a detail id. Both go through the same interactor,
 * with this presenter as callback. Both responses arrive as PioneerAccountInfoEntity in one
 * success handler, which informs the base presenter first and then the view.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.PioneerAccountInfoEntity;
import com.dalvavan.mvp.interactor.PioneerAccountInfoInteractor;
import com.dalvavan.mvp.interactor.impl.PioneerAccountInfoInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.PioneerAccountInfoView;

import javax.inject.Inject;

public class PioneerAccountInfoPresenterImpl extends BasePresenterImpl<PioneerAccountInfoView, PioneerAccountInfoEntity> {
    private final String API_TYPE = "pioneerAccountInfo";
    private PioneerAccountInfoInteractor mPioneerAccountInfoInteractorImpl;

    @Inject
    public PioneerAccountInfoPresenterImpl(PioneerAccountInfoInteractorImpl PioneerAccountInfoInteractor) {
        mPioneerAccountInfoInteractorImpl = PioneerAccountInfoInteractor;
        // Both request kinds share this one label, since reqType is set only here.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(PioneerAccountInfoEntity.class);
    }

    public void getPioneerAccountInfo(String accountId) {
        // Shares mSubscription with getPioneerDetail. Whichever request starts last owns the
        // stored reference.
        mSubscription = mPioneerAccountInfoInteractorImpl.getPioneerAccountInfo(this, accountId);
    }

    public void getPioneerDetail(String id) {
        mSubscription = mPioneerAccountInfoInteractorImpl.getPioneerDetail(this, id);
    }

    @Override
    public void success(PioneerAccountInfoEntity data) {
        super.success(data);
        // The same view callback receives results from both getPioneerAccountInfo and
        // getPioneerDetail.
        mView.getPioneerAccountInfoCompleted(data);
    }
}

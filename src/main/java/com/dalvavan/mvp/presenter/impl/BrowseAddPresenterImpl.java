/*
 * Presenter for the browseAdd request. browseAdd() forwards a request body to the interactor with
 * this presenter as the callback and keeps the returned subscription in the inherited
 * mSubscription. success() hands the BaseErrorEntity reply to the view's browseAddCompleted.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.mvp.interactor.BrowseAddInteractor;
import com.dalvavan.mvp.interactor.impl.BrowseAddInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.BrowseAddView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class BrowseAddPresenterImpl extends BasePresenterImpl<BrowseAddView, BaseErrorEntity> {

    private BrowseAddInteractor mBrowseAddInteractorImpl;
    private final String API_TYPE = "browseAdd";

    @Inject
    public BrowseAddPresenterImpl(BrowseAddInteractorImpl BrowseAddInteractor) {
        this.mBrowseAddInteractorImpl = BrowseAddInteractor;
        // reqType is inherited; setting it here labels every request from this presenter as
        // "browseAdd".
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest(){
        // Gives the base class BaseErrorEntity as the expected response type.
        super.beforeRequest(BaseErrorEntity.class);
    }

    public void browseAdd(RequestBody body){
        // A second call overwrites the stored subscription reference with the newer one.
        mSubscription = mBrowseAddInteractorImpl.browseAdd(this, body);
    }

    @Override
    public void success(BaseErrorEntity data) {
        // The base handling runs before the view callback.
        super.success(data);
        mView.browseAddCompleted(data);
    }

}

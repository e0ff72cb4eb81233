/*
 * Connects a publish screen to its interactor: the constructor stores the interactor and sets
 * reqType to "publish", and beforeRequest passes BaseErrorEntity.class to the base presenter.
 * publish and edit each start a call and keep its subscription. success lets the base class handle
 * the result before the view is told.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.mvp.interactor.PublishInteractor;
import com.dalvavan.mvp.interactor.impl.PublishInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.PublishView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class PublishPresenterImpl extends BasePresenterImpl<PublishView, BaseErrorEntity> {

    /**
     * Request type label that the constructor copies into the inherited reqType field.
     */
    private final String API_TYPE = "publish";

    private PublishInteractor mPublishInteractorImpl;

    @Inject
    public PublishPresenterImpl(PublishInteractorImpl publishInteractor){
        this.mPublishInteractorImpl = publishInteractor;

        this.reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(BaseErrorEntity.class);
    }

    public void publish(RequestBody requestBody){
        // Keeps the returned subscription in the inherited field; a later publish or edit call
        // overwrites it, so only the most recent one stays referenced.
        mSubscription = mPublishInteractorImpl.publish(this, requestBody);
    }

    public void edit(RequestBody requestBody){
        // Uses the same interactor, passes the same presenter and writes the same stored
        // subscription as publish; only the interactor method differs.
        mSubscription = mPublishInteractorImpl.edit(this, requestBody);
    }

    @Override
    public void success(BaseErrorEntity data) {
        super.success(data);
        // Runs after the base success handling, and results from both publish and edit arrive
        // here.
        mView.publishCompleted(data);
    }
}

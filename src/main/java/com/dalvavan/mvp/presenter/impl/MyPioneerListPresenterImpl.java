/*
 * Requests the pioneer list with a caller-built request body and hands the MyPioneerListEntity to
 * MyPioneerListView. myPioneerList starts the call with this presenter as callback; success
 * performs the base handling before getMyPioneerListCompleted is invoked.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.MyPioneerListEntity;
import com.dalvavan.mvp.interactor.MyPioneerListInteractor;
import com.dalvavan.mvp.interactor.impl.MyPioneerListInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.MyPioneerListView;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * 我的先锋Presenter
 */
public class MyPioneerListPresenterImpl extends BasePresenterImpl<MyPioneerListView, MyPioneerListEntity> {

    private MyPioneerListInteractor mMyPioneerListInteractorImpl;
    private final String API_TYPE = "myPioneerList";

    @Inject
    public MyPioneerListPresenterImpl(MyPioneerListInteractorImpl MyPioneerListInteractor) {
        this.mMyPioneerListInteractorImpl = MyPioneerListInteractor;
        this.reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    public void beforeRequest() {
        // Registers MyPioneerListEntity as the result class expected by the base presenter.
        super.beforeRequest(MyPioneerListEntity.class);
    }

    /**
     * <我的先锋>
     */
    public void myPioneerList(RequestBody body) {
        // The request body is forwarded untouched; the returned subscription replaces
        // mSubscription.
        mSubscription = mMyPioneerListInteractorImpl.myPioneerList(this, body);
    }


    @Override
    public void success(MyPioneerListEntity data) {
        super.success(data);
        mView.getMyPioneerListCompleted(data);
    }

}

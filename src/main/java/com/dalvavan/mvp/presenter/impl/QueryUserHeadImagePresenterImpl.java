/*
 * Requests head image data without any caller-supplied arguments and passes the HeadImageEntity
 * result to the view. The constructor sets reqType to "queryUserHeadImageById", and beforeRequest
 * registers the entity class with the base presenter. success forwards the data only after the
 * superclass has handled it.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.HeadImageEntity;
import com.dalvavan.mvp.interactor.QueryUserHeadImageInteractor;
import com.dalvavan.mvp.interactor.impl.QueryUserHeaderImageInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.QueryUserHeadImageView;

import javax.inject.Inject;

public class QueryUserHeadImagePresenterImpl extends BasePresenterImpl<QueryUserHeadImageView, HeadImageEntity> {
    private final String API_TYPE = "queryUserHeadImageById";

    /**
     * Declared as the interface type, while the constructor receives the concrete
     * QueryUserHeaderImageInteractorImpl.
     */
    private QueryUserHeadImageInteractor mQueryUserHeadImageInteractorImpl;

    @Inject
    public QueryUserHeadImagePresenterImpl(QueryUserHeaderImageInteractorImpl queryUserHeaderImageInteractor){
        this.mQueryUserHeadImageInteractorImpl = queryUserHeaderImageInteractor;

        this.reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(HeadImageEntity.class);
    }

    public void queryUserHeadImage(){
        // Only this presenter is passed, so the interactor gets no request body or id from here;
        // the returned subscription overwrites mSubscription.
        mSubscription = mQueryUserHeadImageInteractorImpl.queryUserHeadImage(this);
    }

    @Override
    public void success(HeadImageEntity data) {
        super.success(data);
        mView.queryUserHeadImageCompleted(data);
    }
}

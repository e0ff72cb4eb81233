/*
 * Presenter with four list queries (dynamic list, dynamic list in star, qaZmList and topic
 * detail), each delegated to the injected interactor with a RequestBody. All four share one
 * response type, QaEntity, and one success path to getDynamicListCompleted. Each query overwrites
 * the inherited mSubscription, so starting a second query keeps only the newer handle.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.QaEntity;
import com.dalvavan.mvp.interactor.DynamicListInteractor;
import com.dalvavan.mvp.interactor.impl.DynamicListInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.DynamicListView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class DynamicListPresenterImpl extends BasePresenterImpl<DynamicListView, QaEntity> {

    private final String API_TYPE = "dynamicList";
    private DynamicListInteractor mDynamicListInteractorImpl;

    @Inject
    public DynamicListPresenterImpl(DynamicListInteractorImpl DynamicListInteractor) {
        super();
        this.mDynamicListInteractorImpl = DynamicListInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * QaEntity is registered as the expected type for every one of the four queries below.
     */
    public void beforeRequest() {
        super.beforeRequest(QaEntity.class);
    }


    public void getDynamicList(RequestBody body) {
        mSubscription = mDynamicListInteractorImpl.getDynamicList(this, body);
    }

    public void getDynamicListInStar(RequestBody body) {
        mSubscription = mDynamicListInteractorImpl.getDynamicListInStar(this, body);
    }

    public void qaZmList(RequestBody body) {
        mSubscription = mDynamicListInteractorImpl.qaZmList(this, body);
    }

    public void topicDetail(RequestBody body) {
        mSubscription = mDynamicListInteractorImpl.topicDetail(this, body);
    }

    /**
     * Results from all four query methods arrive here, so the view must track which query it
     * started in order to interpret the data.
     */
    @Override
    public void success(QaEntity data) {
        super.success(data);
        mView.getDynamicListCompleted(data);
    }
}

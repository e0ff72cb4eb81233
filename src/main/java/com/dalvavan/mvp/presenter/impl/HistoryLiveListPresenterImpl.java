/*
 * Loads one page of the history live list for a HistoryLiveListView. getHistoryLiveList passes the
 * page number and this presenter to the interactor and stores the returned subscription. success
 * forwards the HistoryLiveListEntity to the view once the base class has seen it. Requests are
 * tagged "historyLiveList".
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.HistoryLiveListEntity;
import com.dalvavan.mvp.interactor.HistoryLiveListInteractor;
import com.dalvavan.mvp.interactor.impl.HistoryLiveListInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.HistoryLiveListView;

import javax.inject.Inject;

public class HistoryLiveListPresenterImpl extends BasePresenterImpl<HistoryLiveListView, HistoryLiveListEntity> {

    private final String API_TYPE = "historyLiveList";
    private HistoryLiveListInteractor mHistoryLiveListInteractorImpl;

    @Inject
    public HistoryLiveListPresenterImpl(HistoryLiveListInteractorImpl HistoryLiveListInteractor) {
        mHistoryLiveListInteractorImpl = HistoryLiveListInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(HistoryLiveListEntity.class);
    }

    public void getHistoryLiveList(int pageNum) {
        // pageNum is passed through without any range check here.
        mSubscription = mHistoryLiveListInteractorImpl.getHistoryLiveList(this, pageNum);
    }

    @Override
    public void success(HistoryLiveListEntity data) {
        // Base handling first, then the view.
        super.success(data);
        mView.getHistoryLiveListCompleted(data);
    }
}

/*
 * Presenter that fetches a topic list: getTopicList sends a RequestBody through the interactor and
 * stores the returned subscription, and success hands the TopicListEntity to the view's
 * getTopicListCompleted after the base presenter's success has run. The request tag is fixed in
 * the constructor.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.TopicListEntity;
import com.dalvavan.mvp.interactor.TopicListInteractor;
import com.dalvavan.mvp.interactor.impl.TopicListInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.TopicListView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class TopicListPresenterImpl extends BasePresenterImpl<TopicListView, TopicListEntity> {

    /**
     * Copied into the inherited reqType at construction.
     */
    private final String API_TYPE = "topicList";
    private TopicListInteractor mTopicListInteractorImpl;

    @Inject
    public TopicListPresenterImpl(TopicListInteractorImpl TopicListInteractor) {
        mTopicListInteractorImpl = TopicListInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // Passes TopicListEntity.class, the type success receives.
        super.beforeRequest(TopicListEntity.class);
    }

    public void getTopicList(RequestBody bodyMap) {
        mSubscription = mTopicListInteractorImpl.getTopicList(this, bodyMap);
    }

    @Override
    public void success(TopicListEntity data) {
        super.success(data);
        mView.getTopicListCompleted(data);
    }
}

/*
 * Presenter that passes a URL string to its interactor's testUrl call and reports the
 * ZmResultEntity reply to the view. The constructor sets the request tag, testUrl stores the
 * subscription, and success runs the base presenter's success before the view's testURlCompleted.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.ZmResultEntity;
import com.dalvavan.mvp.interactor.TestUrlInteractor;
import com.dalvavan.mvp.interactor.impl.TestUrlInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.TestUrlView;

import javax.inject.Inject;

public class TestUrlPresenterImpl extends BasePresenterImpl<TestUrlView, ZmResultEntity> {

    /**
     * Request tag copied into reqType at construction.
     */
    private final String API_TYPE = "testUrl";
    private TestUrlInteractor mTestUrlInteractorImpl;

    @Inject
    public TestUrlPresenterImpl(TestUrlInteractorImpl TestUrlInteractor) {
        mTestUrlInteractorImpl = TestUrlInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // Supplies ZmResultEntity.class, the type success receives.
        super.beforeRequest(ZmResultEntity.class);
    }

    public void testUrl(String url) {
        mSubscription = mTestUrlInteractorImpl.testUrl(this, url);
    }

    @Override
    public void success(ZmResultEntity data) {
        super.success(data);
        mView.testURlCompleted(data);
    }
}

/*
 * Requests a TestTagListEntity for a type string through the injected interactor and passes the
 * reply to the view. Because the interactor is given this presenter, the reply returns through
 * success, which runs base handling before calling getTestTagListCompleted. beforeRequest
 * registers the entity class with the base presenter.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.TestTagListEntity;
import com.dalvavan.mvp.interactor.TestTagListInteractor;
import com.dalvavan.mvp.interactor.impl.TestTagListInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.TestTagListView;

import javax.inject.Inject;

public class TestTagListPresenterImpl extends BasePresenterImpl<TestTagListView, TestTagListEntity> {

    private final String API_TYPE = "acceptCommunityNorms";

    private TestTagListInteractor mTestTagListInteractorImpl;


    @Inject
    public TestTagListPresenterImpl(TestTagListInteractorImpl TestTagListInteractor) {
        mTestTagListInteractorImpl = TestTagListInteractor;
        // The API_TYPE initializer runs before this body, so its value is what the request type
        // receives.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(TestTagListEntity.class);
    }

    public void testTagList(String type) {
        // The type string is forwarded as is, and the returned subscription replaces any earlier
        // one in mSubscription.
        mSubscription = mTestTagListInteractorImpl.getTestTagList(this, type);
    }

    @Override
    public void success(TestTagListEntity object) {
        super.success(object);
        mView.getTestTagListCompleted(object);
    }
}

/*
 * Presenter that passes a request body and a type string to the injected interactor for content
 * detection, with this presenter as the callback. When success is called with a BaseErrorEntity,
 * the base class sees it first and then the view's detectContentCompleted. The inherited reqType
 * is set to "detectContent" during construction.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.mvp.interactor.DetectContentInteractor;
import com.dalvavan.mvp.interactor.impl.DetectContentInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.DetectContentView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class DetectContentPresenterImpl extends BasePresenterImpl<DetectContentView, BaseErrorEntity> {

    private final String API_TYPE = "detectContent";
    private DetectContentInteractor mDetectContentInteractorImpl;

    @Inject
    public DetectContentPresenterImpl(DetectContentInteractorImpl DetectContentInteractor) {
        super();
        this.mDetectContentInteractorImpl = DetectContentInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(BaseErrorEntity.class);
    }

    /**
     * The type string goes to the interactor unchanged; the presenter does not check it. The
     * returned handle replaces whatever mSubscription held before.
     */
    public void detectContent(RequestBody requestBody, String type) {
        mSubscription = mDetectContentInteractorImpl.detectContent(this, requestBody, type);
    }

    @Override
    public void success(BaseErrorEntity data) {
        super.success(data);
        mView.detectContentCompleted(data);
    }

}

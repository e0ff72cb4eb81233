/*
 * Presenter that requests the detail for a formId through its interactor and passes the
 * TextDetailEntity reply to its view. The constructor sets the request tag, getTextDetail starts
 * the call and keeps the subscription, and success calls the base presenter's success before the
 * view's getTextDetailCompleted.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.TextDetailEntity;
import com.dalvavan.mvp.interactor.TextDetailInteractor;
import com.dalvavan.mvp.interactor.impl.TextDetailInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.TextDetailView;

import javax.inject.Inject;

public class TextDetailPresenterImpl extends BasePresenterImpl<TextDetailView, TextDetailEntity> {

    /**
     * Stored in reqType by the constructor.
     */
    private final String API_TYPE = "textDetail";
    private TextDetailInteractor mTextDetailInteractorImpl;

    @Inject
    public TextDetailPresenterImpl(TextDetailInteractorImpl TextDetailInteractor) {
        mTextDetailInteractorImpl = TextDetailInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(TextDetailEntity.class);
    }

    public void getTextDetail(String formId) {
        // The returned subscription replaces any earlier one.
        mSubscription = mTextDetailInteractorImpl.getTextDetail(this, formId);
    }

    @Override
    public void success(TextDetailEntity data) {
        super.success(data);
        mView.getTextDetailCompleted(data);
    }
}

/*
 * Presenter that queries the notice list. getNotice copies the caller's parameter map and hands
 * it, together with a request body and this presenter as callback, to the interactor. It keeps the
 * resulting subscription. On success, the base handling runs and then the NoticeEntity goes to the
 * view.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.NoticeEntity;
import com.dalvavan.mvp.interactor.NoticeInteractor;
import com.dalvavan.mvp.interactor.impl.NoticeInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.NoticeView;

import java.util.HashMap;
import java.util.Map;
import javax.inject.Inject;

import okhttp3.RequestBody;

public class NoticePresenterImpl extends BasePresenterImpl<NoticeView, NoticeEntity> {

    private final String API_TYPE = "queryNoticeList";
    private NoticeInteractor mNoticeInteractorImpl;

    @Inject
    public NoticePresenterImpl(NoticeInteractorImpl NoticeInteractor) {
        mNoticeInteractorImpl = NoticeInteractor;
        // Stores the API_TYPE tag in the inherited reqType field.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(NoticeEntity.class);
    }

    public void getNotice(Map<String, Object> params, RequestBody rb) {
        // The HashMap copy means the caller's later changes to params do not reach the interactor.
        // The copy is shallow, and a null params throws NullPointerException here.
        mSubscription = mNoticeInteractorImpl.getNotice(this, new HashMap<>(params), rb);
    }

    @Override
    public void success(NoticeEntity data) {
        // Base handling comes before the view callback, so the view sees the data only after it.
        super.success(data);
        mView.getNoticeCompleted(data);
    }
}

/*
 * Presenter for the message list. It starts a request through the injected interactor, passing
 * itself as the callback, and stores the returned subscription in the inherited mSubscription
 * field. On success it runs the base handling first and then forwards the MessageEntity to the
 * view.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.MessageEntity;
import com.dalvavan.mvp.interactor.MessageListInteractor;
import com.dalvavan.mvp.interactor.impl.MessageListInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.MessageListView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class MessageListPresenterImpl extends BasePresenterImpl<MessageListView, MessageEntity> {

    private final String API_TYPE = "messageList";
    private MessageListInteractor mMessageListInteractorImpl;

    @Inject
    public MessageListPresenterImpl(MessageListInteractorImpl MessageListInteractor) {
        mMessageListInteractorImpl = MessageListInteractor;
        // Stores this presenter's API_TYPE tag in the inherited reqType field at construction,
        // before any request can start.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(MessageEntity.class);
    }

    public void getMessageList(RequestBody rb) {
        // Each call overwrites mSubscription, so the field holds only the most recent request.
        mSubscription = mMessageListInteractorImpl.getMessageList(this, rb);
    }

    @Override
    public void success(MessageEntity data) {
        super.success(data);
        // mView is inherited and dereferenced here, so it must be set before the interactor calls
        // back.
        mView.getMessageListCompleted(data);
    }
}

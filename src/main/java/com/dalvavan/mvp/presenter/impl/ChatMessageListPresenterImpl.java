/*
 * Presenter that fetches roaming chat messages. getChatMessageList() sends a request body to the
 * interactor with this presenter as the callback and keeps the subscription in mSubscription.
 * success() receives a RoamEntity and passes it to the view's getChatMessageListCompleted. The
 * reply type differs from the BaseErrorEntity used by the simpler request presenters.
 */
package com.dalvavan.mvp.presenter.impl;

import com.hyphenate.easeui.model.RoamEntity;
import com.dalvavan.mvp.interactor.ChatMessageListInteractor;
import com.dalvavan.mvp.interactor.impl.ChatMessageListInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.ChatMessageListView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class ChatMessageListPresenterImpl extends BasePresenterImpl<ChatMessageListView, RoamEntity> {

    private ChatMessageListInteractor mChatMessageListInteractorImpl;
    private final String API_TYPE = "chatMessageList";

    @Inject
    public ChatMessageListPresenterImpl(ChatMessageListInteractorImpl ChatMessageListInteractor) {
        this.mChatMessageListInteractorImpl = ChatMessageListInteractor;
        // The inherited reqType marks this presenter's requests as "chatMessageList".
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // Hands RoamEntity to the base class as the expected response class, matching the generic
        // parameter.
        super.beforeRequest(RoamEntity.class);
    }

    /**
     * 获取漫游消息
     */
    public void getChatMessageList(RequestBody body) {
        // Calling again replaces the reference held in mSubscription.
        mSubscription = mChatMessageListInteractorImpl.getChatMessageList(this, body);
    }

    @Override
    public void success(RoamEntity data) {
        // Base processing happens first; the view then gets the same RoamEntity.
        super.success(data);
        mView.getChatMessageListCompleted(data);
    }

}

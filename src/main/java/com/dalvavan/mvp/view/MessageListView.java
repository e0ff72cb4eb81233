/*
 * Receives a MessageEntity result through one callback, besides BaseView's three callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.MessageEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface MessageListView extends BaseView {

    void getMessageListCompleted(MessageEntity data);
}

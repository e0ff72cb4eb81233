/*
 * Receives a ReplyListEntity result through one callback, besides BaseView's three callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.ReplyListEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface ReplyListView extends BaseView {

    void getReplyListCompleted(ReplyListEntity data);
}

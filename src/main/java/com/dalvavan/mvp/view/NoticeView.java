/*
 * Receives a NoticeEntity result through one callback, besides BaseView's three callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.NoticeEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface NoticeView extends BaseView {

    void getNoticeCompleted(NoticeEntity data);
}

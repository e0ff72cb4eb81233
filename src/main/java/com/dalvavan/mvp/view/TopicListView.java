/*
 * Receives a TopicListEntity result through one callback, besides BaseView's three callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.TopicListEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface TopicListView extends BaseView {

    void getTopicListCompleted(TopicListEntity data);
}

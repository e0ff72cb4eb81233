/*
 * View callback that receives chat message history as a RoamEntity.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.view.base.BaseView;
import com.hyphenate.easeui.model.RoamEntity;

public interface ChatMessageListView extends BaseView {

    void getChatMessageListCompleted(RoamEntity data);
}

/*
 * View callback that receives the past live session list as a HistoryLiveListEntity.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.HistoryLiveListEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface HistoryLiveListView extends BaseView {

    void getHistoryLiveListCompleted(HistoryLiveListEntity data);
}

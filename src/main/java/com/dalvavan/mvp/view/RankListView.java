/*
 * Receives a RankListEntity result through one callback, besides BaseView's three callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.RankListEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface RankListView extends BaseView {

    void getRankListCompleted(RankListEntity data);
}

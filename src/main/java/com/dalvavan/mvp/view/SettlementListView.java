/*
 * Receives a SettlementListEntity result through one callback, besides BaseView's progress and
 * error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.SettlementListEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface SettlementListView extends BaseView {

    void settlementListCompleted(SettlementListEntity data);
}

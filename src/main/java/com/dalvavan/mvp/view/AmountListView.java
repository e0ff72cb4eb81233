/*
 * View callback that receives the amount list as an AmountListEntity.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.view.base.BaseView;
import com.tm.trialnet.entity.AmountListEntity;

public interface AmountListView extends BaseView {

    void getAmountListCompleted(AmountListEntity data);
}

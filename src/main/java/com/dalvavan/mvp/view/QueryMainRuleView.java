/*
 * Receives a MainRuleConfigEntity result through queryMainRuleCompleted, besides BaseView's three
 * callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.MainRuleConfigEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface QueryMainRuleView extends BaseView {

    void queryMainRuleCompleted(MainRuleConfigEntity data);
}

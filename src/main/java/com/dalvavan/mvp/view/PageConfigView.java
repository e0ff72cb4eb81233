/*
 * Receives a PageConfigEntity result through getPageConfig, besides BaseView's three callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.view.base.BaseView;
import com.tm.trialnet.entity.PageConfigEntity;

public interface PageConfigView extends BaseView {

    void getPageConfig(PageConfigEntity data);
}

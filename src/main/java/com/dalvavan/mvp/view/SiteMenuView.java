/*
 * Receives a SiteMenuEntity result through one callback, besides BaseView's three callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.SiteMenuEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface SiteMenuView extends BaseView {

    void getSiteMenuCompleted(SiteMenuEntity data);
}

/*
 * Receives a ShowNormsEntity result through showNorms, besides BaseView's three callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.ShowNormsEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface ShowNormsView extends BaseView {

    void showNorms(ShowNormsEntity data);
}

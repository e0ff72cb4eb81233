/*
 * Receives a StarContentEntity result through one callback, besides BaseView's progress and error
 * callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.StarContentEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface StarContentView extends BaseView {

    void getStarContentCompleted(StarContentEntity data);
}

/*
 * Receives a TextDetailEntity result through one callback, besides BaseView's progress and error
 * callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.TextDetailEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface TextDetailView extends BaseView {

    void getTextDetailCompleted(TextDetailEntity data);
}

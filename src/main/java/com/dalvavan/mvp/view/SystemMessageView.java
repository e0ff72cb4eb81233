/*
 * Receives a SystemMessageEntity result through one callback, besides BaseView's progress and
 * error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.SystemMessageEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface SystemMessageView extends BaseView {

    void getSystemMessageCompleted(SystemMessageEntity data);
}

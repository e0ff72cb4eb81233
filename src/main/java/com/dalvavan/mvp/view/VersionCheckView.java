/*
 * Receives a VersionCheckEntity result through one callback, besides BaseView's progress and error
 * callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.VersionCheckEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface VersionCheckView extends BaseView {

    void getVersionCheckCompleted(VersionCheckEntity data);
}

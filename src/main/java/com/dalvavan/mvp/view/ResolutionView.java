/*
 * Receives a LinkResolutionEntity result through resolutionCompleted, besides BaseView's progress
 * and error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.LinkResolutionEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface ResolutionView extends BaseView {

    void resolutionCompleted(LinkResolutionEntity data);
}

/*
 * Receives a MatchProjectEntity result through matchProjectCompleted, besides BaseView's progress
 * and error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.MatchProjectEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface MatchProjectView extends BaseView {

    void matchProjectCompleted(MatchProjectEntity data);
}

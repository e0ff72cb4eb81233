/*
 * Receives an UpdateNickNameEntity result through one callback, besides BaseView's progress and
 * error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.UpdateNickNameEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface UpdateNickNameView extends BaseView {

    void updateNickNameCompleted(UpdateNickNameEntity data);
}

/*
 * Reports a BaseErrorEntity through updateBackgroundImageCompleted, alongside BaseView's three
 * progress and error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.view.base.BaseView;
import com.tm.trialnet.entity.base.BaseErrorEntity;

public interface UpdateBackgroundImageView extends BaseView {

    void updateBackgroundImageCompleted(BaseErrorEntity data);
}

/*
 * View callback that receives the BaseErrorEntity result of a content detection check.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.view.base.BaseView;
import com.tm.trialnet.entity.base.BaseErrorEntity;

public interface DetectContentView extends BaseView {

    void detectContentCompleted(BaseErrorEntity data);
}

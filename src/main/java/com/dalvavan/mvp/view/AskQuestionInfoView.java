/*
 * View callback that receives question details as an AskQuestionInfoEntity.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.AskQuestionInfoEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface AskQuestionInfoView extends BaseView {

    void askQuestionInfoCompleted(AskQuestionInfoEntity data);
}

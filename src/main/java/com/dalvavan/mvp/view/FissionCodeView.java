/*
 * View callback that receives the fission code as a FissionCodeEntity.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.FissionCodeEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface FissionCodeView extends BaseView {

    void getFissionCodeCompleted(FissionCodeEntity data);
}

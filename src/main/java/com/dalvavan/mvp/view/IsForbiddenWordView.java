/*
 * View callback that receives the forbidden-word check as an IsForbiddenWordEntity.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.IsForbiddenWordEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface IsForbiddenWordView extends BaseView {

    void isForbiddenWordCompleted(IsForbiddenWordEntity data);
}

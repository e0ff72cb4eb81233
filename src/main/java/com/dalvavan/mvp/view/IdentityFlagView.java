/*
 * View callback that receives the identity flag as an IdentityFlagEntity.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.IdentityFlagEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface IdentityFlagView extends BaseView {

    void getIdentityFlagCompleted(IdentityFlagEntity data);
}

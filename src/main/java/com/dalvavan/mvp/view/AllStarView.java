/*
 * View callback that receives the complete star list as an AllStarEntity.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.AllStarEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface AllStarView extends BaseView {

    void getAllStarCompleted(AllStarEntity data);
}

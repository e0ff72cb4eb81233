/*
 * View callback that receives the following and followed-by data as a FollowBeFollowEntity.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.FollowBeFollowEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface FollowAndBeFollowView extends BaseView {

    void followAndBeFollowCompleted(FollowBeFollowEntity data);
}

/*
 * View callback that receives the check for unread messages as a HasUnreadMessageEntity.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.HasUnreadMessageEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface HasUnreadMessageView extends BaseView {

    void hasUnreadMessageCompleted(HasUnreadMessageEntity data);
}

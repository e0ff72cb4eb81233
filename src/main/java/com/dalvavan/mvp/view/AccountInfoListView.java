/*
 * View callback for the account info list, which arrives as a GroupMemberListEntity.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.GroupMemberListEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface AccountInfoListView extends BaseView {

    void getAccountInfoListCompleted(GroupMemberListEntity data);
}

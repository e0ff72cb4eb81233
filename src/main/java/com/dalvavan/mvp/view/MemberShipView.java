/*
 * Receives a MemberShipEntity result through one callback, besides BaseView's progress and error
 * callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.MemberShipEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface MemberShipView extends BaseView {

    void getMemberShipCompleted(MemberShipEntity data);
}

/*
 * Receives a ReceiveCouponEntity result through one callback, besides BaseView's progress and
 * error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.ReceiveCouponEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface ReceiveCouponView extends BaseView {

    void receiveCouponCompleted(ReceiveCouponEntity data);
}

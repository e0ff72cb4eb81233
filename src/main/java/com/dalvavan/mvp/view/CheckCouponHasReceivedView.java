/*
 * View callback that receives the answer to whether a coupon was already received, as a
 * CheckCouponHasReceivedEntity.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.CheckCouponHasReceivedEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface CheckCouponHasReceivedView extends BaseView {

    void checkCouponHasReceivedCompleted(CheckCouponHasReceivedEntity data);
}

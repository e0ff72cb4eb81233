/*
 * Receives a StarAccountEntity result through getStarAccountListCompleted, besides BaseView's
 * three callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.StarAccountEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface StarAccountView extends BaseView {

    void getStarAccountListCompleted(StarAccountEntity data);
}

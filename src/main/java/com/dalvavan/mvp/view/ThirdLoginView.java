/*
 * Receives an AccountInfoEntity result through thirdLoginCompleted, besides BaseView's progress
 * and error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.AccountInfoEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface ThirdLoginView extends BaseView {

    void thirdLoginCompleted(AccountInfoEntity data);
}

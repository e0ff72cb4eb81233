/*
 * Receives a PersonInfoEntity result through one callback, besides BaseView's progress and error
 * callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.PersonInfoEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface PersonInfoView extends BaseView {

    void getPersonInfoCompleted(PersonInfoEntity data);
}

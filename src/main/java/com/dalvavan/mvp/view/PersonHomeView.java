/*
 * Receives a PersonHomeEntity result through one callback, besides BaseView's progress and error
 * callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.PersonHomeEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface PersonHomeView extends BaseView {

    void getPersonHomeCompleted(PersonHomeEntity data);
}

/*
 * Receives a MyPioneerListEntity result through one callback, besides BaseView's progress and
 * error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.MyPioneerListEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface MyPioneerListView extends BaseView {

    void getMyPioneerListCompleted(MyPioneerListEntity data);
}

/*
 * Receives a TestTagListEntity result through one callback, besides BaseView's progress and error
 * callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.TestTagListEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface TestTagListView extends BaseView {

    void getTestTagListCompleted(TestTagListEntity data);
}

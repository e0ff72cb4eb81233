/*
 * Receives a SelectTagListEntity result through one callback, besides BaseView's progress and
 * error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.SelectTagListEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface SelectTagListView extends BaseView {

    void getSelectTagListCompleted(SelectTagListEntity data);
}

/*
 * Receives a HeadImageEntity result through one callback, besides BaseView's progress and error
 * callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.HeadImageEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface QueryUserHeadImageView extends BaseView {

    void queryUserHeadImageCompleted(HeadImageEntity data);
}

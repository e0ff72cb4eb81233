/*
 * View callback that receives the Word download result as a DownloadWordEntity.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.DownloadWordEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface DownloadWordView extends BaseView {

    void downloadWordCompleted(DownloadWordEntity data);
}

/*
 * View callback that receives the upload outcome as a FileUploadEntity.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.FileUploadEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface FileUploadView extends BaseView {

    void fileUploadCompleted(FileUploadEntity data);
}

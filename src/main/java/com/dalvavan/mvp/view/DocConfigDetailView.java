/*
 * View callback that receives the document configuration details as a DocConfigDetailEntity once
 * they have loaded.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.DocConfigDetailEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface DocConfigDetailView extends BaseView {

    void getDocConfigDetailCompleted(DocConfigDetailEntity data);
}

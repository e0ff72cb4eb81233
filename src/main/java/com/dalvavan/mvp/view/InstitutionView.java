/*
 * View callback that receives a single institution as an InstitutionEntity.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.InstitutionEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface InstitutionView extends BaseView {

    void getInstitutionCompleted(InstitutionEntity data);
}

/*
 * View callback that receives the institution list as an InstitutionListEntity once it has loaded.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.view.base.BaseView;
import com.tm.trialnet.entity.InstitutionListEntity;

public interface InstitutionListView extends BaseView {

    void getInstitutionListCompleted(InstitutionListEntity data);
}

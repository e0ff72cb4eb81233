/*
 * View callback that receives whether the life diary has been agreed to, as a
 * LifeDiaryIsAgreeEntity.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.LifeDiaryIsAgreeEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface LifeDiaryIsAgreeView extends BaseView {

    void getLifeDiaryIsAgreeCompleted(LifeDiaryIsAgreeEntity data);
}

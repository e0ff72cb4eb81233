/*
 * View callback that receives the category list as a CategoryListEntity.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.CategoryListEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface CategoryListView extends BaseView {

    void getCategoryListCompleted(CategoryListEntity data);
}

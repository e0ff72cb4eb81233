/*
 * View callback that receives the favorite projects as a FavoriteListEntity once they have loaded.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.FavoriteListEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface FavoriteProjectListView extends BaseView {

    void getFavoriteProjectListCompleted(FavoriteListEntity data);
}

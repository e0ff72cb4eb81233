/*
 * View callback that receives favorite data as a FavoriteEntity.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.FavoriteEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface GetFavoriteView extends BaseView {

    void getFavoriteCompleted(FavoriteEntity data);
}

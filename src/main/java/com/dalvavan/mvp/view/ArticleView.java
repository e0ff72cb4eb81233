/*
 * View callback that receives a loaded article as an ArticleEntity.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.ArticleEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface ArticleView extends BaseView {

    void getArticleCompleted(ArticleEntity data);
}

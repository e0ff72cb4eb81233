/*
 * View callback that receives the comment list as a CommentListEntity.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.CommentListEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface CommentListView extends BaseView {

    void getCommentListCompleted(CommentListEntity data);
}

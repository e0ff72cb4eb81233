/*
 * Reuses CommentListEntity's nested reply item type, so replies loaded here share one class with
 * those nested in comment lists. total is a separate int that reads 0 when absent and is not
 * derived from the list's size.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

/**
 * One page of the replies under a comment.
 */
public class ReplyListEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        ArrayList<CommentListEntity.DataEntity.PostsCommentList.List.ReplyList> list;
        int total;

        public ArrayList<CommentListEntity.DataEntity.PostsCommentList.List.ReplyList> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }
    }
}

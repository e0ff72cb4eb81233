/*
 * Wraps a list of ProjectListEntity items; getData never returns null.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.ProjectListEntity;
import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class FavoriteListEntity extends BaseErrorEntity {

    ArrayList<ProjectListEntity.DataEntity.List> data;

    public ArrayList<ProjectListEntity.DataEntity.List> getData() {
        // A null field yields a fresh empty list that is not stored, so items added to it are
        // lost; call setData to keep them.
        if (data == null) {
            return new ArrayList<>();
        }
        return data;
    }

    public void setData(ArrayList<ProjectListEntity.DataEntity.List> data) {
        this.data = data;
    }
}

package com.dalvavan.event;

import com.dalvavan.mvp.entity.ApplicationListEntity;

import java.util.ArrayList;

/**
 * An app tapped in the home app grid: type 0 in edit mode, 1 in drag mode, with the apps concerned.
 */
public class OnSortAppEvent {
    int type;
    ArrayList<ApplicationListEntity.DataEntity> sortedList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ArrayList<ApplicationListEntity.DataEntity> getSortedList() {
        return sortedList;
    }

    public void setSortedList(ArrayList<ApplicationListEntity.DataEntity> sortedList) {
        this.sortedList = sortedList;
    }
}

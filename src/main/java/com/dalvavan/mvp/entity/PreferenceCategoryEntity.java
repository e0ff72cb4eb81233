/*
 * Holds a list of strings under data that setData can replace as a whole; the list itself is
 * stored, not copied.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class PreferenceCategoryEntity extends BaseErrorEntity {
    ArrayList<String> data;

    public ArrayList<String> getData() {
        return data;
    }

    public void setData(ArrayList<String> data) {
        this.data = data;
    }
}

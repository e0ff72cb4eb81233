/*
 * Holds a plain list of strings under data, returned as the stored list.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class PreferenceAppEntity extends BaseErrorEntity {
    ArrayList<String> data;

    public ArrayList<String> getData() {
        return data;
    }
}

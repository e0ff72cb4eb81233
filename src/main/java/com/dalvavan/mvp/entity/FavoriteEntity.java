/*
 * Response model whose data is a map from string keys to integer values; null when absent.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.HashMap;

public class FavoriteEntity extends BaseErrorEntity {
    HashMap<String, Integer> data;

    public HashMap<String, Integer> getData() {
        return data;
    }
}

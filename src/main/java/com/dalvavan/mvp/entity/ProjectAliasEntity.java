/*
 * Maps keys to inner string maps under data; getData returns the stored map itself.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.HashMap;

public class ProjectAliasEntity extends BaseErrorEntity {
    // project id -> {"aliasName": ...}
    HashMap<String, HashMap<String, String>> data;

    public HashMap<String, HashMap<String, String>> getData() {
        return data;
    }
}

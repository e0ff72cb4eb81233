/*
 * Reply whose data maps string keys to integer counts, plus inherited status fields.
 */
package com.tm.trialnet.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.HashMap;

public class SupplierNumberEntity extends BaseErrorEntity {
    HashMap<String, Integer> data;

    public HashMap<String, Integer> getData() {
        return data;
    }
}

/*
 * Response model that declares no data field of its own; its DataEntity holds only an id.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class AccountPreferenceEntity extends BaseErrorEntity {
    public static class DataEntity {
        String id;

        public String getId() {
            return id;
        }
    }
}

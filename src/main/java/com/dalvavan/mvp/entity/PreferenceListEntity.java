/*
 * Nests a pair type of id and preference name, DataEntity, in a response type that declares no
 * fields of its own.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class PreferenceListEntity extends BaseErrorEntity {
    public static class DataEntity {
        String id;
        String preferenceName;

        public String getId() {
            return id;
        }

        public String getPreferenceName() {
            return preferenceName;
        }
    }
}

/*
 * Holds a list of config groups, each an id plus a list of auth entries whose type,
 * PioneerAuthEntity.DataEntity.Auth, is reused from another entity.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class PioneerConfigGroupEntity extends BaseErrorEntity {
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        String id;
        /**
         * Null when never filled.
         */
        ArrayList<PioneerAuthEntity.DataEntity.Auth> authDTOList;

        public String getId() {
            return id;
        }

        public ArrayList<PioneerAuthEntity.DataEntity.Auth> getAuthDTOList() {
            return authDTOList;
        }
    }
}

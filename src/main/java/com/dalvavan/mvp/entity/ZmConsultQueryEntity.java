/*
 * Holds a consultation query reply whose group id and owner account id sit inside a capitalized
 * Data object. The class extends UpperBaseEntity rather than BaseErrorEntity.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.UpperBaseEntity;

public class ZmConsultQueryEntity extends UpperBaseEntity {


    /**
     * Code : A0005
     * Msg : xxxxx
     * Data : {"hxGroupId":"xxxx","ownerAccountId":"2341"}
     */

    DataEntity Data;

    /**
     * The field is named Data with a capital letter, matching the capitalized keys in the sample
     * reply, while the accessors still use getData and setData.
     */
    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {
        /**
         * hxGroupId : xxxx
         * ownerAccountId : 2341
         */

        String hxGroupId;
        String ownerAccountId;

        public String getHxGroupId() {
            return hxGroupId;
        }

        public void setHxGroupId(String hxGroupId) {
            this.hxGroupId = hxGroupId;
        }

        public String getOwnerAccountId() {
            return ownerAccountId;
        }

        public void setOwnerAccountId(String ownerAccountId) {
            this.ownerAccountId = ownerAccountId;
        }
    }
}

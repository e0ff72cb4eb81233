/*
 * Response body holding a list of amount rows, each with a settlement amount and a subject status
 * name, both kept as strings.
 */
package com.tm.trialnet.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class AmountListEntity extends BaseErrorEntity {
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        String settlementAmount;
        String subjectStatusName;

        public String getSettlementAmount() {
            return settlementAmount;
        }

        public String getSubjectStatusName() {
            return subjectStatusName;
        }

        /**
         * The setters let rows be built or changed in the app, not only read from a response.
         */
        public void setSettlementAmount(String settlementAmount) {
            this.settlementAmount = settlementAmount;
        }

        public void setSubjectStatusName(String subjectStatusName) {
            this.subjectStatusName = subjectStatusName;
        }
    }
}

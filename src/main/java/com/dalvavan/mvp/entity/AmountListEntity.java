package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

/**
 * Response model that declares no data field. Its DataEntity pairs a settlement amount with a
 * status name.
 */
public class AmountListEntity extends BaseErrorEntity {
    public static class DataEntity {
        /**
         * Amount kept as a string, so no numeric parsing or rounding happens here.
         */
        String settlementAmount;
        String subjectStatusName;

        public String getSettlementAmount() {
            return settlementAmount;
        }

        public String getSubjectStatusName() {
            return subjectStatusName;
        }
    }
}

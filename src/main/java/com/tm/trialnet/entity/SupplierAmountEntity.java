/*
 * Reply with a single object, not a list: a settlement amount kept as a string and a node name,
 * plus the inherited success and error fields.
 */
package com.tm.trialnet.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class SupplierAmountEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        String settlementAmount;
        String nodeName;

        public String getSettlementAmount() {
            return settlementAmount;
        }

        public String getNodeName() {
            return nodeName;
        }
    }
}

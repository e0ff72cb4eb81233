/*
 * Carries three monetary totals for one response, the finished, prepared and settlement amounts,
 * each stored as a double inside the data object.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class TotalAmountEntity extends BaseErrorEntity {

    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * These are primitive doubles, so an unset amount reads as 0.0 rather than null, and a
         * missing total cannot be told apart from a real zero. As binary floating point, values
         * such as 0.1 are not stored exactly.
         */
        double finishedTotalAmount;
        double prepareTotalAmount;
        double settlementTotalAmount;

        public double getFinishedTotalAmount() {
            return finishedTotalAmount;
        }

        public void setFinishedTotalAmount(double finishedTotalAmount) {
            this.finishedTotalAmount = finishedTotalAmount;
        }

        public double getPrepareTotalAmount() {
            return prepareTotalAmount;
        }

        public void setPrepareTotalAmount(double prepareTotalAmount) {
            this.prepareTotalAmount = prepareTotalAmount;
        }

        public double getSettlementTotalAmount() {
            return settlementTotalAmount;
        }

        public void setSettlementTotalAmount(double settlementTotalAmount) {
            this.settlementTotalAmount = settlementTotalAmount;
        }
    }
}

/*
 * Response model extending BaseErrorEntity whose data is a single object, not a list, holding a
 * goods name, a send type and a send quantity.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class AccountCouponSendListEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        String goodsName;
        /**
         * Integer code with no values defined here; 0 when absent.
         */
        int sendType;
        int sendQuantity;

        public String getGoodsName() {
            return goodsName;
        }

        public int getSendType() {
            return sendType;
        }

        public int getSendQuantity() {
            return sendQuantity;
        }
    }
}

/*
 * Nests a membership card type, List, two levels inside a response type; neither outer class
 * declares fields.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class MemberShipEntity extends BaseErrorEntity {
    public static class DataEntity {
        /**
         * Named List, so within this file the simple name List refers to this class, not
         * java.util.List.
         */
        public static class List {
            String cardName;
            String id;
            String validEndDateStr;
            String previewUrl;

            public String getCardName() {
                return cardName;
            }

            public String getId() {
                return id;
            }

            public String getValidEndDateStr() {
                return validEndDateStr;
            }

            public String getPreviewUrl() {
                return previewUrl;
            }
        }
    }
}

package com.dalvavan.mvp.entity;

public class MemberShipEntity {
    public static class DataEntity {
        public static class List {
            String cardName;
            String id;
            String validEndDateStr;

            public String getCardName() {
                return cardName;
            }

            public String getId() {
                return id;
            }

            public String getValidEndDateStr() {
                return validEndDateStr;
            }
        }
    }
}

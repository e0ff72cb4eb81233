package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class FilterSelectDataEntity extends BaseErrorEntity {
    public static class DataEntity {
        public static class Item {
            int fieldName;
            String id;
            int name;
            int propertyName;

            public int getFieldName() {
                return fieldName;
            }

            public String getId() {
                return id;
            }

            public int getName() {
                return name;
            }

            public int getPropertyName() {
                return propertyName;
            }
        }
    }
}

/*
 * Response model with no data field. It only defines DataEntity.Item, a filter option made of a
 * field name, id, display name and property name.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class FilterSelectDataEntity extends BaseErrorEntity {
    public static class DataEntity {
        public static class Item {
            /**
             * fieldName and propertyName are separate strings; nothing in this class links one to
             * the other.
             */
            String fieldName;
            String id;
            String name;
            String propertyName;

            public String getFieldName() {
                return fieldName;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPropertyName() {
                return propertyName;
            }
        }
    }
}

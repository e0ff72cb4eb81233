/*
 * Nests a name and value pair type, DataEntity, inside a response type that adds no fields.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class MdmDictEntity extends BaseErrorEntity {
    public static class DataEntity {
        String name;
        String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}

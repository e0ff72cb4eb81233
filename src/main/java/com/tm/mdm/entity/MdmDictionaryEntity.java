/*
 * Models a list of dictionary options as name/value string pairs, each with a selected flag;
 * MdmFormValueEntity items reuse this type for their dictionaries.
 */
package com.tm.mdm.entity;

import com.tm.mdm.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class MdmDictionaryEntity extends BaseErrorEntity {
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Reads false until set; setSelected is the only writer here.
         */
        boolean selected;
        String name;
        String value;

        public boolean isSelected() {
            return selected;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}

package com.tm.mdm.entity;

import com.tm.mdm.entity.base.BaseErrorEntity;

public class MdmDictionaryEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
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

package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class AllCategoryEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        String productCategoryName;
        String id;
        String checked;

        public String getProductCategoryName() {
            return productCategoryName;
        }

        public String getId() {
            return id;
        }

        public void setChecked(String checked) {
            this.checked = checked;
        }
    }
}

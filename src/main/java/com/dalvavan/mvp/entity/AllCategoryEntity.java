/*
 * Response model for a category tree. Data is the list of top-level nodes, and each node holds its
 * children as the same DataEntity type, so the tree can be walked recursively to any depth.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class AllCategoryEntity extends BaseErrorEntity {
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        String productCategoryName;
        String id;
        /**
         * Selection state with a setter, unlike the other fields; false unless set by the payload
         * or the client.
         */
        boolean checked;
        ArrayList<DataEntity> children;

        public String getProductCategoryName() {
            return productCategoryName;
        }

        public String getId() {
            return id;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public ArrayList<DataEntity> getChildren() {
            return children;
        }

        public boolean isChecked() {
            return checked;
        }
    }
}

/*
 * Response model whose data pairs a product count with a list of category names as plain strings.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class CategoryListEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Sent on its own and not derived from the size of productCategoryList.
         */
        int productCount;
        ArrayList<String> productCategoryList;

        public int getProductCount() {
            return productCount;
        }

        public ArrayList<String> getProductCategoryList() {
            return productCategoryList;
        }
    }
}

/*
 * Holds a tree of id and name entries: each DataEntity can hold child DataEntity nodes of the same
 * type, to any depth.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class IdentityListEntity extends BaseErrorEntity {
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        String id;
        String name;
        boolean selected;
        /**
         * Null when never filled, so code that walks the tree must test it before recursing.
         */
        ArrayList<DataEntity> children;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public ArrayList<DataEntity> getChildren() {
            return children;
        }
    }
}

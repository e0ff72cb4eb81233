/*
 * Holds a response whose data is a list of entries, each with an id, a cover, a name, a profile
 * and a selection flag.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class StarBodyEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        java.util.ArrayList<List> list;

        public java.util.ArrayList<List> getList() {
            return list;
        }

        public static class List {
            String id;
            String coverUrl;
            String name;
            String profile;
            /**
             * select is the only field with a setter. It starts false and changes only through
             * setSelect, which touches just this entry. Clearing the other entries is left to the
             * caller.
             */
            boolean select;

            public String getId() {
                return id;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getName() {
                return name;
            }

            public String getProfile() {
                return profile;
            }

            public boolean isSelect() {
                return select;
            }
        }
    }
}

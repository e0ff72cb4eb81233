/*
 * Holds a response whose data part lists authorization entries. Each entry has an authorizationId,
 * a name, an authorized int, an authorizationRange int and an id. The outer class adds the data
 * field to BaseErrorEntity, DataEntity wraps the list, and Auth is the entry. All members are
 * plain getters and setters with no checks.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class PioneerAuthEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * Stays null when not set, so an empty list and a missing list are different states that
         * callers handle separately. getAuthList returns the stored list itself, not a copy.
         */
        ArrayList<Auth> authList;

        public ArrayList<Auth> getAuthList() {
            return authList;
        }

        public void setAuthList(ArrayList<Auth> authList) {
            this.authList = authList;
        }

        public static class Auth {
            String authorizationId;
            /**
             * authorized and authorizationRange are raw ints that default to 0 when absent, and
             * this class attaches no meaning to their values.
             */
            int authorized;
            String authorizationName;
            int authorizationRange;
            String id;

            public String getAuthorizationId() {
                return authorizationId;
            }

            public void setAuthorizationId(String authorizationId) {
                this.authorizationId = authorizationId;
            }

            public int getAuthorized() {
                return authorized;
            }

            public void setAuthorized(int authorized) {
                this.authorized = authorized;
            }

            public String getAuthorizationName() {
                return authorizationName;
            }

            public void setAuthorizationName(String authorizationName) {
                this.authorizationName = authorizationName;
            }

            public int getAuthorizationRange() {
                return authorizationRange;
            }

            public void setAuthorizationRange(int authorizationRange) {
                this.authorizationRange = authorizationRange;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}

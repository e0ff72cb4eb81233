/*
 * Models a paged report response in which data holds a total and a list of entries. Each entry
 * carries its creation time, an appeal flag, the reported account id and the reporter nicknames.
 * It also carries two small nested objects, read through getType and getAuthType.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class StarReportEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    /**
     * total is a separate field and is not derived from list.size(), so the two can differ, for
     * example when list holds one page of a larger result.
     */
    public static class DataEntity {
        ArrayList<List> list;
        int total;

        public ArrayList<List> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Inside this file the name List means this nested class, not java.util.List, so
         * ArrayList<List> holds these entries and any java.util.List import would be shadowed
         * here.
         */
        public static class List {
            long createTime;
            int isAppeal;
            String beAccountId;
            StarOwnerApply starOwnerApply;
            ArrayList<String> reportNickNames;
            int type;
            TmsAttestation tmsAttestation;

            public long getCreateTime() {
                return createTime;
            }

            public int getIsAppeal() {
                return isAppeal;
            }

            public String getBeAccountId() {
                return beAccountId;
            }

            public StarOwnerApply getStarOwnerApply() {
                return starOwnerApply;
            }

            public ArrayList<String> getReportNickNames() {
                return reportNickNames;
            }

            public int getType() {
                return type;
            }

            public TmsAttestation getTmsAttestation() {
                return tmsAttestation;
            }

            public static class StarOwnerApply {
                int type;

                public int getType() {
                    return type;
                }
            }

            public static class TmsAttestation {
                int authType;

                public int getAuthType() {
                    return authType;
                }
            }
        }
    }
}

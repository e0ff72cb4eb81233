/*
 * Holds a response whose data is a list of settlement records and an int total. Each record
 * carries names, an amount, status fields and two timestamps, all read-only.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.io.Serializable;

public class SettlementListEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }
    public static class DataEntity {
        /**
         * Inside DataEntity, the name List means the nested class below. ArrayList is written with
         * its full package name because it is not imported here.
         */
        java.util.ArrayList<List> list;
        int total;

        public java.util.ArrayList<List> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }
        /**
         * Only this record type declares Serializable, so a record can be used where Java
         * serialization is needed. Its fields are all Strings and primitives, which serialize
         * without extra work; DataEntity does not declare Serializable.
         */
        public static class List implements Serializable {
            String authorizationName;
            /**
             * settlementAmount is a String and must be parsed before any sum. settlementTime and
             * subjectStatusTime are primitive longs that read 0 when absent.
             */
            String settlementAmount;
            long settlementTime;
            String subjectName;
            String subjectStatusName;
            long subjectStatusTime;
            String institutionName;
            String projectName;
            String serialNo;
            String settlementCode;
            int settlementStatus;
            String subjectStatusCode;

            public String getAuthorizationName() {
                return authorizationName;
            }

            public String getSettlementAmount() {
                return settlementAmount;
            }

            public long getSettlementTime() {
                return settlementTime;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public String getSubjectStatusName() {
                return subjectStatusName;
            }

            public long getSubjectStatusTime() {
                return subjectStatusTime;
            }

            public String getInstitutionName() {
                return institutionName;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getSerialNo() {
                return serialNo;
            }

            public String getSettlementCode() {
                return settlementCode;
            }

            public int getSettlementStatus() {
                return settlementStatus;
            }

            public String getSubjectStatusCode() {
                return subjectStatusCode;
            }
        }
    }
}

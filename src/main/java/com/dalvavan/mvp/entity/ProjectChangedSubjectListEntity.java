/*
 * Models a list of subjects, each with an id, name, sex, age and disease, reached through data and
 * then list; every value is a read-only String.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class ProjectChangedSubjectListEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        ArrayList<List> list;

        public ArrayList<List> getList() {
            return list;
        }

        /**
         * Named List, so in this file List means this class, not java.util.List.
         */
        public static class List {
            /**
             * Age is a String here, so numeric checks need parsing first.
             */
            String age;
            String disease;
            String subjectName;
            String subjectSex;
            String subjectId;

            public String getAge() {
                return age;
            }

            public String getDisease() {
                return disease;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public String getSubjectSex() {
                return subjectSex;
            }

            public String getSubjectId() {
                return subjectId;
            }
        }
    }
}

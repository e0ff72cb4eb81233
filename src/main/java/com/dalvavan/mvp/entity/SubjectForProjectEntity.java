/*
 * Models a response listing subjects, in which data holds a list of entries that each pair a
 * subject name with a subject id.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class SubjectForProjectEntity extends BaseErrorEntity {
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
         * Named List, so within this file it shadows java.util.List.
         */
        public static class List {
            String subjectName;
            String subjectId;

            public String getSubjectName() {
                return subjectName;
            }

            public String getSubjectId() {
                return subjectId;
            }
        }
    }
}

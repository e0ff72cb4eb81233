/*
 * Models a response whose data is directly a list of subjects, each with a name, mobile number and
 * subject id, with no paging total alongside.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class SubjectListByEnrollEntity extends BaseErrorEntity {
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        String subjectName;
        String mobile;
        String subjectId;

        public String getSubjectName() {
            return subjectName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getSubjectId() {
            return subjectId;
        }
    }
}

package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class SubjectListByEnrollEntity extends BaseErrorEntity {
    ArrayList<String> data;

    public ArrayList<String> getData() {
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

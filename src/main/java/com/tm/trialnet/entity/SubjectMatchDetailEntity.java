/*
 * Reply holding a list of match descriptions, each paired with the project id it belongs to, on
 * top of the inherited success and error fields.
 */
package com.tm.trialnet.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class SubjectMatchDetailEntity extends BaseErrorEntity {
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        String matchDetailDesc;
        String projectId;

        public String getMatchDetailDesc() {
            return matchDetailDesc;
        }

        public String getProjectId() {
            return projectId;
        }
    }
}

package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class ProgressListEntity extends BaseErrorEntity {
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        String institutionName;
        String projectName;
        ValueModel valueModelMap;
        String projectId;

        public String getInstitutionName() {
            return institutionName;
        }

        public String getProjectName() {
            return projectName;
        }

        public ValueModel getValueModelMap() {
            return valueModelMap;
        }

        public String getProjectId() {
            return projectId;
        }

        public static class ValueModel {
            FinishTime finishTime;
            Name name;
            Planned_time planned_time;

            public FinishTime getFinishTime() {
                return finishTime;
            }

            public Name getName() {
                return name;
            }

            public Planned_time getPlanned_time() {
                return planned_time;
            }

            public static class FinishTime {
                String formattedValue;

                public String getFormattedValue() {
                    return formattedValue;
                }
            }

            public static class Name {
                ArrayList<String> value;
                String formattedValue;

                public ArrayList<String> getValue() {
                    return value;
                }

                public String getFormattedValue() {
                    return formattedValue;
                }
            }

            public static class Planned_time {
                String formattedValue;

                public String getFormattedValue() {
                    return formattedValue;
                }
            }
        }
    }
}

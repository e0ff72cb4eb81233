package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class ProgressListEntity extends BaseErrorEntity {
    public static class DataEntity {
        String institutionName;
        String projectName;
        String valueModelMap;

        public String getInstitutionName() {
            return institutionName;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getValueModelMap() {
            return valueModelMap;
        }

        public static class ValueModel {
            String finishTime;
            String name;
            String planned_time;

            public String getFinishTime() {
                return finishTime;
            }

            public String getName() {
                return name;
            }

            public String getPlanned_time() {
                return planned_time;
            }
        }
    }
}

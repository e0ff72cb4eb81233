/*
 * Models a list of project progress rows. Each row has institution and project names, a project
 * id, and a ValueModel of three form items: finish time, name and planned time. Each item pairs a
 * list of raw strings with one formatted string, so a value is reached as
 * row.getValueModelMap().getFinishTime().getFormattedValue(), and any step may be null.
 */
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
            Item finishTime;
            Item name;
            /**
             * Spelled with an underscore, unlike the camelCase finishTime beside it; the getter
             * keeps the same spelling.
             */
            Item planned_time;

            public Item getFinishTime() {
                return finishTime;
            }

            public Item getName() {
                return name;
            }

            public Item getPlanned_time() {
                return planned_time;
            }

            /**
             * One form item: its raw values and the text shown for them.
             */
            public static class Item {
                ArrayList<String> value;
                String formattedValue;

                public ArrayList<String> getValue() {
                    return value;
                }

                public String getFormattedValue() {
                    return formattedValue;
                }
            }
        }
    }
}

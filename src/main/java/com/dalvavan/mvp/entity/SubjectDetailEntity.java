/*
 * Models a subject detail response in which data carries the subject's form data, project data, a
 * state and a status description. The form data splits into a base group (name, age, sex, status
 * update time) and disease information.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class SubjectDetailEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        SubjectData subjectData;
        // a JSON object, or a String when the subject has no project
        Object projectData;
        String state;
        String statusDesc;

        public SubjectData getSubjectData() {
            return subjectData;
        }

        /**
         * Callers get a plain Object and must check its runtime type with instanceof before
         * reading it as structured project fields or as text.
         */
        public Object getProjectData() {
            return projectData;
        }

        public String getState() {
            return state;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        /**
         * Shapes the institution and project names; projectData is typed Object, so turning it
         * into this class is left to the caller.
         */
        public static class ProjectData {
            String institutionName;
            String projectName;

            public String getInstitutionName() {
                return institutionName;
            }

            public String getProjectName() {
                return projectName;
            }
        }

        public static class SubjectData {
            FormData formData;

            public FormData getFormData() {
                return formData;
            }

            public static class FormData {
                BaseGroup baseGroup;
                Disease_info disease_info;

                public BaseGroup getBaseGroup() {
                    return baseGroup;
                }

                public Disease_info getDisease_info() {
                    return disease_info;
                }

                public static class BaseGroup {
                    String name;
                    /**
                     * Typed as Number so it can hold a whole or a decimal value; read it with
                     * intValue or doubleValue as needed.
                     */
                    Number age;
                    /**
                     * Held as a list of integers rather than one value, so readers must pick an
                     * element and handle an empty or null list.
                     */
                    ArrayList<Integer> sex;
                    /**
                     * A primitive long, so an unset value reads as 0 rather than null.
                     */
                    long status_update_time;

                    public String getName() {
                        return name;
                    }

                    public Number getAge() {
                        return age;
                    }

                    public ArrayList<Integer> getSex() {
                        return sex;
                    }

                    public long getStatus_update_time() {
                        return status_update_time;
                    }
                }

                public static class Disease_info {
                    String disease;

                    public String getDisease() {
                        return disease;
                    }
                }
            }
        }
    }
}

package com.dalvavan.mvp.entity;

public class PatientStatusEntity {
    String patientStatusClassificationMap;

    public String getPatientStatusClassificationMap() {
        return patientStatusClassificationMap;
    }

    public static class DataEntity {
        String childrenIds;

        public String getChildrenIds() {
            return childrenIds;
        }
    }
}

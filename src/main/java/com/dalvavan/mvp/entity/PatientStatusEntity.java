/*
 * Holds status groups read through getPatientStatusClassificationMap. Each group has a name, a
 * value, a list of children as SubjectStateEntity.DataEntity objects, and a separate list of child
 * id strings.
 */
package com.dalvavan.mvp.entity;

import java.util.ArrayList;

public class PatientStatusEntity {
    ArrayList<DataEntity> patientStatusClassificationMap;

    public ArrayList<DataEntity> getPatientStatusClassificationMap() {
        return patientStatusClassificationMap;
    }

    public static class DataEntity {
        ArrayList<String> childrenIds;
        String value;
        ArrayList<SubjectStateEntity.DataEntity> children;
        String name;

        public ArrayList<String> getChildrenIds() {
            return childrenIds;
        }

        public String getValue() {
            return value;
        }

        public ArrayList<SubjectStateEntity.DataEntity> getChildren() {
            return children;
        }

        /**
         * setChildren and setChildrenIds are independent, so this class does not keep children and
         * childrenIds in step; both setters store the given list itself.
         */
        public void setChildren(ArrayList<SubjectStateEntity.DataEntity> children) {
            this.children = children;
        }

        public void setChildrenIds(ArrayList<String> childrenIds) {
            this.childrenIds = childrenIds;
        }

        public String getName() {
            return name;
        }
    }
}

package com.dalvavan.mvp.entity;

public class ProjectChangedSubjectListEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        public static class List {
            String age;
            String disease;
            String subjectName;
            String subjectSex;

            public String getAge() {
                return age;
            }

            public String getDisease() {
                return disease;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public String getSubjectSex() {
                return subjectSex;
            }
        }
    }
}

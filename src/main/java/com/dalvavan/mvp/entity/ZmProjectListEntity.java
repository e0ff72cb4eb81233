/*
 * Declares a nested DataEntity.List for a project with disease names, a location, a name, a
 * picture URL and a select flag. It adds no field to the outer class, so the nested types are
 * reached by their qualified name.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class ZmProjectListEntity extends BaseErrorEntity {
    public static class DataEntity {
        public static class List {
            ArrayList<String> diseaseEntryNameList;
            String locationArea;
            String projectName;
            String projectPicUrl;
            /**
             * select has a getter but no setter here, so it stays false unless filled from
             * outside.
             */
            boolean select;

            public ArrayList<String> getDiseaseEntryNameList() {
                return diseaseEntryNameList;
            }

            public String getLocationArea() {
                return locationArea;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getProjectPicUrl() {
                return projectPicUrl;
            }

            public boolean isSelect() {
                return select;
            }
        }
    }
}

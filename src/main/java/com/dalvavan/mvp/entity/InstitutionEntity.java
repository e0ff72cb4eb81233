package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class InstitutionEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        public static class List {
            String institutionMap;

            public String getInstitutionMap() {
                return institutionMap;
            }
        }
    }
}

package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class MyPioneerListEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        public static class List {
            String companyName;
            String mobile;
            String recommendSubjectCount;
            String updateTime;
            String userName;

            public String getCompanyName() {
                return companyName;
            }

            public String getMobile() {
                return mobile;
            }

            public String getRecommendSubjectCount() {
                return recommendSubjectCount;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}

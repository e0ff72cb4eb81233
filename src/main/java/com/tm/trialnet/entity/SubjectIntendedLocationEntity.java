package com.tm.trialnet.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class SubjectIntendedLocationEntity extends BaseErrorEntity {
    public static class DataEntity {
        public static class City {
            String cityName;

            public String getCityName() {
                return cityName;
            }
        }
    }
}

package com.tm.trialnet.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class SubjectIntendedLocationEntity extends BaseErrorEntity {
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        ArrayList<City> cityList;
        int provinceName;

        public ArrayList<City> getCityList() {
            return cityList;
        }

        public int getProvinceName() {
            return provinceName;
        }

        public static class City {
            int cityName;

            public int getCityName() {
                return cityName;
            }
        }
    }
}

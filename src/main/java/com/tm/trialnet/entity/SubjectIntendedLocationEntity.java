/*
 * Reply that lists locations as provinces, each with its own list of city names, on top of the
 * success and error fields inherited from BaseErrorEntity.
 */
package com.tm.trialnet.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class SubjectIntendedLocationEntity extends BaseErrorEntity {
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Null when the reply has no cityList for a province, so callers check it before
         * iterating.
         */
        ArrayList<City> cityList;
        String provinceName;

        public ArrayList<City> getCityList() {
            return cityList;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public static class City {
            String cityName;

            public String getCityName() {
                return cityName;
            }
        }
    }
}

/*
 * Response model for a two-level province and city list: data is a list of provinces, each holding
 * its cities. Both levels carry a mutable selected flag. City also has setters for id, name and
 * allButton, so the client can create extra City entries and track selection on them.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class CityListEntity extends BaseErrorEntity {
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        ArrayList<City> cityList;
        String provinceName;
        /**
         * Selection state changed on the client through setSelected; false unless the payload sets
         * it.
         */
        boolean selected;
        String provinceId;

        public ArrayList<City> getCityList() {
            return cityList;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public static class City {
            String cityName;
            String cityId;
            boolean selected;
            /**
             * Flag set through setAllButton; false unless set, and this class gives it no further
             * meaning.
             */
            boolean allButton;

            public String getCityName() {
                return cityName;
            }

            public String getCityId() {
                return cityId;
            }

            public boolean isSelected() {
                return selected;
            }

            public boolean isAllButton() {
                return allButton;
            }

            public void setAllButton(boolean allButton) {
                this.allButton = allButton;
            }

            /**
             * The id and name setters let a City be built entirely on the client, without a
             * payload.
             */
            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}

/*
 * Models a province list response in which each DataEntity is one province with its City list.
 * Province and city each carry a selected flag that starts false unless the response sets it, and
 * setSelected lets the client change it, so selection state lives on these objects.
 */
package com.tm.mdm.entity;

import com.tm.mdm.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class CityListEntity extends BaseErrorEntity {
    /**
     * Null when the response had no data. getData returns this same list, so edits to it change
     * the entity.
     */
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        ArrayList<City> cityList;
        String provinceId;
        String provinceName;
        boolean selected;

        public ArrayList<City> getCityList() {
            return cityList;
        }

        public String getProvinceId() {
            return provinceId;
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

        /**
         * Replaces the province's whole city list rather than merging into it.
         */
        public void setCityList(ArrayList<City> cityList) {
            this.cityList = cityList;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public static class City {
            String cityId;
            String cityName;
            /**
             * allButton is read-only here and independent of selected; both read false when
             * absent.
             */
            boolean allButton;
            boolean selected;

            public String getCityId() {
                return cityId;
            }

            public String getCityName() {
                return cityName;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public boolean isAllButton() {
                return allButton;
            }

            public boolean isSelected() {
                return selected;
            }
        }
    }
}

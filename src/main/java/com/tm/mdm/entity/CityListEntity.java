package com.tm.mdm.entity;

import com.tm.mdm.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class CityListEntity extends BaseErrorEntity {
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
            boolean allButton;
            boolean selected;

            public boolean isAllButton() {
                return allButton;
            }

            public boolean isSelected() {
                return selected;
            }
        }
    }
}

/*
 * Models a list of institutions nested as data, then list, then one InstitutionMap per entry. Each
 * InstitutionMap carries a name, location, a favorite flag, a level code, a project count and a
 * Labels group. Only favoriteStatus has a setter, so code can change a loaded institution's
 * favorite state in place while every other value stays as loaded. All getters return the stored
 * objects themselves, and any level that was never filled comes back null. Callers therefore walk
 * the chain data, list, institutionMap, labels with null checks.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class InstitutionEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        ArrayList<List> list;

        public ArrayList<List> getList() {
            return list;
        }

        /**
         * This nested class is named List, so inside this file the simple name List means this
         * class and not java.util.List; the ArrayList<List> above holds these entries.
         */
        public static class List {
            InstitutionMap institutionMap;

            public InstitutionMap getInstitutionMap() {
                return institutionMap;
            }

            public static class InstitutionMap {
                String id;
                /**
                 * An int code whose values are not defined here; it is 0 until filled or set.
                 */
                int favoriteStatus;
                String institutionName;
                String logoUrl;
                String provinceName;
                String cityName;
                Labels labels;
                String levelCode;
                int sum_underGoingProject;

                public String getId() {
                    return id;
                }

                public int getFavoriteStatus() {
                    return favoriteStatus;
                }

                public void setFavoriteStatus(int favoriteStatus) {
                    this.favoriteStatus = favoriteStatus;
                }

                public String getInstitutionName() {
                    return institutionName;
                }

                public String getLogoUrl() {
                    return logoUrl;
                }

                public String getProvinceName() {
                    return provinceName;
                }

                public String getCityName() {
                    return cityName;
                }

                public Labels getLabels() {
                    return labels;
                }

                public String getLevelCode() {
                    return levelCode;
                }

                public int getSum_underGoingProject() {
                    return sum_underGoingProject;
                }

                /**
                 * Every label is a String, including the Is-prefixed ones, so callers compare text
                 * rather than read a boolean.
                 */
                public static class Labels {
                    String hasFirstStageWardLabel;
                    String isDrugRecord;
                    String isDeviceRecord;
                    String siteLabel;
                    String quickStartLabel;
                    String trialLabel;

                    public String getHasFirstStageWardLabel() {
                        return hasFirstStageWardLabel;
                    }

                    public String getIsDrugRecord() {
                        return isDrugRecord;
                    }

                    public String getIsDeviceRecord() {
                        return isDeviceRecord;
                    }

                    public String getSiteLabel() {
                        return siteLabel;
                    }

                    public String getQuickStartLabel() {
                        return quickStartLabel;
                    }

                    public String getTrialLabel() {
                        return trialLabel;
                    }
                }
            }
        }
    }
}

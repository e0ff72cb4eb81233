/*
 * Models a paged institution list response: data holds a list of institution records and a total
 * count. The list's element type is the Institution class nested in ProjectListEntity, not the one
 * declared here. The nested List class here describes one project entry (name, tags, picture,
 * settlement amount, quota, selection and favourite flags) with its own institutionList of
 * Institution records, each of which may carry Tag entries. All types are plain getter/setter
 * holders, and only the province and city getters of Institution turn null into an empty string.
 */
package com.tm.trialnet.entity;

import android.content.Context;
import android.text.TextUtils;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Adds the data payload to the error fields inherited from BaseErrorEntity; data stays null until
 * set.
 */
public class InstitutionListEntity extends BaseErrorEntity {

    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Serializable, so this payload can be put in a Bundle or Intent extra; Java serialization of
     * it works only if its list elements are serializable too.
     */
    public static class DataEntity implements Serializable{
        /**
         * Elements are ProjectListEntity.DataEntity.List.Institution, a type from another class;
         * the Institution nested below in this file is a different type and cannot be stored here.
         */
        ArrayList<ProjectListEntity.DataEntity.List.Institution> list;

        /**
         * Kept separately from list, so nothing here ties it to list.size(); it reads 0 if never
         * set.
         */
        int total;

        public ArrayList<ProjectListEntity.DataEntity.List.Institution> getList() {
            return list;
        }

        public void setList(ArrayList<ProjectListEntity.DataEntity.List.Institution>  list) {
            this.list = list;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
        /**
         * Does not implement Serializable, unlike DataEntity, Institution and Tag; it groups a
         * project's display fields with the institutions listed under it.
         */
        public static class List{
            /**
             * A plain int with no meaning enforced here; 0 until setColor is called.
             */
            int color;
            String  projectId;
            /**
             * Exposed through isFavorite and setFavorite, following the boolean bean naming in
             * which the is prefix is dropped from the setter.
             */
            boolean isFavorite;
            //            项目名称
            String  projectName;
            //机构列表admin保存关联id
            String relationMatchId;
            //            项目活动唯一流水号
            String serialNo;
            /**
             * Boxed Long, so it is null when unset; unboxing that null into a long would throw
             * NullPointerException.
             */
            Long matchProjectSource;
        // 入选情况
            String selectNumRate;

            /**
             * Accessors are isShowMoney and setShowMoney; it defaults to false.
             */
            boolean isShowMoney;
//            余量
            int remainingQuota;

            /**
             * remainingQuota is a primitive int, so an unset quota and a quota of zero both read
             * 0.
             */
            public int getRemainingQuota() {
                return remainingQuota;
            }

            public void setRemainingQuota(int remainingQuota) {
                this.remainingQuota = remainingQuota;
            }

            public boolean isShowMoney() {
                return isShowMoney;
            }

            public void setShowMoney(boolean showMoney) {
                isShowMoney = showMoney;
            }

            public String getSerialNo() {
                return serialNo;
            }

            public void setSerialNo(String serialNo) {
                this.serialNo = serialNo;
            }

            public Long getMatchProjectSource() {
                return matchProjectSource;
            }

            public void setMatchProjectSource(Long matchProjectSource) {
                this.matchProjectSource = matchProjectSource;
            }

            public String getSelectNumRate() {
                return selectNumRate;
            }

            public void setSelectNumRate(String selectNumRate) {
                this.selectNumRate = selectNumRate;
            }

            /**
             * Stored as text; no status values are defined in this class.
             */
            String materialStatus;
            /**
             * Selection flag read through isSelect and written through setSelect; false by
             * default.
             */
            boolean isSelect;

            public String getMaterialStatus() {
                return materialStatus;
            }

            public void setMaterialStatus(String materialStatus) {
                this.materialStatus = materialStatus;
            }

            /**
             * Returns the same field as getProjectName(Context) further down.
             */
            public String getProjectName() {
                return projectName;
            }

            /**
             * Boxed Double that is null when unset, so callers formatting or unboxing it must
             * handle null.
             */
            public Double getSettlementAmount() {
                return settlementAmount;
            }

            public void setSettlementAmount(Double settlementAmount) {
                this.settlementAmount = settlementAmount;
            }

            Double settlementAmount;
            public String getRelationMatchId() {
                return relationMatchId;
            }

            public void setRelationMatchId(String relationMatchId) {
                this.relationMatchId = relationMatchId;
            }

            public boolean isFavorite() {
                return isFavorite;
            }

            public void setFavorite(boolean favorite) {
                isFavorite = favorite;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            /**
             * Holds the Institution type nested in this class, each of which may carry its own
             * tagList.
             */
            ArrayList<Institution> institutionList;

            public ArrayList<Institution> getInstitutionList() {
                return institutionList;
            }

            public void setInstitutionList( ArrayList<Institution> institutionList) {
                this.institutionList = institutionList;
            }
            /**
             * Null until set; the getter returns the stored list itself, so changes made through
             * it alter this object.
             */
            ArrayList<String> selectTagNameList;

            public ArrayList<String> getSelectTagNameList() {
                return selectTagNameList;
            }

            public void setSelectTagNameList(ArrayList<String> selectTagNameList) {
                this.selectTagNameList = selectTagNameList;
            }

            public String getTestTageName() {
                return testTageName;
            }

            public void setTestTageName(String testTageName) {
                this.testTageName = testTageName;
            }

            String testTageName;

            public int getColor() {
                return color;
            }

            public void setColor(int color) {
                this.color = color;
            }

            //项目图片
            String  projectPicUrl;

            public String getProjectPicUrl() {
                return projectPicUrl;
            }

            public void setProjectPicUrl(String projectPicUrl) {
                this.projectPicUrl = projectPicUrl;
            }

            /**
             * The context parameter is ignored; the result equals getProjectName().
             */
            public String getProjectName(Context context) {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getProjectId() {
                return projectId;
            }

            public void setProjectId(String projectId) {
                this.projectId = projectId;
            }


            /**
             * Like selectTagNameList, a list of strings with no filtering or copying in the
             * accessors.
             */
            ArrayList<String>  diseaseTagNameList;

            public ArrayList<String> getDiseaseTagNameList() {
                return diseaseTagNameList;
            }

            public void setDiseaseTagNameList(ArrayList<String> diseaseTagNameList) {
                this.diseaseTagNameList = diseaseTagNameList;
            }

            public String getLocationArea() {
                return locationArea;
            }

            public void setLocationArea(String locationArea) {
                this.locationArea = locationArea;
            }

            String locationArea;
            /**
             * Every field is a String, an int or an ArrayList of Serializable Tag objects, so a
             * whole Institution, tags included, can go through Java serialization.
             */
            public static class Institution implements Serializable{
                //        项目名称
                String  projectName;

                public String getInstitutionCenterId() {
                    return institutionCenterId;
                }

                public void setInstitutionCenterId(String institutionCenterId) {
                    this.institutionCenterId = institutionCenterId;
                }

                /**
                 * institutionCenterId sits next to its accessors above; it is separate from
                 * institutionId, and both are plain text.
                 */
                String institutionCenterId;

                public String getProjectName() {
                    return projectName;
                }

                public void setProjectName(String projectName) {
                    this.projectName = projectName;
                }

                //        是否科室
               int isDepartment;
                //        是否医院
                int isHospital;

              /**
               * Tags attached to this institution; null when none were set, not an empty list.
               */
              ArrayList<Tag> tagList;

                /**
                 * isDepartment and isHospital are ints rather than booleans, and no allowed values
                 * are checked here.
                 */
                public int getIsDepartment() {
                    return isDepartment;
                }

                public void setIsDepartment(int isDepartment) {
                    this.isDepartment = isDepartment;
                }

                public int getIsHospital() {
                    return isHospital;
                }

                public void setIsHospital(int isHospital) {
                    this.isHospital = isHospital;
                }

                public ArrayList<Tag> getTagList() {
                    return tagList;
                }

                public void setTagList(ArrayList<Tag> tagList) {
                    this.tagList = tagList;
                }

              /**
               * Serializable so that tags travel with their Institution; each is an id and name
               * pair.
               */
              public static class Tag implements Serializable{
                  String tagId;
                  String tagName;

                  public String getTagId() {
                      return tagId;
                  }

                  public void setTagId(String tagId) {
                      this.tagId = tagId;
                  }

                  public String getTagName() {
                      return tagName;
                  }

                  public void setTagName(String tagName) {
                      this.tagName = tagName;
                  }
              }

                public String getInstitutionId() {
                    return institutionId;
                }

                public void setInstitutionId(String institutionId) {
                    this.institutionId = institutionId;
                }
//                机构Id
                String  institutionId;
//                项目Id
                String  projectId;
//列表详情跳转地址--机构
                String institutionPageH5;
//                列表详情跳转地址--研究者
                String  researcherPageH5;

//                研究者Id
                String researcherId;
//                状态
                int status;
//                机构省份名称
               String institutionProvinceName;
//               机构城市名称
              String institutionCityName;
//                机构名称
                String institutionName;
// 机构等级名称
                String  institutionLevelName;
//                首席研究者姓名
                String primeResearcherName;
//                机构logo
                String logoUrl;

                /**
                 * institutionPageH5 and researcherPageH5 are returned exactly as stored, with no
                 * checks on their form.
                 */
                public String getInstitutionPageH5() {
                    return institutionPageH5;
                }

                public void setInstitutionPageH5(String institutionPageH5) {
                    this.institutionPageH5 = institutionPageH5;
                }

                public String getProjectId() {
                    return projectId;
                }

                public void setProjectId(String projectId) {
                    this.projectId = projectId;
                }

                public String getResearcherId() {
                    return researcherId;
                }

                public void setResearcherId(String researcherId) {
                    this.researcherId = researcherId;
                }

                public String getResearcherPageH5() {
                    return researcherPageH5;
                }

                public void setResearcherPageH5(String researcherPageH5) {
                    this.researcherPageH5 = researcherPageH5;
                }

                /**
                 * status is an int, so an unset status reads 0; no status values are defined in
                 * this class.
                 */
                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                /**
                 * Null or empty text gives an empty string, so concatenating the result never
                 * inserts the text null.
                 */
                public String getInstitutionProvinceName() {
                    return TextUtils.isEmpty(institutionProvinceName)?"":institutionProvinceName;
                }

                public void setInstitutionProvinceName(String institutionProvinceName) {
                    this.institutionProvinceName = institutionProvinceName;
                }

                /**
                 * Same null-to-empty rule as the province getter.
                 */
                public String getInstitutionCityName() {
                    return TextUtils.isEmpty(institutionCityName)?"":institutionCityName;
                }

                public void setInstitutionCityName(String institutionCityName) {
                    this.institutionCityName = institutionCityName;
                }

                /**
                 * Unlike the province and city getters, this and the remaining getters return null
                 * when the field is unset.
                 */
                public String getInstitutionName() {
                    return institutionName;
                }

                public void setInstitutionName(String institutionName) {
                    this.institutionName = institutionName;
                }

                public String getInstitutionLevelName() {
                    return institutionLevelName;
                }

                public void setInstitutionLevelName(String institutionLevelName) {
                    this.institutionLevelName = institutionLevelName;
                }

                public String getPrimeResearcherName() {
                    return primeResearcherName;
                }

                public void setPrimeResearcherName(String primeResearcherName) {
                    this.primeResearcherName = primeResearcherName;
                }

                public String getLogoUrl() {
                    return logoUrl;
                }

                public void setLogoUrl(String logoUrl) {
                    this.logoUrl = logoUrl;
                }
            }
        }
    }
}

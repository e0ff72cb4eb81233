/*
 * Holds a paged list of projects: DataEntity gives pages, total and an ArrayList of List items.
 * Each item describes one project with its tag names, institutions, selection and favorite flags,
 * settlement amount, quota and area. Institution, nested inside List, is also used by
 * ProjectCombEntity for its institution fields. Because the item class is named List, inside this
 * file List means that nested class and not java.util.List, so ArrayList<List> is a list of
 * project items. Getters return stored references without copies, and only the Institution
 * province and city getters replace a null or empty value with an empty string.
 */
package com.tm.trialnet.entity;

import android.content.Context;
import android.text.TextUtils;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Adds only the data field to what it inherits from BaseErrorEntity; data is null until setData is
 * called or it is filled by other means.
 */
public class ProjectListEntity extends BaseErrorEntity {

    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Among the nested types in this file only Institution and its Tag also implement Serializable. That lets
     * ProjectCombEntity hold Institution objects inside its own Serializable data.
     */
    public static class DataEntity implements Serializable {

        /**
         * pages and total are primitives that read 0 when unset. Nothing here checks that
         * list.size() agrees with total or that pages matches either.
         */
        int pages;
        int total;
        /**
         * May be null. getList returns this reference, so a caller appending the next page's items
         * to it grows this entity's list.
         */
        ArrayList<List> list;

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public ArrayList<List> getList() {
            return list;
        }

        public void setList(ArrayList<List> list) {
            this.list = list;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One project row with package-private fields and no constructor, so unset Strings and
         * boxed numbers stay null and primitives stay 0 or false.
         */
        public static class List {
            String projectId;
            String projectName;
            String projectPicUrl;
            /**
             * An int code with no constants or checks here; it is 0 when never set.
             */
            int color;


            ArrayList<String> selectTagNameList;

            String testTageName; // 项目阶段

            ArrayList<Institution> institutionList;

            String selectNumRate; //选择数量
            /**
             * isSelect, isFavorite and isShowMoney are primitive booleans that are false when
             * never set. Their setters setSelect, setFavorite and setShowMoney drop the is prefix,
             * while the getters keep the field name.
             */
            boolean isSelect; //是否需要勾选
            boolean isFavorite; // 收藏状态

            String relationMatchId; // 匹配结果id
            /**
             * Boxed Double, so it is null when unset. Unboxing then throws NullPointerException,
             * as in double d = item.getSettlementAmount(), so callers check for null first.
             */
            Double settlementAmount; //结算价格

            String materialStatus; // 纳排材料审批状态

            /**
             * Primitive int, so 0 stands both for a quota of 0 and for a value never set.
             */
            int remainingQuota; // 剩余名额
            String serialNo; // 项目编号
            /**
             * Boxed Long, null when unset. Comparing two Long values with == checks identity, so
             * two separately read values of 200 may compare false, while equals compares the
             * numbers.
             */
            Long matchProjectSource; //项目来源

            String locationArea; // 地域
            boolean isShowMoney; //是否展示结算金额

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

            public String getMaterialStatus() {
                return materialStatus;
            }

            public void setMaterialStatus(String materialStatus) {
                this.materialStatus = materialStatus;
            }

            /**
             * Returns the same projectName field as getProjectName(Context); both overloads see
             * the value set by setProjectName.
             */
            public String getProjectName() {
                return projectName;
            }

            public Double getSettlementAmount() {
                return settlementAmount;
            }

            public void setSettlementAmount(Double settlementAmount) {
                this.settlementAmount = settlementAmount;
            }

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
             * Returns the stored list or null. Each Institution inside carries its own projectId
             * and projectName, which this class does not keep in step with its own projectId.
             */
            public ArrayList<Institution> getInstitutionList() {
                return institutionList;
            }

            public void setInstitutionList(ArrayList<Institution> institutionList) {
                this.institutionList = institutionList;
            }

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

            public int getColor() {
                return color;
            }

            public void setColor(int color) {
                this.color = color;
            }

            public String getProjectPicUrl() {
                return projectPicUrl;
            }

            public void setProjectPicUrl(String projectPicUrl) {
                this.projectPicUrl = projectPicUrl;
            }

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
             * Declared after the accessors above, which has no effect in Java. It may be null like
             * the other tag lists.
             */
            ArrayList<String> diseaseTagNameList;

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


            /**
             * Joins institution data with one project, holding projectId and projectName alongside
             * institution and researcher fields. status, isDepartment and isHospital are ints
             * whose codes are not defined here, and they read 0 when unset.
             */
            public static class Institution implements Serializable {
                String institutionId;
                String institutionProvinceName;
                String institutionCityName;
                String institutionName;
                /**
                 * Kept separately from institutionId; no accessor derives one from the other.
                 */
                String institutionCenterId;

                public String getInstitutionCenterId() {
                    return institutionCenterId;
                }

                public void setInstitutionCenterId(String institutionCenterId) {
                    this.institutionCenterId = institutionCenterId;
                }

                public String getProjectName() {
                    return projectName;
                }

                public void setProjectName(String projectName) {
                    this.projectName = projectName;
                }

                String projectName;
                String projectId;
                String institutionLevelName;
                String primeResearcherName;
                String logoUrl;
                String institutionPageH5;
                String researcherId;
                int status;
                String researcherPageH5;
                int isDepartment;
                int isHospital;
                /**
                 * May be null. getTagList returns it unchanged with no empty-list default, unlike
                 * the province and city getters below, which do default.
                 */
                ArrayList<Tag> tagList;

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
                 * An id and name pair, whereas the String tag lists elsewhere in these entities
                 * carry names only.
                 */
                public static class Tag implements Serializable {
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

                public String getProjectId() {
                    return projectId;
                }

                public void setProjectId(String projectId) {
                    this.projectId = projectId;
                }

                public String getInstitutionPageH5() {
                    return institutionPageH5;
                }

                public void setInstitutionPageH5(String institutionPageH5) {
                    this.institutionPageH5 = institutionPageH5;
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
                 * Returns the int as stored, 0 when never set, with no range check.
                 */
                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                /**
                 * TextUtils.isEmpty is true for null and for a zero-length string, so both return
                 * an empty string. For example, a null province joined as province + city with
                 * city C gives C rather than nullC. The stored field stays null.
                 */
                public String getInstitutionProvinceName() {
                    if (TextUtils.isEmpty(institutionProvinceName)) {
                        return "";
                    }
                    return institutionProvinceName;
                }

                public void setInstitutionProvinceName(String institutionProvinceName) {
                    this.institutionProvinceName = institutionProvinceName;
                }

                /**
                 * Follows the same rule as the province getter, so concatenating the two never
                 * yields the text null. A value of only spaces is not empty to TextUtils.isEmpty
                 * and is returned as is.
                 */
                public String getInstitutionCityName() {
                    if (TextUtils.isEmpty(institutionCityName)) {
                        return "";
                    }
                    return institutionCityName;
                }

                public void setInstitutionCityName(String institutionCityName) {
                    this.institutionCityName = institutionCityName;
                }

                /**
                 * Unlike the province and city getters, this returns null when unset, so string
                 * joins with it can show null.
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

                /**
                 * Returns the stored URL unchanged, with no host rewriting applied here.
                 */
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

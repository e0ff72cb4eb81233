/*
 * Holds a page of projects as a total count plus a list of per-project summaries, each with its
 * own list of participating institutions. Most members only store values. The derived ones are
 * List.getProjectName, which returns AppUtils.getProjectAliasById(projectId) rather than the
 * stored name, and the Institution province and city getters, which turn null or empty into an
 * empty string. Besides the descriptive fields, List carries isSelect and isFavorite flags that
 * callers change through setters. ProjectCombEntity reuses the Institution type, so changes to it
 * affect both entities.
 */
package com.dalvavan.mvp.entity;

import android.text.TextUtils;

import com.dalvavan.mvp.entity.base.BaseErrorEntity;
import com.dalvavan.utils.AppUtils;

import java.util.ArrayList;

public class ProjectListEntity extends BaseErrorEntity {

    /**
     * Payload of the entity; it stays null until setData is called.
     */
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * Stored separately from list, and nothing here ties it to list.size(), so callers must
         * not assume the two match.
         */
        int total;
        /**
         * Element type is the nested List class, which shadows java.util.List inside this class,
         * so any java.util.List written here must be fully qualified.
         */
        ArrayList<List> list;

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
         * One project summary. Both boolean flags default to false and change only through
         * setSelect and setFavorite; the boxed fields default to null, not 0.
         */
        public static class List {

            /**
             * 是否选中
             */
            boolean isSelect;

            /**
             * 与搜索匹配收藏的ID
             */
            String relationMatchId;
            /**
             * 入组进度
             */
            String selectNumRate;
            /**
             * 物料状态
             */
            String materialStatus;

            /**
             * 项目主键id
             */
            String projectId;
            String projectName;
            /**
             * 疾病标签
             */
            ArrayList<String> diseaseTagNameList;
            /**
             * 入选标签
             */
            ArrayList<String> selectTagNameList;
            /**
             * 结算金额
             */
            Integer settlementAmount;
            /**
             * Primitive int, so an unset color reads as 0.
             */
            int color;
            /**
             * 试验编号
             */
            String serialNo;
            /**
             * Plain text with no empty-string fallback, unlike the institution province and city
             * getters.
             */
            String locationArea;
            String testTageName;

            public String getSerialNo() {
                return serialNo;
            }

            public void setSerialNo(String serialNo) {
                this.serialNo = serialNo;
            }

            /**
             * The backing field is declared below this accessor. Being a Long, it is null when
             * unset, so unboxing it to a long without a check throws NullPointerException.
             */
            public Long getMatchProjectSource() {
                return matchProjectSource;
            }

            public void setMatchProjectSource(Long matchProjectSource) {
                this.matchProjectSource = matchProjectSource;
            }

            /**
             * 是否是匹配收藏的项目
             */
            Long matchProjectSource;
            /**
             * 机构列表
             */
            ArrayList<Institution> institutionList;
            String projectPicUrl;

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
             * Returns the boxed Integer, which is null when unset; assigning it to an int without
             * a null check throws NullPointerException.
             */
            public Integer getSettlementAmount() {
                return settlementAmount;
            }

            public void setSettlementAmount(Integer settlementAmount) {
                this.settlementAmount = settlementAmount;
            }

            public String getRelationMatchId() {
                return relationMatchId;
            }

            public void setRelationMatchId(String relationMatchId) {
                this.relationMatchId = relationMatchId;
            }

            /**
             * 是否收藏
             */
            boolean isFavorite;

            public boolean isFavorite() {
                return isFavorite;
            }

            /**
             * Accessors follow JavaBean boolean naming (isFavorite/setFavorite), while the field
             * itself keeps the is prefix.
             */
            public void setFavorite(boolean favorite) {
                isFavorite = favorite;
            }

            public boolean isSelect() {
                return isSelect;
            }

            /**
             * Only flips the in-memory flag; nothing here records the selection anywhere else.
             */
            public void setSelect(boolean select) {
                isSelect = select;
            }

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

            /**
             * Returns AppUtils.getProjectAliasById(projectId), so the result depends only on
             * projectId and ignores the projectName field; projectId must be set first.
             */
            public String getProjectName() {
                return AppUtils.getProjectAliasById(projectId);
            }

            /**
             * Stores the name in the field, though getProjectName reads projectId instead.
             */
            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            /**
             * Also the key that getProjectName passes to AppUtils, so changing it changes the
             * returned name.
             */
            public String getProjectId() {
                return projectId;
            }

            public void setProjectId(String projectId) {
                this.projectId = projectId;
            }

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
             * One institution taking part in a project, carrying its own id and the projectId it
             * belongs to, plus ids and page addresses for the institution and its researcher.
             */
            public static class Institution {

                String institutionId;
                String projectId;
                String institutionPageH5;
                String researcherId;
                String researcherPageH5;
                /**
                 * Primitive int, so an unset status reads as 0 and cannot be told apart from a
                 * real status of 0.
                 */
                int status;
                String institutionProvinceName;
                String institutionCityName;
                String institutionName;
                String institutionLevelName;
                String primeResearcherName;
                String logoUrl;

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

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public String getInstitutionProvinceName() {
                    // TextUtils.isEmpty treats both null and a zero-length string as empty, so
                    // null or "" both return "", while any non-empty value is returned unchanged.
                    // This lets callers join province and city without ever getting the text
                    // "null".
                    return TextUtils.isEmpty(institutionProvinceName) ? "" : institutionProvinceName;
                }

                public void setInstitutionProvinceName(String institutionProvinceName) {
                    this.institutionProvinceName = institutionProvinceName;
                }

                public String getInstitutionCityName() {
                    // Same fallback as the province getter: null or "" becomes "", and anything
                    // else is returned as is.
                    return TextUtils.isEmpty(institutionCityName) ? "" : institutionCityName;
                }

                public void setInstitutionCityName(String institutionCityName) {
                    this.institutionCityName = institutionCityName;
                }

                /**
                 * Unlike province and city, returns the raw value, which may be null.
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

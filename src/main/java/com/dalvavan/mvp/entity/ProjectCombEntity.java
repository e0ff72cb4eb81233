/*
 * Holds the detail of one project as nested plain data holders. The outer class adds a data
 * payload to whatever BaseErrorEntity carries, and DataEntity groups the lead researcher, the base
 * info and several lists of nested records. Every type only stores values through getters and
 * setters, except BaseInfo.getProjectName, which derives the name from the id through AppUtils.
 * The institution list reuses ProjectListEntity's Institution type, so any change to that class
 * reaches this one too. No list is copied or checked: callers get and replace the same references,
 * and any field never set stays null, or 0 for ints.
 */
package com.dalvavan.mvp.entity;

import com.dalvavan.mvp.entity.base.BaseErrorEntity;
import com.dalvavan.utils.AppUtils;

import java.util.ArrayList;

public class ProjectCombEntity extends BaseErrorEntity {

    /**
     * Payload of the entity; it stays null until setData is called, so a caller must check it
     * before reaching any nested field.
     */
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Groups every part of one project's detail. Each list is stored exactly as given, so a getter
     * hands back the same ArrayList a caller can mutate, and a list that was never set is null
     * rather than empty.
     */
    public static class DataEntity {

        /**
         * Single researcher object rather than a list; it is null when the detail has none set.
         */
        MainResearcher mainResearcher;
        BaseInfo projectBaseInfo;
        ArrayList<DrugGroup> drugGroupList;
        ArrayList<SubjectProcedure> subjectProcedureList;
        ArrayList<SubjectOutline> subjectOutlineList;
        /**
         * Tag lists hold bare strings in the order supplied; nothing removes duplicates or empty
         * entries.
         */
        ArrayList<String> materialTagNameList;
        /**
         * Typed with the list entity's Institution, so its empty-string fallbacks for province and
         * city names apply to this detail view as well.
         */
        ArrayList<ProjectListEntity.DataEntity.List.Institution> institutionList;
        ArrayList<SubjectProfit> subjectProfitList;
        ArrayList<String> diseaseTagNameList;
        ArrayList<String> selectTagNameList;

        public MainResearcher getMainResearcher() {
            return mainResearcher;
        }

        public void setMainResearcher(MainResearcher mainResearcher) {
            this.mainResearcher = mainResearcher;
        }

        public ArrayList<DrugGroup> getDrugGroupList() {
            return drugGroupList;
        }

        public void setDrugGroupList(ArrayList<DrugGroup> drugGroupList) {
            this.drugGroupList = drugGroupList;
        }

        public ArrayList<SubjectProcedure> getSubjectProcedureList() {
            return subjectProcedureList;
        }

        public void setSubjectProcedureList(ArrayList<SubjectProcedure> subjectProcedureList) {
            this.subjectProcedureList = subjectProcedureList;
        }

        public ArrayList<SubjectOutline> getSubjectOutlineList() {
            return subjectOutlineList;
        }

        public void setSubjectOutlineList(ArrayList<SubjectOutline> subjectOutlineList) {
            this.subjectOutlineList = subjectOutlineList;
        }

        public ArrayList<String> getMaterialTagNameList() {
            return materialTagNameList;
        }

        public void setMaterialTagNameList(ArrayList<String> materialTagNameList) {
            this.materialTagNameList = materialTagNameList;
        }

        public ArrayList<ProjectListEntity.DataEntity.List.Institution> getInstitutionList() {
            return institutionList;
        }

        public void setInstitutionList(ArrayList<ProjectListEntity.DataEntity.List.Institution> institutionList) {
            this.institutionList = institutionList;
        }

        public ArrayList<SubjectProfit> getSubjectProfitList() {
            return subjectProfitList;
        }

        public void setSubjectProfitList(ArrayList<SubjectProfit> subjectProfitList) {
            this.subjectProfitList = subjectProfitList;
        }

        public ArrayList<String> getDiseaseTagNameList() {
            return diseaseTagNameList;
        }

        public void setDiseaseTagNameList(ArrayList<String> diseaseTagNameList) {
            this.diseaseTagNameList = diseaseTagNameList;
        }

        public ArrayList<String> getSelectTagNameList() {
            return selectTagNameList;
        }

        public void setSelectTagNameList(ArrayList<String> selectTagNameList) {
            this.selectTagNameList = selectTagNameList;
        }

        public BaseInfo getProjectBaseInfo() {
            return projectBaseInfo;
        }

        public void setProjectBaseInfo(BaseInfo projectBaseInfo) {
            this.projectBaseInfo = projectBaseInfo;
        }

        /**
         * Header fields of the project. The int fields default to 0 when never set, so a status,
         * color or flag of 0 cannot be told apart from a missing value.
         */
        public static class BaseInfo {

            String id;

            /**
             * Written only by setProjectName; getProjectName below does not read this field.
             */
            String projectName;

            String projectPicUrl;
            String projectDesc;
            String testTageName;
            int color;
            int projectStatus;
            String registeCode;
            /**
             * Kept as an int separate from registeCode, so the code string and this flag are
             * stored independently and nothing here keeps them in step.
             */
            int hasRegisteCode;

            public String getRegisteCode() {
                return registeCode;
            }

            public void setRegisteCode(String registeCode) {
                this.registeCode = registeCode;
            }

            public int getHasRegisteCode() {
                return hasRegisteCode;
            }

            public void setHasRegisteCode(int hasRegisteCode) {
                this.hasRegisteCode = hasRegisteCode;
            }

            public int getProjectStatus() {
                return projectStatus;
            }

            public void setProjectStatus(int projectStatus) {
                this.projectStatus = projectStatus;
            }

            public String getProjectDesc() {
                return projectDesc;
            }

            public void setProjectDesc(String projectDesc) {
                this.projectDesc = projectDesc;
            }

            public int getColor() {
                return color;
            }

            public void setColor(int color) {
                this.color = color;
            }

            public String getTestTageName() {
                return testTageName;
            }

            public void setTestTageName(String testTageName) {
                this.testTageName = testTageName;
            }

            /**
             * The id also drives getProjectName, so replacing it changes the name returned
             * afterwards.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Returns whatever AppUtils.getProjectAliasById yields for the current id, not the
             * stored projectName. The id must therefore be set before a name can come back, and a
             * value passed to setProjectName never shows up here.
             */
            public String getProjectName() {
                return AppUtils.getProjectAliasById(id);
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getProjectPicUrl() {
                return projectPicUrl;
            }

            public void setProjectPicUrl(String projectPicUrl) {
                this.projectPicUrl = projectPicUrl;
            }
        }


        /**
         * Profile of the lead researcher, held as display strings with no derived values and no
         * fallbacks, so an unset field reads as null.
         */
        public static class MainResearcher {

            String id;
            String photoFileUrl;
            String researcherName;
            String institutionName;
            String institutionLevelName;
            String researcherPositionName;
            String researcherDesc;

            public String getResearcherName() {
                return researcherName;
            }

            public void setResearcherName(String researcherName) {
                this.researcherName = researcherName;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPhotoFileUrl() {
                return photoFileUrl;
            }

            public void setPhotoFileUrl(String photoFileUrl) {
                this.photoFileUrl = photoFileUrl;
            }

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

            public String getResearcherPositionName() {
                return researcherPositionName;
            }

            public void setResearcherPositionName(String researcherPositionName) {
                this.researcherPositionName = researcherPositionName;
            }

            public String getResearcherDesc() {
                return researcherDesc;
            }

            public void setResearcherDesc(String researcherDesc) {
                this.researcherDesc = researcherDesc;
            }

        }

        /**
         * A named group of drugs. drugList is null if it was never set, not empty, so callers
         * iterating it must check first.
         */
        public static class DrugGroup {

            String drugGroupName;
            ArrayList<Drug> drugList;

            public ArrayList<Drug> getDrugList() {
                return drugList;
            }

            public void setDrugList(ArrayList<Drug> drugList) {
                this.drugList = drugList;
            }

            public String getDrugGroupName() {
                return drugGroupName;
            }

            public void setDrugGroupName(String drugGroupName) {
                this.drugGroupName = drugGroupName;
            }

            /**
             * One drug entry with free-text name and usage; neither value is parsed or validated.
             */
            public static class Drug {

                String drugName;
                String drugUsage;

                public String getDrugName() {
                    return drugName;
                }

                public void setDrugName(String drugName) {
                    this.drugName = drugName;
                }

                public String getDrugUsage() {
                    return drugUsage;
                }

                public void setDrugUsage(String drugUsage) {
                    this.drugUsage = drugUsage;
                }
            }
        }

        /**
         * A named step with its description, both free text, kept in the order of
         * subjectProcedureList.
         */
        public static class SubjectProcedure {

            String procedureName;
            String procedureDesc;

            public String getProcedureName() {
                return procedureName;
            }

            public void setProcedureName(String procedureName) {
                this.procedureName = procedureName;
            }

            public String getProcedureDesc() {
                return procedureDesc;
            }

            public void setProcedureDesc(String procedureDesc) {
                this.procedureDesc = procedureDesc;
            }
        }

        /**
         * Unlike procedures and profits, each outline carries an id next to its name and
         * description, so it can be identified individually.
         */
        public static class SubjectOutline {
            String id;
            String outlineName;
            String outlineDesc;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOutlineName() {
                return outlineName;
            }

            public void setOutlineName(String outlineName) {
                this.outlineName = outlineName;
            }

            public String getOutlineDesc() {
                return outlineDesc;
            }

            public void setOutlineDesc(String outlineDesc) {
                this.outlineDesc = outlineDesc;
            }
        }

        /**
         * A named benefit with a description, both free text and null when unset.
         */
        public static class SubjectProfit {

            String profitName;
            String profitDesc;

            public String getProfitName() {
                return profitName;
            }

            public void setProfitName(String profitName) {
                this.profitName = profitName;
            }

            public String getProfitDesc() {
                return profitDesc;
            }

            public void setProfitDesc(String profitDesc) {
                this.profitDesc = profitDesc;
            }
        }
    }
}

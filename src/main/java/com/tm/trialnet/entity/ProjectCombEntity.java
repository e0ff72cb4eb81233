/*
 * Holds the detail payload of one project: the data field carries a single DataEntity that gathers
 * projectBaseInfo, mainResearcher, drug groups with their drugs, subject procedure, outline and
 * profit lists, three lists of tag names, institutions and a projectMatch. DataEntity implements
 * Serializable, and so do every type nested in it and the Institution type it borrows from
 * ProjectListEntity. The field types they use are Strings, primitives, ArrayLists or those types,
 * so a filled DataEntity can be written with Java serialization. No class here has a constructor
 * or checks its input. Unset fields stay null, 0 or false, and each getter hands back the stored
 * reference rather than a copy, with no call order required.
 */
package com.tm.trialnet.entity;

import android.content.Context;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Adds only the data field to what it inherits from BaseErrorEntity; getData returns null until
 * setData is called or the field is filled by other means.
 */
public class ProjectCombEntity extends BaseErrorEntity {

    DataEntity data;

    /**
     * No serialVersionUID is declared, so Java serialization derives one from the class shape.
     * Adding, removing or retyping a field makes bytes written with the earlier shape fail to read
     * back with an InvalidClassException.
     */
    public static class DataEntity implements Serializable {
        /**
         * A single Institution, typed as ProjectListEntity's nested class, sits beside
         * institutionList of the same type. Any change to that class changes this entity's shape
         * and its serialized form too.
         */
        ProjectListEntity.DataEntity.List.Institution institutionDTO;
        MainResearcher mainResearcher;
        ArrayList<DrugGroup> drugGroupList;
        ArrayList<SubjectProcedure> subjectProcedureList;
        ArrayList<SubjectOutline> subjectOutlineList;
        /**
         * materialTagNameList, diseaseTagNameList and selectTagNameList hold bare names with no
         * ids, unlike Institution.Tag, which pairs tagId with tagName.
         */
        ArrayList<String> materialTagNameList;
        ArrayList<ProjectListEntity.DataEntity.List.Institution> institutionList;
        ArrayList<SubjectProfit> subjectProfitList;
        ArrayList<String> diseaseTagNameList;
        ArrayList<String> selectTagNameList;
        BaseInfo projectBaseInfo;
        /**
         * Primitive, so it reads false both when set to false and when never set; the two cases
         * cannot be told apart.
         */
        boolean enrollFlag;
        /**
         * Holds only an id; this field is null when no match object was set.
         */
        ProjectMatch projectMatch;

        public ProjectMatch getProjectMatch() {
            return projectMatch;
        }

        public void setProjectMatch(ProjectMatch projectMatch) {
            this.projectMatch = projectMatch;
        }

        public boolean isEnrollFlag() {
            return enrollFlag;
        }

        public void setEnrollFlag(boolean enrollFlag) {
            this.enrollFlag = enrollFlag;
        }

        public ProjectListEntity.DataEntity.List.Institution getInstitutionDTO() {
            return institutionDTO;
        }

        public void setInstitutionDTO(ProjectListEntity.DataEntity.List.Institution institutionDTO) {
            this.institutionDTO = institutionDTO;
        }

        public MainResearcher getMainResearcher() {
            return mainResearcher;
        }

        public void setMainResearcher(MainResearcher mainResearcher) {
            this.mainResearcher = mainResearcher;
        }

        /**
         * Like every list getter in this file, returns the stored ArrayList itself, possibly null;
         * adding or removing items through it changes this entity.
         */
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

        /**
         * Returns the stored list of Institution objects. It is not linked to institutionDTO, so
         * setting one leaves the other as it was.
         */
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
         * Seven String fields with plain accessors and no checks, so any may be null. photoFileUrl
         * comes back exactly as stored, with none of the host rewriting that
         * UploadFileListEntity.getFileUrl applies.
         */
        public static class MainResearcher implements Serializable {
            String researcherName;
            String id;
            String photoFileUrl;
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
         * Only projectName is public, so other code can read or write it directly as well as
         * through the accessors. The other fields are reachable from outside the package only via
         * getters and setters.
         */
        public static class BaseInfo implements Serializable {
            String id;
            public String projectName;
            String projectPicUrl;
            /**
             * color and projectStatus are int codes with no constants or checks here; both read 0
             * when never set.
             */
            int color;
            int projectStatus;
            String projectDesc;
            String testTageName;
            /**
             * serialNo is a String, so whatever text is set is kept exactly, including any leading
             * zeros.
             */
            String serialNo;
            int remainingQuota; // 剩余名额


            /**
             * Returns the same projectName field as getProjectName(Context), so either overload
             * sees the value written by setProjectName or by direct access to the public field.
             */
            public String getProjectName() {
                return projectName;
            }

            public String getSerialNo() {
                return serialNo;
            }

            public void setSerialNo(String serialNo) {
                this.serialNo = serialNo;
            }

            /**
             * Returns 0 both for a quota set to 0 and for one never set, since the field is a
             * primitive int.
             */
            public int getRemainingQuota() {
                return remainingQuota;
            }

            public void setRemainingQuota(int remainingQuota) {
                this.remainingQuota = remainingQuota;
            }

            /**
             * registeCode and hasRegisteCode are declared after the first accessors; field
             * position has no effect in Java.
             */
            String registeCode;
            /**
             * Stored apart from registeCode: setRegisteCode does not change it and
             * setHasRegisteCode does not touch the code, so callers keep the two consistent
             * themselves.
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

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getProjectName(Context context) {
                return projectName;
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
         * Two-level grouping: a named group holds a list of Drug entries, each a name and usage
         * string. drugList may be null, and getDrugList returns it without a copy.
         */
        public static class DrugGroup implements Serializable {
            String drugGroupName;
            ArrayList<Drug> drugList;

            public static class Drug implements Serializable {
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
        }


        /**
         * A name and description pair for one procedure; both may be null.
         */
        public static class SubjectProcedure implements Serializable {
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
         * Has the same name and description shape as SubjectProcedure and SubjectProfit, plus an
         * id that only this one of the three carries.
         */
        public static class SubjectOutline implements Serializable {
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
         * A name and description pair, shaped like SubjectProcedure.
         */
        public static class SubjectProfit implements Serializable {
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

        /**
         * Wraps a single id string. getProjectMatch on DataEntity returns null when no match
         * object was set, so callers check for null before calling getId.
         */
        public static class ProjectMatch implements Serializable {
            String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }

    /**
     * Returns the stored DataEntity without creating one, so getData().getProjectBaseInfo() throws
     * NullPointerException when data was never set.
     */
    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }
}

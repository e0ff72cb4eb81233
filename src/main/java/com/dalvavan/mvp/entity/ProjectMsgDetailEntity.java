/*
 * Holds the detail of one project notice as a response. DataEntity carries the notice and project
 * ids, an alias name, an int status, a creation time, disease and material tag name lists, and a
 * list of institutions. The institution entries reuse the Institution type nested in
 * ProjectListEntity, so changes to that type also change what this list holds.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.ProjectListEntity;
import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class ProjectMsgDetailEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        String pioneerProjectMsgId;//项目通知id
        String projectId;
        String projectAliasName;//项目别名
        /**
         * projectStatus defaults to 0 and createTime to 0L when missing, and the class attaches no
         * meaning to either value.
         */
        int projectStatus; //报名状态
        long createTime;
        /**
         * The three lists are stored and returned by reference and stay null when not set. Callers
         * must check for null before iterating, and they all see changes made through any getter.
         */
        ArrayList<String> diseaseTagNameList;//疾病标签
        ArrayList<String> materialTagNameList;//材料标签
        /**
         * Typed with the nested ProjectListEntity.DataEntity.List.Institution class, imported from
         * the com.tm.trialnet.entity package.
         */
        ArrayList<ProjectListEntity.DataEntity.List.Institution> institutionList;

        public String getProjectAliasName() {
            return projectAliasName;
        }

        public void setProjectAliasName(String projectAliasName) {
            this.projectAliasName = projectAliasName;
        }

        public ArrayList<ProjectListEntity.DataEntity.List.Institution> getInstitutionList() {
            return institutionList;
        }

        public void setInstitutionList(ArrayList<ProjectListEntity.DataEntity.List.Institution> institutionList) {
            this.institutionList = institutionList;
        }

        public String getPioneerProjectMsgId() {
            return pioneerProjectMsgId;
        }

        public void setPioneerProjectMsgId(String pioneerProjectMsgId) {
            this.pioneerProjectMsgId = pioneerProjectMsgId;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public int getProjectStatus() {
            return projectStatus;
        }

        public void setProjectStatus(int projectStatus) {
            this.projectStatus = projectStatus;
        }

        public ArrayList<String> getDiseaseTagNameList() {
            return diseaseTagNameList;
        }

        public void setDiseaseTagNameList(ArrayList<String> diseaseTagNameList) {
            this.diseaseTagNameList = diseaseTagNameList;
        }

        public ArrayList<String> getMaterialTagNameList() {
            return materialTagNameList;
        }

        public void setMaterialTagNameList(ArrayList<String> materialTagNameList) {
            this.materialTagNameList = materialTagNameList;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}

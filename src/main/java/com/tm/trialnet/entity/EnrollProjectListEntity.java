/*
 * Holds a response that carries a list of project entries, on top of the fields inherited from
 * BaseErrorEntity. Each entry pairs project data (id, name, state code, selection ratio) with the
 * institution it belongs to. Most getters return fields as stored, while the match description and
 * province name getters turn empty values into an empty string.
 */
package com.tm.trialnet.entity;

import android.content.Context;
import android.text.TextUtils;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

/**
 * The error fields come from BaseErrorEntity; this class adds only the data list.
 */
public class EnrollProjectListEntity extends BaseErrorEntity {

    /**
     * Null until setData is called; getData returns it as is, with no empty-list fallback.
     */
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public void setData(ArrayList<DataEntity> data) {
        this.data = data;
    }

    /**
     * Plain holder whose package-private fields are set through setters or directly by code in
     * this package; nothing is validated.
     */
    public static class DataEntity{
//        院所ID
        String id;
//        状态更新时间
        String statusUpdateTime;
//        项目入组数/中心入组数(当前用户作为研究者的参与的项目)
        String selectNumRate;
//        关键词(收藏项目)
        String  keyWords;
//        入选情况描述
        String matchDetailDesc;
// 机构名称
        String institutionName;
// 机构省份名称
        String institutionProvinceName;
//机构城市名称
        String  institutionCityName;
//机构等级名称
        String  institutionLevelName;

//        机构logo
        String logoUrl;

        String subjectStateCode;

        String projectId;

        String projectName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStatusUpdateTime() {
            return statusUpdateTime;
        }

        public void setStatusUpdateTime(String statusUpdateTime) {
            this.statusUpdateTime = statusUpdateTime;
        }

        public String getSelectNumRate() {
            return selectNumRate;
        }

        public void setSelectNumRate(String selectNumRate) {
            this.selectNumRate = selectNumRate;
        }

        public String getKeyWords() {
            return keyWords;
        }

        public void setKeyWords(String keyWords) {
            this.keyWords = keyWords;
        }

        public String getMatchDetailDesc() {
            // Null or empty text gives an empty string; otherwise every newline and tab is removed
            // rather than replaced by a space, so "Age 18\n\tor over" becomes "Age 18or over".
            if (!TextUtils.isEmpty(matchDetailDesc)){
                return matchDetailDesc.replace("\n","").replace("\t","");
            }
            return "";
        }

        public void setMatchDetailDesc(String matchDetailDesc) {
            this.matchDetailDesc = matchDetailDesc;
        }

        public String getInstitutionName() {
            return institutionName;
        }

        public void setInstitutionName(String institutionName) {
            this.institutionName = institutionName;
        }

        public String getInstitutionProvinceName() {

            // Null becomes an empty string here, while getInstitutionCityName and the other
            // institution getters return null unchanged.
            return TextUtils.isEmpty(institutionProvinceName) ? "" : institutionProvinceName;
        }

        public void setInstitutionProvinceName(String institutionProvinceName) {
            this.institutionProvinceName = institutionProvinceName;
        }

        public String getInstitutionCityName() {
            return  institutionCityName;
        }

        public void setInstitutionCityName(String institutionCityName) {
            this.institutionCityName = institutionCityName;
        }

        public String getInstitutionLevelName() {
            return institutionLevelName;
        }

        public void setInstitutionLevelName(String institutionLevelName) {
            this.institutionLevelName = institutionLevelName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        /**
         * Same value as getProjectName(Context); both overloads read projectName.
         */
        public String getProjectName() {
            return projectName;
        }



        public String getSubjectStateCode() {
            return subjectStateCode;
        }

        public void setSubjectStateCode(String subjectStateCode) {
            this.subjectStateCode = subjectStateCode;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        /**
         * The context argument is not read; the stored name is returned unchanged.
         */
        public String getProjectName(Context context) {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }
    }
}

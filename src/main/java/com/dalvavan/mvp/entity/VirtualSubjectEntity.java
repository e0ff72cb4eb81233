/*
 * Models a paged list of subjects: the data object holds a total count and a list of entries. Each
 * entry describes one subject's project, disease, material status, update time, remark, age,
 * physical strength, join rate and match degree. The data object and each entry are Serializable.
 * The getters for the list, disease and update time substitute fallbacks for missing values, while
 * the other getters return fields as stored.
 */
package com.dalvavan.mvp.entity;

import android.text.TextUtils;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class VirtualSubjectEntity extends BaseErrorEntity {

    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Serializing this object also serializes every entry in list, so the nested entry type must
     * implement Serializable as well, or Java serialization throws NotSerializableException.
     */
    public static class DataEntity implements Serializable {
        /**
         * total : 15
         */

        int total;
        /**
         * Inside this class the name List means the nested entry type below, not java.util.List,
         * because the nested class shadows it and only ArrayList is imported.
         */
        ArrayList<List> list;

        /**
         * total is stored separately from list and is never checked against the list's size.
         */
        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Never returns null: a missing list yields a fresh empty ArrayList that is not stored.
         * Items added to that returned list are therefore lost, and the next call returns another
         * empty list.
         */
        public ArrayList<List> getList() {
            return list == null ? new ArrayList<>() : list;
        }

        public void setList(ArrayList<List> list) {
            this.list = list;
        }

        public static class List implements Serializable {
            /**
             * subjectId : 5d497dsfsfwerkjlrwefw334234s
             * formValueId : xxasdas
             * projectId : xxxx
             * projectName : xxxxx
             * tuiJianNum : 9
             * disease : xXXX
             * materialStatus : xxx
             * updateTime : xxx
             * remark : xxx
             * remarkId: xxx
             * age: xxx
             * physicalStrength ：xxx
             * calculateMatchFlag:xxx
             * matchDegreeRate:xxx
             * matchDegreeName:xxx
             */

            String subjectId;
            String formValueId;
            String projectId;
            String projectName;
            int tuiJianNum;
            String disease;
            String materialStatus;
            String updateTime;
            String remark;
            String remarkId;
            /**
             * tuiJianNum and matchDegreeRate are primitive ints that read 0 when unset, while age
             * and calculateMatchFlag are Integer and can be null. Unboxing a null one into an int
             * throws NullPointerException.
             */
            Integer age;
            String physicalStrength;
            String joinRate;
            Integer calculateMatchFlag;
            int matchDegreeRate;//匹配度分数
            String matchDegreeName;//匹配度等级名

            public String getMatchDegreeName() {
                return matchDegreeName;
            }

            public void setMatchDegreeName(String matchDegreeName) {
                this.matchDegreeName = matchDegreeName;
            }

            public int getMatchDegreeRate() {
                return matchDegreeRate;
            }

            public void setMatchDegreeRate(int matchDegreeRate) {
                this.matchDegreeRate = matchDegreeRate;
            }

            public Integer getCalculateMatchFlag() {
                return calculateMatchFlag;
            }

            public void setCalculateMatchFlag(Integer calculateMatchFlag) {
                this.calculateMatchFlag = calculateMatchFlag;
            }

            public String getPhysicalStrength() {
                return physicalStrength;
            }

            public void setPhysicalStrength(String physicalStrength) {
                this.physicalStrength = physicalStrength;
            }

            public Integer getAge() {
                return age;
            }

            public void setAge(Integer age) {
                this.age = age;
            }

            public String getRemarkId() {
                return remarkId;
            }

            public void setRemarkId(String remarkId) {
                this.remarkId = remarkId;
            }

            public String getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(String subjectId) {
                this.subjectId = subjectId;
            }

            public String getFormValueId() {
                return formValueId;
            }

            public void setFormValueId(String formValueId) {
                this.formValueId = formValueId;
            }

            public String getProjectId() {
                return projectId;
            }

            public void setProjectId(String projectId) {
                this.projectId = projectId;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public int getTuiJianNum() {
                return tuiJianNum;
            }

            public void setTuiJianNum(int tuiJianNum) {
                this.tuiJianNum = tuiJianNum;
            }

            /**
             * TextUtils.isEmpty is true for both null and an empty string, so both give "--". The
             * field itself keeps the raw value, so setDisease(null) followed by getDisease()
             * returns "--".
             */
            public String getDisease() {
                return TextUtils.isEmpty(disease) ? "--" : disease;
            }

            public void setDisease(String disease) {
                this.disease = disease;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            /**
             * Uses the same fallback as getDisease: a null or empty update time comes back as
             * "--", so callers that parse this value must handle that text instead of a timestamp.
             */
            public String getUpdateTime() {
                return TextUtils.isEmpty(updateTime) ? "--" : updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getMaterialStatus() {
                return materialStatus;
            }

            public void setMaterialStatus(String materialStatus) {
                this.materialStatus = materialStatus;
            }

            /**
             * joinRate and physicalStrength are kept as strings and returned unchanged, with no
             * fallback.
             */
            public String getJoinRate() {
                return joinRate;
            }

            public void setJoinRate(String joinRate) {
                this.joinRate = joinRate;
            }
        }
    }
}

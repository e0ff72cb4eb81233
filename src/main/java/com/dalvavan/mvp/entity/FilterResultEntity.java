/*
 * Holds a list of result items, each pairing pass and fail descriptions and types with an id and
 * two int codes.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class FilterResultEntity extends BaseErrorEntity {

    /**
     * Null until setData; getData returns it unchecked, so callers must check before iterating.
     */
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public void setData(ArrayList<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * The pass and fail fields form parallel pairs of description and type; nothing here
         * chooses between them, so the caller picks which pair applies.
         */
        String failDesc;
        String failType;
        String id;
        /**
         * Both int codes read 0 when unset; the class gives no meaning to any value and does no
         * range check.
         */
        int judgeCondition;
        int labelType;
        String passDesc;
        String passType;

        public String getFailDesc() {
            return failDesc;
        }

        public void setFailDesc(String failDesc) {
            this.failDesc = failDesc;
        }

        public String getFailType() {
            return failType;
        }

        public void setFailType(String failType) {
            this.failType = failType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getJudgeCondition() {
            return judgeCondition;
        }

        public void setJudgeCondition(int judgeCondition) {
            this.judgeCondition = judgeCondition;
        }

        public int getLabelType() {
            return labelType;
        }

        public void setLabelType(int labelType) {
            this.labelType = labelType;
        }

        public String getPassDesc() {
            return passDesc;
        }

        public void setPassDesc(String passDesc) {
            this.passDesc = passDesc;
        }

        public String getPassType() {
            return passType;
        }

        public void setPassType(String passType) {
            this.passType = passType;
        }
    }

}

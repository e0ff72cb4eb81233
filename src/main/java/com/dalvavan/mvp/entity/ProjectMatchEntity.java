/*
 * Holds one project match result: a match degree name and an int rate, a matchResult int, an
 * enrollment time, a source name, and a selection rate kept as a string. It also holds material
 * status both as a string and as a map from string keys to booleans. It does not extend
 * BaseErrorEntity; ProjectMatchReqEntity carries it as its data.
 */
package com.dalvavan.mvp.entity;

import java.util.HashMap;

public class ProjectMatchEntity {
    String materialStatus;
    String matchDegreeName;
    int matchDegreeRate;
    String enrollProjectTime;
    String id;
    int matchResult;
    String sourceName;
    /**
     * selectNumRate is kept as a String while matchDegreeRate is an int, so any arithmetic on the
     * selection rate needs parsing by the caller.
     */
    String selectNumRate;

    public String getSelectNumRate() {
        return selectNumRate;
    }

    public void setSelectNumRate(String selectNumRate) {
        this.selectNumRate = selectNumRate;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    /********材料信息*******/
    HashMap<String, Boolean> materialStatusMap;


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

    public String getEnrollProjectTime() {
        return enrollProjectTime;
    }

    public void setEnrollProjectTime(String enrollProjectTime) {
        this.enrollProjectTime = enrollProjectTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMatchResult() {
        return matchResult;
    }

    public void setMatchResult(int matchResult) {
        this.matchResult = matchResult;
    }


    /**
     * materialStatus and materialStatusMap are set separately, and no code here derives one from
     * the other, so updating one leaves the other as it was.
     */
    public String getMaterialStatus() {
        return materialStatus;
    }

    public void setMaterialStatus(String materialStatus) {
        this.materialStatus = materialStatus;
    }

    public HashMap<String, Boolean> getMaterialStatusMap() {
        return materialStatusMap;
    }

    public void setMaterialStatusMap(HashMap<String, Boolean> materialStatusMap) {
        this.materialStatusMap = materialStatusMap;
    }
}

/*
 * Pairs one headChar string with a list of ProjectTagMapEntity.DataEntity entries.
 */
package com.dalvavan.mvp.entity;

import java.util.ArrayList;

public class ProjectTagMapResolvedEntity {
    private String headChar;
    private ArrayList<ProjectTagMapEntity.DataEntity> data;

    public ProjectTagMapResolvedEntity() {
    }

    /**
     * Stores the given list reference directly rather than a copy, so later changes to the
     * caller's list show through getData.
     */
    public ProjectTagMapResolvedEntity(String headChar, ArrayList<ProjectTagMapEntity.DataEntity> data) {
        this.headChar = headChar;
        this.data = data;
    }

    public String getHeadChar() {
        return headChar;
    }

    public void setHeadChar(String headChar) {
        this.headChar = headChar;
    }

    public ArrayList<ProjectTagMapEntity.DataEntity> getData() {
        return data;
    }

    public void setData(ArrayList<ProjectTagMapEntity.DataEntity> data) {
        this.data = data;
    }
}

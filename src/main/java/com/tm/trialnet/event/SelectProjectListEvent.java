/*
 * Event object that carries a list of project entries from a sender to its receivers. The
 * constructor and the setter store the given list reference as is, without copying, so later
 * changes to that list show through to receivers.
 */
package com.tm.trialnet.event;

import com.tm.trialnet.entity.ProjectListEntity;

import java.util.ArrayList;

public class SelectProjectListEvent {
    ArrayList<ProjectListEntity.DataEntity.List> projectList;

    public SelectProjectListEvent(ArrayList<ProjectListEntity.DataEntity.List> projectList) {
        this.projectList = projectList;
    }

    public ArrayList<ProjectListEntity.DataEntity.List> getProjectList() {
        return projectList;
    }

    public void setProjectList(ArrayList<ProjectListEntity.DataEntity.List> projectList) {
        this.projectList = projectList;
    }
}

package com.tm.trialnet.event;

import java.util.ArrayList;

/**
 * Posted after projects were added to a subject, with their ids.
 */
public class AfterEnrollEvent {
    ArrayList<String> projectIdList;

    public AfterEnrollEvent(ArrayList<String> projectIdList) {
        this.projectIdList = projectIdList;
    }

    public ArrayList<String> getProjectIdList() {
        return projectIdList;
    }
}

/*
 * Holds a response whose data maps a string key to a list of tags, each with a name and an id.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;
import java.util.HashMap;

public class ProjectTagMapEntity extends BaseErrorEntity {
    /**
     * Per HashMap, looking up a missing key returns null rather than an empty list.
     */
    HashMap<String, ArrayList<DataEntity>> data;

    public HashMap<String, ArrayList<DataEntity>> getData() {
        return data;
    }

    public static class DataEntity {
        String tagName;
        String tagId;

        public String getTagName() {
            return tagName;
        }

        public String getTagId() {
            return tagId;
        }
    }
}

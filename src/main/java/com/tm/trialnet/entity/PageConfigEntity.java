/*
 * Reply shape for page configuration: the inherited success flag, message and errors, plus a list
 * of entries, each with a page type, a script code, script content and an id.
 */
package com.tm.trialnet.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class PageConfigEntity extends BaseErrorEntity {
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * An int, so a reply without pageType reads as 0.
         */
        int pageType;
        String scriptCode;
        String scriptContent;
        String id;

        public int getPageType() {
            return pageType;
        }

        public String getScriptCode() {
            return scriptCode;
        }

        public String getScriptContent() {
            return scriptContent;
        }

        public String getId() {
            return id;
        }
    }
}

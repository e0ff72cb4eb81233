/*
 * Holds a response whose data maps string keys to lists of menu entries. Each entry has a softId,
 * icon, ompCode, appH5Url and chineseName, all plain strings with getters and setters.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;
import java.util.HashMap;

public class SiteMenuEntity extends BaseErrorEntity {
    /**
     * HashMap keeps no key order, so iterating getData yields the groups in no defined order, and
     * a caller that needs a fixed order must sort the keys. The map stays null if never set.
     */
    HashMap<String, ArrayList<DataEntity>> data;

    public HashMap<String, ArrayList<DataEntity>> getData() {
        return data;
    }

    public void setData(HashMap<String, ArrayList<DataEntity>> data) {
        this.data = data;
    }

    public static class DataEntity {
        String softId;
        String icon;
        String ompCode;
        String appH5Url;
        String chineseName;

        public String getSoftId() {
            return softId;
        }

        public void setSoftId(String softId) {
            this.softId = softId;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getAppH5Url() {
            return appH5Url;
        }

        public void setAppH5Url(String appH5Url) {
            this.appH5Url = appH5Url;
        }

        public String getChineseName() {
            return chineseName;
        }

        public void setChineseName(String chineseName) {
            this.chineseName = chineseName;
        }

        public String getOmpCode() {
            return ompCode;
        }

        public void setOmpCode(String ompCode) {
            this.ompCode = ompCode;
        }
    }
}

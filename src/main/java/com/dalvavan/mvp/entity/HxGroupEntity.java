package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.UpperBaseEntity;

public class HxGroupEntity extends UpperBaseEntity {
    public static class DataEntity {
        String coverUrl;
        String groupName;
        String projectDetail;
        String projectLinkId;
        String projectType;
        String groupType;
        String hxGroupId;
        String msgTime;
        String sponsorAccountId;

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getProjectDetail() {
            return projectDetail;
        }

        public String getProjectLinkId() {
            return projectLinkId;
        }

        public String getProjectType() {
            return projectType;
        }

        public String getGroupType() {
            return groupType;
        }

        public String getHxGroupId() {
            return hxGroupId;
        }

        public String getMsgTime() {
            return msgTime;
        }

        public String getSponsorAccountId() {
            return sponsorAccountId;
        }
    }
}

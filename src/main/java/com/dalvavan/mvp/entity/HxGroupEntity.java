/*
 * Models a list of group rows read through getData, each row carrying group identity, an optional
 * nested project summary and display state. Most row fields have only getters, so they are filled
 * by code that writes the fields directly. msgTime, showContent, unreadMsgCount and selected also
 * have setters, so other code can update a row in place after loading. getData and the
 * ProjectDetail list getters return the stored lists themselves, so changes made through them show
 * in the entity.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.UpperBaseEntity;

import java.util.ArrayList;

public class HxGroupEntity extends UpperBaseEntity {
    /**
     * Spelled with a capital D, unlike the data field in the other entities here.
     */
    ArrayList<DataEntity> Data;

    public ArrayList<DataEntity> getData() {
        return Data;
    }

    public static class DataEntity {
        String coverUrl;
        String groupName;
        ProjectDetail projectDetail;
        String projectLinkId;
        int projectType;
        int groupType;
        String hxGroupId;
        long msgTime;
        String sponsorAccountId;
        String showContent;
        int unreadMsgCount;
        String chatMessage;
        /**
         * Starts false, and only setSelected and isSelected touch it in this class.
         */
        boolean selected;

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getGroupName() {
            return groupName;
        }

        public ProjectDetail getProjectDetail() {
            return projectDetail;
        }

        public String getProjectLinkId() {
            return projectLinkId;
        }

        public int getProjectType() {
            return projectType;
        }

        public int getGroupType() {
            return groupType;
        }

        public String getHxGroupId() {
            return hxGroupId;
        }

        public long getMsgTime() {
            return msgTime;
        }

        public String getSponsorAccountId() {
            return sponsorAccountId;
        }

        public void setMsgTime(long msgTime) {
            this.msgTime = msgTime;
        }

        public void setShowContent(String showContent) {
            this.showContent = showContent;
        }

        public void setUnreadMsgCount(int unreadMsgCount) {
            this.unreadMsgCount = unreadMsgCount;
        }

        public String getChatMessage() {
            return chatMessage;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isSelected() {
            return selected;
        }

        public String getShowContent() {
            return showContent;
        }

        public int getUnreadMsgCount() {
            return unreadMsgCount;
        }

        /**
         * Project summary nested in a row; getProjectDetail returns null when it was never filled.
         */
        public static class ProjectDetail {
            String id;
            String name;
            String coverUrl;
            ArrayList<String> tagIdList;
            ArrayList<String> topicNameList;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public ArrayList<String> getTagIdList() {
                return tagIdList;
            }

            public ArrayList<String> getTopicNameList() {
                return topicNameList;
            }
        }
    }
}

/*
 * Holds a response whose data describes one record: its id, name, profile, cover, user count, join
 * state and role. It also holds lists of apps, topics and last joined users. The joined-user items
 * reuse AllStarEntity's JoinUser type, while App and Topic are local read-only holders.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class StarContentEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        ArrayList<App> appList;
        String id;
        /**
         * isJoin and role are ints with no values checked here, and absent values read as 0.
         */
        int isJoin;
        ArrayList<AllStarEntity.DataEntity.List.JoinUser> lastJoinUserList;
        String name;
        String profile;
        /**
         * starUserNum is an int stored separately from lastJoinUserList and is not derived from
         * that list's size.
         */
        int starUserNum;
        ArrayList<Topic> topicList;
        int role;
        String coverUrl;

        public ArrayList<App> getAppList() {
            return appList;
        }

        public String getId() {
            return id;
        }

        public int getIsJoin() {
            return isJoin;
        }

        public ArrayList<AllStarEntity.DataEntity.List.JoinUser> getLastJoinUserList() {
            return lastJoinUserList;
        }

        public String getName() {
            return name;
        }

        public String getProfile() {
            return profile;
        }

        public int getStarUserNum() {
            return starUserNum;
        }

        public ArrayList<Topic> getTopicList() {
            return topicList;
        }

        public int getRole() {
            return role;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public static class App {
            String appId;
            String icon;
            String appName;

            public String getAppId() {
                return appId;
            }

            public String getIcon() {
                return icon;
            }

            public String getAppName() {
                return appName;
            }
        }

        /**
         * This Topic is a distinct type from QaEntity's TopicDTO, even though both hold a topic id
         * and name. Neither can be assigned to the other.
         */
        public static class Topic {
            String topicName;
            String topicId;

            public String getTopicName() {
                return topicName;
            }

            public String getTopicId() {
                return topicId;
            }
        }
    }
}

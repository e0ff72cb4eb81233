package com.dalvavan.mvp.entity;

public class StarContentEntity {
    public static class DataEntity {
        String appList;
        String id;
        String isJoin;
        String lastJoinUserList;
        String name;
        String profile;
        String starUserNum;
        String topicList;

        public String getAppList() {
            return appList;
        }

        public String getId() {
            return id;
        }

        public String getIsJoin() {
            return isJoin;
        }

        public String getLastJoinUserList() {
            return lastJoinUserList;
        }

        public String getName() {
            return name;
        }

        public String getProfile() {
            return profile;
        }

        public String getStarUserNum() {
            return starUserNum;
        }

        public String getTopicList() {
            return topicList;
        }
    }
}

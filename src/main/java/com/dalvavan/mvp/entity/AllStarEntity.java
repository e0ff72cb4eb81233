package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class AllStarEntity extends BaseErrorEntity {
    public static class DataEntity {
        public static class List {
            String coverUrl;
            String isJoin;
            String lastJoinUserList;
            String name;
            String profile;
            String starUserNum;

            public String getCoverUrl() {
                return coverUrl;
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

            public static class JoinUser {
            }
        }
    }
}

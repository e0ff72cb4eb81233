/*
 * Response model with three levels of nesting. Data wraps a list of List entries. Each entry
 * carries a cover url, name, profile, member count, id and an integer join flag, plus the latest
 * joining users as JoinUser nickname and image url pairs.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class AllStarEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        ArrayList<List> list;

        public ArrayList<List> getList() {
            return list;
        }

        /**
         * Inside DataEntity the simple name List refers to this nested class, not java.util.List.
         */
        public static class List {
            String coverUrl;
            /**
             * Integer flag with a setter, so the client can change it in place without refetching
             * the list.
             */
            int isJoin;
            ArrayList<JoinUser> lastJoinUserList;
            String name;
            String profile;
            /**
             * Sent as its own number; it does not depend on the size of lastJoinUserList.
             */
            int starUserNum;
            String id;

            public String getCoverUrl() {
                return coverUrl;
            }

            public int getIsJoin() {
                return isJoin;
            }

            public ArrayList<JoinUser> getLastJoinUserList() {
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

            public String getId() {
                return id;
            }

            public void setIsJoin(int isJoin) {
                this.isJoin = isJoin;
            }

            /**
             * Keeps only a nickname and an image url for each user.
             */
            public static class JoinUser {
                String nickName;
                String fileUrl;

                public String getNickName() {
                    return nickName;
                }

                public String getFileUrl() {
                    return fileUrl;
                }
            }
        }
    }
}

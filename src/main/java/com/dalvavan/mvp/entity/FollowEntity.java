/*
 * Response model whose data holds a list of account entries and a total. Each entry has an account
 * id, nickname, image url, profile text and four integer codes. Only followType has a setter, so
 * only that code can be changed in place.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class FollowEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }
    public static class DataEntity {
        java.util.ArrayList<List> list;
        /**
         * Sent with the list and not computed from its size.
         */
        int total;

        public java.util.ArrayList<List> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }
        public static class List {
            String accountId;
            String nickName;
            String fileUrl;
            String personalProfile;
            /**
             * Integer code with a setter, letting the client update one entry's state without
             * reloading the list.
             */
            int followType;
            /**
             * This and the next two labels are integer codes with no values defined here; each is
             * 0 when absent.
             */
            int identifyLabel;
            int principalLabel;
            int memberShipLabel;

            public String getAccountId() {
                return accountId;
            }

            public void setFollowType(int followType) {
                this.followType = followType;
            }

            public String getNickName() {
                return nickName;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public String getPersonalProfile() {
                return personalProfile;
            }

            public int getFollowType() {
                return followType;
            }

            public int getIdentifyLabel() {
                return identifyLabel;
            }

            public int getPrincipalLabel() {
                return principalLabel;
            }

            public int getMemberShipLabel() {
                return memberShipLabel;
            }
        }
    }
}

package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class FollowEntity extends BaseErrorEntity {
    public static class DataEntity {
        public static class List {
            String nickName;
            String fileUrl;
            String personalProfile;
            int followType;
            int identifyLabel;
            int principalLabel;
            int memberShipLabel;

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

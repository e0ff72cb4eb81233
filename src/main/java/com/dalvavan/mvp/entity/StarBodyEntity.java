package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class StarBodyEntity extends BaseErrorEntity {
    public static class DataEntity {
        public static class List {
            String coverUrl;
            String name;
            String profile;
            boolean select;

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getName() {
                return name;
            }

            public String getProfile() {
                return profile;
            }

            public boolean isSelect() {
                return select;
            }
        }
    }
}

package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class FollowEntity extends BaseErrorEntity {
    public static class DataEntity {
        public static class List {
        }
    }
}

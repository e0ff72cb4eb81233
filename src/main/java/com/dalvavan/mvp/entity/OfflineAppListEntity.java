package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class OfflineAppListEntity extends BaseErrorEntity {
    public static class DataEntity {
        public static class List {
        }
    }
}

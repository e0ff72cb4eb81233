package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class PreferenceListEntity extends BaseErrorEntity {
    public static class DataEntity {
    }
}

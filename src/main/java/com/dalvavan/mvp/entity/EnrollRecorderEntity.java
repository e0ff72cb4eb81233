package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class EnrollRecorderEntity extends BaseErrorEntity {
    public static class DataEntity {
    }
}

package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class MdmDictEntity extends BaseErrorEntity {
    public static class DataEntity {
        String name;

        public String getName() {
            return name;
        }
    }
}

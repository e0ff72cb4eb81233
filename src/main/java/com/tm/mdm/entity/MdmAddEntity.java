package com.tm.mdm.entity;

import com.tm.mdm.entity.base.BaseErrorEntity;

public class MdmAddEntity extends BaseErrorEntity {
    String data;

    public String getData() {
        return data;
    }
}

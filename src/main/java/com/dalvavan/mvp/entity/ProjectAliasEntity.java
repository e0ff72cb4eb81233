package com.dalvavan.mvp.entity;

import com.google.gson.JsonElement;
import com.tm.trialnet.entity.base.BaseErrorEntity;

public class ProjectAliasEntity extends BaseErrorEntity {
    JsonElement data;

    public JsonElement getData() {
        return data;
    }
}

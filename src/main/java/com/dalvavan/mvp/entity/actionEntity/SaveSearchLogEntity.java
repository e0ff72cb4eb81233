package com.dalvavan.mvp.entity.actionEntity;

public class SaveSearchLogEntity {
    String data;

    public String getData() {
        return data;
    }
}

package com.dalvavan.mvp.entity;

public class PioneerConfigGroupEntity {
    public static class DataEntity {
    }
}

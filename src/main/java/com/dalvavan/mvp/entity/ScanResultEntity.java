package com.dalvavan.mvp.entity;

public class ScanResultEntity {
}

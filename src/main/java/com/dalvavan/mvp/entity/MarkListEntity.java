package com.dalvavan.mvp.entity;

public class MarkListEntity {
}

package com.dalvavan.mvp.entity;

public class ButtonsEntity {
    String name;
    String showText;

    public String getName() {
        return name;
    }

    public String getShowText() {
        return showText;
    }
}

package com.dalvavan.mvp.entity;

public class ButtonsEntity {
    String name;
    String showText;
    // third constructor argument; every caller passes "" and nothing reads it
    String icon;

    public ButtonsEntity(String name, String showText, String icon) {
        this.name = name;
        this.showText = showText;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getShowText() {
        return showText;
    }
}

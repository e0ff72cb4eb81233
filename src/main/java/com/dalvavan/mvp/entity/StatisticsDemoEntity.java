package com.dalvavan.mvp.entity;

public class StatisticsDemoEntity {
    String statisticsDemo;

    public String getStatisticsDemo() {
        return statisticsDemo;
    }

    public static class DataEntity {
        String color;
        String value;

        public String getColor() {
            return color;
        }

        public String getValue() {
            return value;
        }
    }
}

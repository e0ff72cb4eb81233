/*
 * Holds a list of color and value string pairs; unlike most sibling responses it does not extend
 * BaseErrorEntity.
 */
package com.dalvavan.mvp.entity;

import java.util.ArrayList;

public class StatisticsDemoEntity {
    ArrayList<DataEntity> statisticsDemo;

    public ArrayList<DataEntity> getStatisticsDemo() {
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

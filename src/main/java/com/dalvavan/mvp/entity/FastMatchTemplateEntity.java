/*
 * Response model whose data is a list of templates, each a content string with an integer type
 * code whose values are not defined here.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class FastMatchTemplateEntity extends BaseErrorEntity {
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        String content;
        int type;

        public String getContent() {
            return content;
        }

        public int getType() {
            return type;
        }
    }
}

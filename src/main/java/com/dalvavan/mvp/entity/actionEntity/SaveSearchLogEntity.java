/*
 * Holds one search log record of content, entrance and source strings under data; unlike its
 * sibling, it does not extend BaseErrorEntity.
 */
package com.dalvavan.mvp.entity.actionEntity;

public class SaveSearchLogEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        String content;
        String entrance;
        String source;

        public String getContent() {
            return content;
        }

        public String getEntrance() {
            return entrance;
        }

        public String getSource() {
            return source;
        }
    }
}

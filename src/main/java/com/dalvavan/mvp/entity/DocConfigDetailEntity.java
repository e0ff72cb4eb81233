/*
 * Response model whose data holds a document's version, id and text, all read-only strings.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class DocConfigDetailEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Version is a string, so any ordering between versions is left outside this class.
         */
        String docVersion;
        String id;
        String docmentCn;

        public String getDocVersion() {
            return docVersion;
        }

        public String getId() {
            return id;
        }

        public String getDocmentCn() {
            return docmentCn;
        }
    }
}

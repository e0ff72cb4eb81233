/*
 * Response of an add request. getData is null when no data came back; otherwise it yields the
 * subjectId string.
 */
package com.tm.mdm.entity;

import com.tm.mdm.entity.base.BaseErrorEntity;

public class MdmAddEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        String subjectId;

        public String getSubjectId() {
            return subjectId;
        }
    }
}

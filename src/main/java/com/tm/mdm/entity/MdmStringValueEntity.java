/*
 * Response entity that adds a single string data payload to the fields inherited from
 * BaseErrorEntity.
 */
package com.tm.mdm.entity;

import com.tm.mdm.entity.base.BaseErrorEntity;

public class MdmStringValueEntity extends BaseErrorEntity {
    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

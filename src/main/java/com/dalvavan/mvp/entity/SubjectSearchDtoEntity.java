package com.dalvavan.mvp.entity;

import java.util.ArrayList;

/**
 * One search condition on a subject form item, sent in searchDTOList.
 */
public class SubjectSearchDtoEntity {
    // MDM item type of the searched item, e.g. "Select" or "DateTimePicker"
    String itemType;
    String itemId;
    String itemOid;
    // 2: any of the values, 3: between the two values
    int searchType;
    ArrayList<Object> value;

    public SubjectSearchDtoEntity(String itemType, String itemId, String itemOid, int searchType, ArrayList<Object> value) {
        this.itemType = itemType;
        this.itemId = itemId;
        this.itemOid = itemOid;
        this.searchType = searchType;
        this.value = value;
    }
}

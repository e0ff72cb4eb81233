/*
 * Callback receiving a dictionary's id together with its list of entries whenever that dictionary
 * is updated.
 */
package com.tm.mdm.listener;

import com.tm.mdm.entity.MdmDictionaryEntity;

import java.util.ArrayList;

/**
 *
 * 字典数据更新监听
 */

public interface OnDictionaryUpdateListener {
    void onDictionaryUpdate(String dictionaryId, ArrayList<MdmDictionaryEntity.DataEntity> entries);
}

/*
 * Extends UpperBaseEntity with an empty DataEntity held in field Data, without accessors.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.UpperBaseEntity;

public class ChatMessageListEntity extends UpperBaseEntity {

    DataEntity Data;

    public static class DataEntity {
    }

}

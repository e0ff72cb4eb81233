/*
 * An empty BaseErrorEntity subclass with no fields or methods added.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class UpdateNickNameEntity extends BaseErrorEntity {
}

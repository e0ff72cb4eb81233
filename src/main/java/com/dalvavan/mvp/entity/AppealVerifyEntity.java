package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

/**
 * 申诉验证结果
 */
public class AppealVerifyEntity extends BaseErrorEntity {

}

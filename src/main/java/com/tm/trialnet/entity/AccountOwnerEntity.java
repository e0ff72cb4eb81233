package com.tm.trialnet.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class AccountOwnerEntity extends BaseErrorEntity {
}

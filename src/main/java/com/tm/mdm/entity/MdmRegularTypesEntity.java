/*
 * Adds no fields; it carries only the success, message and errors of BaseErrorEntity.
 */
package com.tm.mdm.entity;

import com.tm.mdm.entity.base.BaseErrorEntity;

public class MdmRegularTypesEntity extends BaseErrorEntity {
}

/*
 * Callback invoked with a record id after a form save.
 */
package com.tm.mdm.listener;

/**
 * 表单保存和验证回调
 *
 */

public interface OnMdmFormSaveCompleted {
    void OnMdmFormSave(String recordId);
}

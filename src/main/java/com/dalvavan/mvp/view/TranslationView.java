/*
 * Receives a TranslationEntity result through translationCompleted, besides BaseView's progress
 * and error callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.TranslationEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface TranslationView extends BaseView {

    void translationCompleted(TranslationEntity data);
}

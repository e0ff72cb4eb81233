/*
 * Receives an OcrEntity result through ocrCompleted, besides BaseView's three callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.OcrEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface OcrView extends BaseView {

    void ocrCompleted(OcrEntity data);
}

/*
 * View callback that receives the fast-match template as a FastMatchTemplateEntity once it has
 * loaded.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.FastMatchTemplateEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface FastMatchTemplateView extends BaseView {

    void getFastMatchTemplateCompleted(FastMatchTemplateEntity data);
}

/*
 * Looks up the key and value TextViews of a CommonKeyValueView by id and assigns them to its
 * fields. The one-argument constructor searches inside the view itself; unbind nulls both fields
 * and throws if called a second time.
 */
package com.dalvavan.customerView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class CommonKeyValueView_ViewBinding implements Unbinder {
    private CommonKeyValueView target;

    public CommonKeyValueView_ViewBinding(CommonKeyValueView target) {
        this(target, target);
    }

    public CommonKeyValueView_ViewBinding(CommonKeyValueView target, View source) {
        this.target = target;

        target.mKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'mKey'", TextView.class);
        target.mValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mValue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonKeyValueView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mKey = null;
        target.mValue = null;
    }
}

/*
 * Binds CommonSearchBar's input, delete icon, cancel text and two containers to its fields,
 * searching the bar itself when no source is given. Clicks on the delete icon and on the cancel
 * text both go to the same target.onClick, through debouncing listeners that pass the clicked view
 * along. Each clickable view is kept in a field so unbind can detach its listener. unbind also
 * nulls every bound field and throws on a second call.
 */
package com.dalvavan.customerView;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class CommonSearchBar_ViewBinding implements Unbinder {
    private CommonSearchBar target;

    /**
     * Delete view, kept so unbind can remove its click listener.
     */
    private View view2131296766;
    /**
     * Cancel view, kept for the same reason.
     */
    private View view2131297661;

    @UiThread
    public CommonSearchBar_ViewBinding(CommonSearchBar target) {
        this(target, target);
    }

    @UiThread
    public CommonSearchBar_ViewBinding(final CommonSearchBar target, View source) {
        this.target = target;

        View view;
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mDelete' and method 'onClick'");
        target.mDelete = Utils.castView(view, R.id.iv_delete, "field 'mDelete'", ImageView.class);
        view2131296766 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The local variable is reused for the cancel text once the delete view has been stored in
        // its field.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mCancel' and method 'onClick'");
        target.mCancel = Utils.castView(view, R.id.tv_cancel, "field 'mCancel'", TextView.class);
        view2131297661 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", LinearLayout.class);
        target.mSearchContainer = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mSearchContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonSearchBar target = this.target;
        // Clearing the target first makes any later unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearch = null;
        target.mDelete = null;
        target.mCancel = null;
        target.mContainer = null;
        target.mSearchContainer = null;

        view2131296766.setOnClickListener(null);
        view2131296766 = null;
        view2131297661.setOnClickListener(null);
        view2131297661 = null;
    }
}

/*
 * Binds ChatSearchBar's input, delete icon, search icon and two containers to its fields, looking
 * them up in a source view. Delete-icon clicks go to target.onClick through a debouncing listener.
 * The one-argument constructor uses the bar itself as the source. unbind clears every field and
 * the click listener, and may run only once.
 */
package com.dalvavan.customerView;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class ChatSearchBar_ViewBinding implements Unbinder {
    private ChatSearchBar target;

    /**
     * Keeps the delete view so unbind can remove its listener after the target's fields are
     * cleared.
     */
    private View view2131296766;

    @UiThread
    public ChatSearchBar_ViewBinding(ChatSearchBar target) {
        this(target, target);
    }

    @UiThread
    public ChatSearchBar_ViewBinding(final ChatSearchBar target, View source) {
        this.target = target;

        View view;
        // A required lookup throws when the id is missing or the view has the wrong type, naming
        // the field in the message.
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
        target.mSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'mSearchIcon'", ImageView.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", LinearLayout.class);
        target.mSearchContainer = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mSearchContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatSearchBar target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearch = null;
        target.mDelete = null;
        target.mSearchIcon = null;
        target.mContainer = null;
        target.mSearchContainer = null;

        view2131296766.setOnClickListener(null);
        view2131296766 = null;
    }
}

/*
 * ButterKnife view binding for UserHeaderContainer, reached through ButterKnife.bind(this) in its
 * constructor. It looks up the four views by id in source and assigns them to the container's
 * package-private fields; findRequiredViewAsType fails with an exception naming the field if a
 * view is missing or of the wrong type. unbind sets those fields and the target to null, so a
 * second call throws.
 */
package com.dalvavan.customerView.userHeaderView;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvavan.R;
import com.dalvavan.customerView.centerTabbar.CenterTabBar;
import com.dalvavan.customerView.userCard.UserCardView;

public class UserHeaderContainer_ViewBinding implements Unbinder {
    private UserHeaderContainer target;

    /**
     * Searches the container itself, which holds the layout it inflated into itself.
     */
    public UserHeaderContainer_ViewBinding(UserHeaderContainer target) {
        this(target, target);
    }

    public UserHeaderContainer_ViewBinding(UserHeaderContainer target, View source) {
        this.target = target;

        target.mUserCard = Utils.findRequiredViewAsType(source, R.id.user_card_view, "field 'mUserCard'", UserCardView.class);
        target.mEntryCardContainer = Utils.findRequiredViewAsType(source, R.id.ll_entry_card_container, "field 'mEntryCardContainer'", LinearLayout.class);
        target.mHor = Utils.findRequiredViewAsType(source, R.id.hor_scroll, "field 'mHor'", HorizontalScrollView.class);
        target.mCenterTabBar = Utils.findRequiredViewAsType(source, R.id.center_tab_bar, "field 'mCenterTabBar'", CenterTabBar.class);
    }

    @Override
    public void unbind() {
        UserHeaderContainer target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUserCard = null;
        target.mEntryCardContainer = null;
        target.mHor = null;
        target.mCenterTabBar = null;
    }
}

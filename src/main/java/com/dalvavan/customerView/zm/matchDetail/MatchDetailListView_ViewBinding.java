/*
 * Connects each bound field of MatchDetailListView to the child with the matching id under source.
 * It throws an exception naming the field when a required view is missing or has another type.
 * unbind clears those fields and the stored target, so it works once, and a second call throws
 * IllegalStateException.
 */
package com.dalvavan.customerView.zm.matchDetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvavan.R;
import com.dalvavan.customerView.topTabBar.TopTabBarContainer;

public class MatchDetailListView_ViewBinding implements Unbinder {
  private MatchDetailListView target;

  /**
   * Uses the target itself as the root in which the ids are searched.
   */
  public MatchDetailListView_ViewBinding(MatchDetailListView target) {
    this(target, target);
  }

  public MatchDetailListView_ViewBinding(MatchDetailListView target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mContainer'", LinearLayout.class);
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mLabel'", TextView.class);
    target.mNeedInfoView = Utils.findRequiredViewAsType(source, R.id.need_info, "field 'mNeedInfoView'", NeedInfoView.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_tab_bar, "field 'mTopBar'", TopTabBarContainer.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mBarRecycle = Utils.findRequiredViewAsType(source, R.id.ll_bar_container, "field 'mBarRecycle'", RecyclerView.class);
    target.mCellContainer = Utils.findRequiredViewAsType(source, R.id.ll_cell_container, "field 'mCellContainer'", LinearLayout.class);
    target.mRuleContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_rule_content, "field 'mRuleContentContainer'", LinearLayout.class);
    target.mRuleContent = Utils.findRequiredViewAsType(source, R.id.tv_rule_content, "field 'mRuleContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchDetailListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any repeated call fail at the check above
    // instead of touching the view again.
    this.target = null;

    target.mContainer = null;
    target.mLabel = null;
    target.mNeedInfoView = null;
    target.mTopBar = null;
    target.mTitle = null;
    target.mBarRecycle = null;
    target.mCellContainer = null;
    target.mRuleContentContainer = null;
    target.mRuleContent = null;
  }
}

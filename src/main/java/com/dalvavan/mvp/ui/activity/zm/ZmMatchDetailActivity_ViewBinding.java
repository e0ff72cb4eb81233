/*
 * Connects ZmMatchDetailActivity's layout to its fields and its click handler. The constructor
 * looks up each bound id under the given root and stores the views in the activity's fields. For
 * the five clickable ids it also installs a debouncing listener that forwards to the activity's
 * onClick. The clickable views are kept in fields so unbind can detach their listeners; unbind
 * also clears the activity's fields and may be called only once.
 */
package com.dalvavan.mvp.ui.activity.zm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;
import com.dalvavan.customerView.topTabBar.TopTabBarContainer;
import com.dalvavan.customerView.zm.matchDetail.NeedInfoView;

public class ZmMatchDetailActivity_ViewBinding implements Unbinder {
  private ZmMatchDetailActivity target;

  private View view7f090087;

  private View view7f0906c5;

  private View view7f090646;

  private View view7f0902a6;

  private View view7f0902f5;

  /**
   * Uses the activity window's decor view as the root, so the layout must already be set when this
   * runs.
   */
  public ZmMatchDetailActivity_ViewBinding(ZmMatchDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has the wrong type, with the quoted field
   * or method name in the message.
   */
  public ZmMatchDetailActivity_ViewBinding(final ZmMatchDetailActivity target, View source) {
    this.target = target;

    View view;
    // tv_project_name is both a bound field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_project_name, "field 'mProjectName' and method 'onClick'");
    target.mProjectName = Utils.castView(view, R.id.tv_project_name, "field 'mProjectName'", TextView.class);
    view7f090646 = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs, so a quick
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMidText = Utils.findRequiredViewAsType(source, R.id.midText, "field 'mMidText'", TextView.class);
    target.mSelectTagContainer = Utils.findRequiredViewAsType(source, R.id.ll_select_tag_container, "field 'mSelectTagContainer'", LinearLayout.class);
    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);
    target.mSeparate = Utils.findRequiredView(source, R.id.v_top_separate, "field 'mSeparate'");
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mLabel'", TextView.class);
    target.mNeedInfoView = Utils.findRequiredViewAsType(source, R.id.need_info, "field 'mNeedInfoView'", NeedInfoView.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_tab_bar, "field 'mTopBar'", TopTabBarContainer.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mBarRecycle = Utils.findRequiredViewAsType(source, R.id.ll_bar_container, "field 'mBarRecycle'", RecyclerView.class);
    target.mCellContainer = Utils.findRequiredViewAsType(source, R.id.ll_cell_container, "field 'mCellContainer'", LinearLayout.class);
    target.mRuleContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_rule_content, "field 'mRuleContentContainer'", LinearLayout.class);
    target.mRuleContent = Utils.findRequiredViewAsType(source, R.id.tv_rule_content, "field 'mRuleContent'", TextView.class);
    // back, tv_upload, ll_chat and ll_go_project are not fields; only their click listeners are
    // bound.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "method 'onClick'");
    view7f0906c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat, "method 'onClick'");
    view7f0902a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_go_project, "method 'onClick'");
    view7f0902f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing target first makes a second call throw. Listeners are removed so the views no longer
   * reference the activity.
   */
  @Override
  public void unbind() {
    ZmMatchDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProjectName = null;
    target.mMidText = null;
    target.mSelectTagContainer = null;
    target.mRlContainer = null;
    target.mSeparate = null;
    target.mLabel = null;
    target.mNeedInfoView = null;
    target.mTopBar = null;
    target.mTitle = null;
    target.mBarRecycle = null;
    target.mCellContainer = null;
    target.mRuleContentContainer = null;
    target.mRuleContent = null;

    view7f090646.setOnClickListener(null);
    view7f090646 = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    view7f0906c5.setOnClickListener(null);
    view7f0906c5 = null;
    view7f0902a6.setOnClickListener(null);
    view7f0902a6 = null;
    view7f0902f5.setOnClickListener(null);
    view7f0902f5 = null;
  }
}

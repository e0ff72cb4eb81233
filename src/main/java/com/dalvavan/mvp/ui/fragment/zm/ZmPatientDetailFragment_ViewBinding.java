/*
 * Binds the patient detail fragment's views to its fields by resource id and forwards taps to its
 * single onClick. Four views are clickable: the add-remark row, the WeChat contact row, the upload
 * text and the chat row. All four get debouncing listeners, and the fragment must tell them apart
 * by view id. The binder keeps its own reference to each of these views, so unbind can detach its
 * listener after clearing every field the constructor set; a second unbind throws.
 */
package com.dalvavan.mvp.ui.fragment.zm;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.dalvavan.R;
import com.dalvavan.customerView.topTabBar.TopTabBarContainer;

public class ZmPatientDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; the null check in unbind relies on this to reject a repeated call.
   */
  private ZmPatientDetailFragment target;

  private View mAddRemarkView;

  private View mContactWeChatView;

  /**
   * The upload and chat views have no fragment field, so these references are the only way unbind
   * can reach them to remove their listeners.
   */
  private View mUploadView;

  private View mChatView;

  public ZmPatientDetailFragment_ViewBinding(final ZmPatientDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.staticTopBar, "field 'mTopBar'", TopTabBarContainer.class);
    // A single lookup serves both the mAddRemark field and the click listener, so both refer to
    // the same view instance.
    view = Utils.findRequiredView(source, R.id.add_remark, "field 'mAddRemark' and method 'onClick'");
    target.mAddRemark = Utils.castView(view, R.id.add_remark, "field 'mAddRemark'", LinearLayout.class);
    mAddRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This container is bound as a field only and gets no listener, so unbind just nulls it.
    target.mUploadContainer = Utils.findRequiredViewAsType(source, R.id.ll_upload_container, "field 'mUploadContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_contact_we_chat, "field 'mContactWeChat' and method 'onClick'");
    target.mContactWeChat = Utils.castView(view, R.id.ll_contact_we_chat, "field 'mContactWeChat'", LinearLayout.class);
    mContactWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "method 'onClick'");
    mUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat, "method 'onClick'");
    mChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZmPatientDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRefreshView = null;
    target.mRecyclerView = null;
    target.mTopBar = null;
    target.mAddRemark = null;
    target.mUploadContainer = null;
    target.mContactWeChat = null;

    // Each listener captures the fragment, so removing them releases it before the view references
    // are dropped.
    mAddRemarkView.setOnClickListener(null);
    mAddRemarkView = null;
    mContactWeChatView.setOnClickListener(null);
    mContactWeChatView = null;
    mUploadView.setOnClickListener(null);
    mUploadView = null;
    mChatView.setOnClickListener(null);
    mChatView = null;
  }
}

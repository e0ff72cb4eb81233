/*
 * Binds views from the patient list fragment's layout onto its fields and routes clicks from five
 * views to its onClick method, then undoes all of it in unbind. The constructor looks up each
 * required view by resource id inside the given source view and fails with a message naming the
 * field if a view is absent or of the wrong type. Five of the views also get a debouncing click
 * listener and are kept in fields here so that unbind can detach those listeners. unbind works
 * once only; a second call throws.
 */
package com.dalvavan.mvp.ui.fragment.zm;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.dalvavan.R;

public class ZmPatientListFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind, so null here means the bindings are
   * already gone.
   */
  private ZmPatientListFragment target;

  /**
   * Each of the five View fields below holds a clickable view so unbind can remove its listener
   * afterwards.
   */
  private View tvFilterView;

  private View tvUpdateTimeView;

  private View llQrCodeView;

  private View ivDeleteView;

  private View tvContactView;

  public ZmPatientListFragment_ViewBinding(final ZmPatientListFragment target, View source) {
    this.target = target;

    target.mAuthBarContainer = Utils.findRequiredViewAsType(source, R.id.ll_auth_bar_container, "field 'mAuthBarContainer'", LinearLayout.class);
    View view;
    // Views that also take clicks are found untyped first and then cast, so the same View object
    // can be stored for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mFilter' and method 'onClick'");
    target.mFilter = Utils.castView(view, R.id.tv_filter, "field 'mFilter'", TextView.class);
    tvFilterView = view;
    // The debouncing listener drops a tap that arrives while an earlier click is still being
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_time, "field 'mUpdateTime' and method 'onClick'");
    target.mUpdateTime = Utils.castView(view, R.id.tv_update_time, "field 'mUpdateTime'", TextView.class);
    tvUpdateTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_qr_code, "field 'mQrContainer' and method 'onClick'");
    target.mQrContainer = Utils.castView(view, R.id.ll_qr_code, "field 'mQrContainer'", LinearLayout.class);
    llQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mDelete' and method 'onClick'");
    target.mDelete = Utils.castView(view, R.id.iv_delete, "field 'mDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'mTotalNumber'", TextView.class);
    target.mContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_content_container, "field 'mContentContainer'", LinearLayout.class);
    target.mPlaceHolderContainer = Utils.findRequiredViewAsType(source, R.id.ll_place_holder_container, "field 'mPlaceHolderContainer'", LinearLayout.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.ll_top_bar, "field 'mTopBar'", LinearLayout.class);
    // tv_contact is bound only for its click and has no fragment field, so unbind clears only the
    // view stored here.
    view = Utils.findRequiredView(source, R.id.tv_contact, "method 'onClick'");
    tvContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZmPatientListFragment target = this.target;
    // A repeated unbind stops here with an exception instead of calling setOnClickListener on
    // views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAuthBarContainer = null;
    target.mFilter = null;
    target.mUpdateTime = null;
    target.mEtSearch = null;
    target.mQrContainer = null;
    target.mDelete = null;
    target.xRefreshView = null;
    target.mRecyclerView = null;
    target.mTotalNumber = null;
    target.mContentContainer = null;
    target.mPlaceHolderContainer = null;
    target.mTopBar = null;

    // Removing the listeners drops the views' references to the anonymous listeners, each of which
    // holds the fragment.
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    tvUpdateTimeView.setOnClickListener(null);
    tvUpdateTimeView = null;
    llQrCodeView.setOnClickListener(null);
    llQrCodeView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvContactView.setOnClickListener(null);
    tvContactView = null;
  }
}

/*
 * Connects ImagePreviewView to its inflated layout by looking up each of its nine views by id with
 * the expected type. The lookup throws if a view is missing or of another type. No click listeners
 * are set here, because ImagePreviewView attaches its own in code. unbind nulls the nine view
 * references and the target, and a second call throws IllegalStateException.
 */
package com.dalvavan.customerView.imagePreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvavan.R;

public class ImagePreviewView_ViewBinding implements Unbinder {
  private ImagePreviewView target;

  public ImagePreviewView_ViewBinding(ImagePreviewView target) {
    // The view itself is the root searched for ids.
    this(target, target);
  }

  public ImagePreviewView_ViewBinding(ImagePreviewView target, View source) {
    this.target = target;

    // The field is a RelativeLayout although its id is ll_container. The lookup checks the field's
    // type, so the layout must use a RelativeLayout for this id.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
    target.mSingleImg = Utils.findRequiredViewAsType(source, R.id.iv_single_img, "field 'mSingleImg'", SimpleDraweeView.class);
    target.mPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mPlay'", ImageView.class);
    target.mFloat = Utils.findRequiredViewAsType(source, R.id.ll_float, "field 'mFloat'", LinearLayout.class);
    target.mRlVideoCover = Utils.findRequiredViewAsType(source, R.id.rl_video_edit_cover, "field 'mRlVideoCover'", RelativeLayout.class);
    target.mImgVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_video_edit_cover, "field 'mImgVideoCover'", SimpleDraweeView.class);
    target.mDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mDuration'", TextView.class);
    target.mVideoDelete = Utils.findRequiredViewAsType(source, R.id.iv_video_delete, "field 'mVideoDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImagePreviewView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.recyclerView = null;
    target.mSingleImg = null;
    target.mPlay = null;
    target.mFloat = null;
    target.mRlVideoCover = null;
    target.mImgVideoCover = null;
    target.mDuration = null;
    target.mVideoDelete = null;
  }
}

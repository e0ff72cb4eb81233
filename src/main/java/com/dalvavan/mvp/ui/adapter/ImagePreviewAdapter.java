/*
 * Shows a grid of image and PDF previews in three equal square columns, with an optional add cell
 * and per-item delete buttons. Each entry of the string list is either the literal "add", which
 * binds the add cell, or a path or URL whose thumbnail is loaded; names ending in .pdf show a
 * fixed icon instead. Taps go out through two OnItemClickListener callbacks carrying the bound
 * position, one for opening or adding and one for deleting. Edit mode, set at construction or
 * through setEditMode, decides whether delete buttons appear, and changing it rebinds every row.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.common.Const;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewAdapter extends BaseRecyclerAdapter<ImagePreviewAdapter.ViewHolder> {
    private List<String> dataSource;
    private Context mContext;
    private OnItemClickListener mListener;
    private OnItemClickListener mDeleteListener;
    /**
     * Read on every bind; when true, only entries other than "add" show the delete button.
     */
    private boolean isEditMode = false;

    public ImagePreviewAdapter(List<String> dataSource, Context context) {
        this(dataSource, context, false);
    }

    public ImagePreviewAdapter(List<String> dataSource, Context context, boolean edit) {
        this.dataSource = dataSource;
        this.mContext = context;
        this.isEditMode = edit;
    }

    public void setDeleteListener(OnItemClickListener delete) {
        mDeleteListener = delete;
    }

    /**
     * Rebinds all rows so every visible cell shows or hides its delete button at once.
     */
    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Holders built here skip the view lookups, so all their view fields stay null; only holders
     * from onCreateViewHolder carry views to bind.
     */
    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_image_preview, parent, false);
        return new ViewHolder(itemView, true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        // The tag keeps the bound position on the item view and is rewritten on each bind because
        // holders are reused.
        holder.itemView.setTag(position);
        // The cast needs rl_container to sit directly in the RecyclerView. The side is a third of
        // the screen width less 80dp: with a 1080 px screen and 240 px for 80dp, 840 / 3 = 280 px,
        // truncated by integer division. The height copies the width so the cell stays square.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.mContainer.getLayoutParams();
        params.width = (int) (DimenUtil.getScreenWidth() - DimenUtil.dp2px(80)) / 3;
        params.height = params.width;
        holder.mContainer.setLayoutParams(params);

        // The literal "add" marks the add cell and every other entry is a preview, so entries must
        // not be null.
        if (!dataSource.get(position).equals("add")) {
            holder.mAvatar.setVisibility(View.VISIBLE);
            holder.mAddContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mAddContainer, View.GONE);
            // Lower-casing first makes the suffix check case-insensitive, so "SCAN.PDF" also gets
            // the PDF icon instead of a thumbnail request.
            if (dataSource.get(position).toLowerCase().endsWith(".pdf")) {
                holder.mAvatar.setActualImageResource(R.drawable.ico_pdf);
            } else {
                FrescoUtils.showThumb(holder.mAvatar, dataSource.get(position), Const.SMALL_PREVIEW_WIDTH, Const.SMALL_PREVIEW_HEIGHT);
            }
            // Listeners are set again on every bind and capture this bind's position, so a
            // recycled holder reports the row it now shows.
            holder.mAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (mListener != null) {
                        mListener.onItemClick(position);
                    }
                }
            });
            // Outside edit mode the earlier delete listener may stay attached, but a GONE button
            // cannot be tapped.
            if (isEditMode) {
                holder.mDelete.setVisibility(View.VISIBLE);
                holder.mDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if (mDeleteListener != null) {
                            mDeleteListener.onItemClick(position);
                        }
                    }
                });
            } else {
                holder.mDelete.setVisibility(View.GONE);
            }
        } else {
            holder.mAvatar.setVisibility(View.GONE);
            holder.mAddContainer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mAddContainer, View.VISIBLE);
            // The add cell never offers deletion, whatever the edit mode.
            holder.mDelete.setVisibility(View.GONE);
            // Add-cell taps reach the same item listener as preview taps, so the receiver tells
            // them apart by the entry at that position.
            holder.mAddContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (mListener != null) {
                        mListener.onItemClick(position);
                    }
                }
            });
        }
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws every row.
     */
    public void setData(ArrayList<String> data) {
        dataSource = data;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView mAvatar;
        ImageView mDelete;
        RelativeLayout mContainer;
        LinearLayout mAddContainer;

        /**
         * With isItem false every view field is left null.
         */
        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mAvatar = (SimpleDraweeView) itemView.findViewById(R.id.iv_img);
                mDelete = itemView.findViewById(R.id.iv_delete);
                mContainer = itemView.findViewById(R.id.rl_container);
                mAddContainer = itemView.findViewById(R.id.ll_add_container);
            }
        }
    }
}

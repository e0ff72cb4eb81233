/*
 * Shows application tiles with an icon and name, plus an add or delete badge in edit mode, and
 * supports drag selection through the DragHolderCallBack hooks on each holder. Tile taps go to the
 * RecycleCallBack given at construction, not to the item listener. The public show map is shared
 * by the adapter and its holders. Selecting a tile for dragging records its position there and
 * highlights the tile, and a tap clears the map. Ending a drag redraws every row, and each bind
 * restores the tile's saved background, which removes the highlight.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.customerView.drag.DragHolderCallBack;
import com.dalvavan.customerView.drag.RecycleCallBack;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.ApplicationListEntity;

import java.util.ArrayList;
import java.util.List;

public class AppAdapter extends BaseRecyclerAdapter<AppAdapter.ViewHolder> {

    private List<ApplicationListEntity.DataEntity> dataSource;
    private Context mContext;
    private boolean isEditable = false, isDraggable = false;//是否可编辑,是否可拖动
    private RecycleCallBack mRecycleClick;
    private OnItemClickListener mListener;
    /**
     * After onSelect it holds a single entry whose key and value are both the selected adapter
     * position. onSelect and onClick each clear it first.
     */
    public SparseArray<Integer> show = new SparseArray<>();//记录被选中的位置

    public AppAdapter(List<ApplicationListEntity.DataEntity> list, Context context, RecycleCallBack mRecycleClick) {
        dataSource = list;
        mContext = context;
        this.mRecycleClick = mRecycleClick;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Editable mode shows a badge on every tile. Within that mode, draggable selects the delete
     * image and non-draggable selects the add image. All rows are redrawn so the new mode applies
     * at once.
     */
    public void setEditableAndDraggable(boolean isEditable, boolean isDraggable) {
        this.isEditable = isEditable;
        this.isDraggable = isDraggable;
        //重新刷新
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, mRecycleClick, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_app, parent, false);
        return new ViewHolder(view, mRecycleClick, true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, boolean isItem) {
        holder.itemView.setTag(position);
        ApplicationListEntity.DataEntity dataBean = dataSource.get(position);
        // An app id of "-1" marks an entry drawn from a local drawable resource id. Every other
        // entry loads its icon from the URI.
        if ("-1".equals(dataBean.getAppId())) {
            holder.mAvatar.setActualImageResource(dataBean.getResourceId());
        } else {
            holder.mAvatar.setImageURI(dataBean.getIcon());
        }
        if (isEditable) {
            holder.mIcon.setVisibility(View.VISIBLE);
            if (isDraggable) {
                holder.mIcon.setImageResource(R.drawable.ico_app_delete);
            } else {
                holder.mIcon.setImageResource(R.drawable.ico_app_add);
            }
        } else {
            holder.mIcon.setVisibility(View.GONE);
        }
        holder.mName.setText(dataBean.getChineseName());
        // Restores the background saved when the holder was created, undoing any onSelect
        // highlight left on a reused tile.
        holder.mContainer.setBackground(holder.mDefaultBackground);

    }

    /**
     * Only replaces the list. The shown rows change when a later notify call or
     * setEditableAndDraggable redraws them.
     */
    public void setData(ArrayList<ApplicationListEntity.DataEntity> list) {
        dataSource = list;
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements DragHolderCallBack, View.OnClickListener {

        private RecycleCallBack mClick;
        SimpleDraweeView mAvatar;
        TextView mName;
        ImageView mIcon;
        LinearLayout mContainer;
        Drawable mDefaultBackground;

        public ViewHolder(View itemView, RecycleCallBack click, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mClick = click;
                mAvatar = itemView.findViewById(R.id.iv_avatar);
                mName = itemView.findViewById(R.id.tv_name);
                mIcon = itemView.findViewById(R.id.iv_icon);
                mContainer = itemView.findViewById(R.id.ll_container);
                // Saved once per holder so binding can put it back after a drag highlight.
                mDefaultBackground = mContainer.getBackground();
                mContainer.setOnClickListener(this);
            }
        }

        @Override
        public void onSelect() {
            // The null check covers holders built by getViewHolder, which never look up their
            // child views.
            if (mContainer != null) {
                mContainer.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimaryDark_trans));
                show.clear();
                show.put(getAdapterPosition(), getAdapterPosition());
            }
        }

        @Override
        public void onClear() {
            // Redraws every row rather than just this one, which also clears the highlight through
            // the background reset in onBindViewHolder.
            notifyDataSetChanged();
        }

        @Override
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if (mClick != null) {
                show.clear();
                mClick.itemOnClick(getAdapterPosition(), v);
            }
        }
    }
}

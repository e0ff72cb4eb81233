package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.utils.DimenUtil;

import java.util.List;

public class ImageSelectAdapter extends BaseRecyclerAdapter<ImageSelectAdapter.ViewHolder> {
    private List<String> dataSource;
    private Context mContext;
    private OnItemClickListener mListener;
    private OnItemClickListener mDeleteListener;

    public ImageSelectAdapter(List<String> dataSource, Context context) {
        this.dataSource = dataSource;
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public void setOnItemDeleteClickListener(OnItemClickListener listener) {
        this.mDeleteListener = listener;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_img_select, parent, false);
        ViewHolder holder = new ViewHolder(itemView, true);
        // One listener per created view reads the position from the tag that onBindViewHolder
        // writes, so it reports whichever row the holder currently shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (mListener != null) {
                    mListener.onItemClick((Integer) view.getTag());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        // The item-view listener from onCreateViewHolder casts this tag to Integer, so it must be
        // set on every bind.
        holder.itemView.setTag(position);
        String value = dataSource.get(position);
        // TextUtils.isEmpty treats both null and "" as an add slot.
        if (TextUtils.isEmpty(value)) {
            holder.mAddContainer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mAddContainer, View.VISIBLE);
            // Add-cell taps report through mListener just like row taps, so the receiver tells the
            // cases apart by the entry at that position.
            holder.mAddContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (mListener != null) {
                        mListener.onItemClick(position);
                    }
                }
            });
            holder.mImgContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mImgContainer, View.GONE);
        } else {
            holder.mAddContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mAddContainer, View.GONE);
            holder.mImgContainer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mImgContainer, View.VISIBLE);
            // The delete listener captures this bind's position and is replaced on each rebind.
            holder.mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (mDeleteListener != null) {
                        mDeleteListener.onItemClick(position);
                    }
                }
            });
            holder.mImg.setImageURI("file://" + value);
        }

        // The side is (screen width − 60dp) / 3 in float, then truncated. With a 1000 px screen
        // and 180 px for 60dp, 820 / 3 = 273.33 becomes 273. The width copies the height for a
        // square, and the cast needs rl_container to be the item's root.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.mOutContainer.getLayoutParams();
        params.height = (int) ((DimenUtil.getScreenWidth() - DimenUtil.dp2px(60)) / 3f);
        params.width = params.height;
        holder.mOutContainer.setLayoutParams(params);
    }

    /**
     * Replaces the list reference with the caller's list, not a copy, and rebinds all rows.
     */
    public void setData(List<String> data) {
        dataSource = data;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mName;
        LinearLayout mAddContainer;
        RelativeLayout mImgContainer;
        SimpleDraweeView mImg;
        ImageView mDelete;
        RelativeLayout mOutContainer;

        /**
         * Only holders built with isItem true get their views; the others keep null fields.
         */
        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mName = itemView.findViewById(R.id.tv_tenant_name);
                mAddContainer = itemView.findViewById(R.id.ll_add);
                mImgContainer = itemView.findViewById(R.id.rl_img);
                mImg = itemView.findViewById(R.id.iv_cover);
                mDelete = itemView.findViewById(R.id.iv_delete);
                mOutContainer = itemView.findViewById(R.id.rl_container);
            }
        }
    }
}

/*
 * Lists chat groups as cards with a cover image, group name, an optional row of topic and project
 * tags, two status icons and a selected background. Each bind reads its entry by position from the
 * list given at construction or through setData. Taps on the card container and on the tag row
 * both go to the same item listener with the bound position. An entry's selected flag only changes
 * the card background here.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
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
import com.dalvavan.customerView.UserInfoBlock;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.HxGroupEntity;
import com.dalvavan.utils.DimenUtil;

import java.util.List;

public class GroupListAdapter extends BaseRecyclerAdapter<GroupListAdapter.ViewHolder> {

    private List<HxGroupEntity.DataEntity> dataSource;
    private Context mContext;

    private OnItemClickListener mListener;
    private OnItemClickListener mDeleteListener;

    public GroupListAdapter(List<HxGroupEntity.DataEntity> data, Context context) {
        this.dataSource = data;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setOnItemDeleteListener(OnItemClickListener listener) {
        mDeleteListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView mHeaderImage;
        TextView mTitle;
        TextView mHeaderText;
        RelativeLayout mContainer;
        View mSeparate;
        LinearLayout mTopicContainer;
        ImageView mStatusAsk;
        ImageView mStatusEnroll;

        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mHeaderImage = itemView.findViewById(R.id.iv_avatar);
                mTitle = itemView.findViewById(R.id.tv_title);
                mHeaderText = itemView.findViewById(R.id.iv_text_header);
                mSeparate = itemView.findViewById(R.id.v_separate);
                mContainer = itemView.findViewById(R.id.ll_container);
                mTopicContainer = itemView.findViewById(R.id.ll_topic_container);
                mStatusAsk = itemView.findViewById(R.id.iv_status_ask);
                mStatusEnroll = itemView.findViewById(R.id.iv_status_enroll);
            }
        }
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_group_list, parent, false);
        return new ViewHolder(layout, true);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        HxGroupEntity.DataEntity data = dataSource.get(position);
        // Stores the bound position on the row view so that code reading the tag can map the view
        // back to its entry.
        holder.itemView.setTag(position);
        holder.mTitle.setText(data.getGroupName());
        // Both the card and the tag row forward to mListener, so tapping the tags acts like
        // tapping the card.
        holder.mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
        holder.mTopicContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
        holder.mHeaderImage.setImageURI(data.getCoverUrl());

        if (data.getProjectDetail() != null) {
            holder.mTopicContainer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mTopicContainer, View.VISIBLE);
            // Clears tag blocks left over from the item this recycled holder showed before;
            // without this, tags would pile up across binds.
            holder.mTopicContainer.removeAllViews();
            // Adds one block per topic prefixed with "#", then one block with the project name.
            // For example, topics "a" and "b" with project "P" give "#a", "#b", "P". When the
            // topic list is null, only the project block is added.
            if (data.getProjectDetail().getTopicNameList() != null) {
                for (int i = 0; i < data.getProjectDetail().getTopicNameList().size(); i++) {
                    UserInfoBlock mValue = new UserInfoBlock(mContext);
                    mValue.setText("#" + data.getProjectDetail().getTopicNameList().get(i));
                    holder.mTopicContainer.addView(mValue);
                }
            }
            UserInfoBlock mValue = new UserInfoBlock(mContext);
            mValue.setText(data.getProjectDetail().getName());
            holder.mTopicContainer.addView(mValue);
        } else {
            holder.mTopicContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mTopicContainer, View.GONE);
        }

        // The first card gets a 12dp top margin and every other card gets 0, which resets values
        // left over from recycling.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.mContainer.getLayoutParams();
        if (position == 0) {
            layoutParams.topMargin = (int) DimenUtil.dp2px(12);
        } else {
            layoutParams.topMargin = 0;
        }
        holder.mContainer.setLayoutParams(layoutParams);

        // 设置状态
        holder.mStatusAsk.setVisibility(View.GONE);
        holder.mStatusEnroll.setVisibility(View.GONE);
        // Both icons are hidden first, and only projectType 3 can show one: groupType 1 shows
        // mStatusAsk, groupType 2 shows mStatusEnroll, and any other value leaves both hidden.
        if (data.getProjectType() == 3) {
            if (data.getGroupType() == 1) {
                holder.mStatusAsk.setVisibility(View.VISIBLE);
            } else if (data.getGroupType() == 2) {
                holder.mStatusEnroll.setVisibility(View.VISIBLE);
            }
        }

        // Selection is read from the entry itself, so the caller changes isSelected on entries and
        // then calls setData or a notify to repaint.
        if (data.isSelected()) {
            holder.mContainer.setBackgroundResource(R.drawable.shape_qa_card_select_bac);
        } else {
            holder.mContainer.setBackgroundResource(R.drawable.shape_qa_card_bac);
        }

    }

    /**
     * 设置列表数据
     */
    public void setData(List<HxGroupEntity.DataEntity> data) {
        dataSource = data;
        notifyDataSetChanged();
    }

    /**
     * 获取实际条目数
     */
    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }
}

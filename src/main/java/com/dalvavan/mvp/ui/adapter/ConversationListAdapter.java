/*
 * Binds a list of group conversations to rows of a refreshable RecyclerView. Each row shows the
 * group name, with the search term marked where it occurs, plus the cover image, the last message
 * and its time, a pinned icon, an unread badge and project topic tags. Rows are read from the list
 * given to the constructor or to setData. setSearchContent and the listener setters only store
 * values, which the next bind uses. Taps on the row container or the topic strip pass the bound
 * position to the item listener.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.dalvavan.customerView.UserInfoBlock;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.HxGroupEntity;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DateUtils;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.TextClick;

import java.util.List;

//会话列表信息列表adapter

public class ConversationListAdapter extends BaseRecyclerAdapter<ConversationListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The adapter keeps this reference and reads it on every bind and count. setData swaps it. A
     * null list fails as soon as the item count is asked for.
     */
    private List<HxGroupEntity.DataEntity> dataSource;

    private OnItemClickListener mListener;
    private OnItemClickListener mDeleteListener;
    /**
     * Starts empty, so nothing is marked. TextUtils.isEmpty also treats null as no search.
     */
    private String searchContent = "";

    public ConversationListAdapter(List<HxGroupEntity.DataEntity> dataSource, Context context) {
        this.dataSource = dataSource;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public void setOnItemDeleteListener(OnItemClickListener listener) {
        this.mDeleteListener = listener;
    }

    /**
     * Does not refresh the list. Rows pick up the new term only when they are next bound.
     */
    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Passes false, so every view field of this holder stays null. onBindViewHolder would fail
        // on such a holder.
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_conversation_list, parent, false);
        return new ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, boolean isItem) {
        HxGroupEntity.DataEntity information = dataSource.get(position);
        holder.itemView.setTag(position);
        // Only the first match is marked. For the name "Design Team Design" and the search
        // "Design", indexOf gives 0 and end gives 6, so only characters 0 to 5 get the span.
        if (!TextUtils.isEmpty(searchContent) && information.getGroupName().contains(searchContent)) {
            int start = information.getGroupName().indexOf(searchContent);
            int end = searchContent.length() + start;
            SpannableString style = new SpannableString(information.getGroupName());
            // The span is built with the primary dark color. Its click body only reports to the
            // analytics agent, so tapping the marked text starts no other action.
            TextClick clickableSpan = new TextClick(mContext, R.color.colorPrimaryDark, false) {
                @Override
                public void onClick(View widget) {
                    VdsAgent.onClick(this, widget);
                }
            };
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
            style.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mTitle.setText(style);
        } else {
            holder.mTitle.setText(information.getGroupName());
        }
        holder.mHeaderImage.setImageURI(information.getCoverUrl());

        // A new listener is made on each bind and captures that bind's position. A row whose item
        // moves keeps reporting the old index until it is bound again.
        holder.mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
        // Taps on the topic strip report the same position as taps on the container, so both areas
        // act as one row click.
        holder.mTopicContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });

        // A time above zero counts as having a last message. Zero or a negative value hides both
        // the date and the preview text.
        long msgT = dataSource.get(position).getMsgTime();
        String msg = dataSource.get(position).getShowContent();

        if (msgT > 0) {
            holder.mContent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mContent, View.VISIBLE);
            holder.mDate.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mDate, View.VISIBLE);
            holder.mDate.setText(DateUtils.getQaTime(msgT, mContext));
            holder.mContent.setText(msg);
        } else {
            holder.mDate.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mDate, View.GONE);
            holder.mContent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mContent, View.GONE);
            // Setting mTop here has no lasting effect, because the pinned check just below always
            // sets it again.
            holder.mTop.setVisibility(View.GONE);
        }


        // The group counts as pinned when AppUtils.groupIsTop returns more than zero for its id.
        if (AppUtils.groupIsTop(dataSource.get(position).getHxGroupId()) > 0) {
            holder.mTop.setVisibility(View.VISIBLE);
        } else {
            holder.mTop.setVisibility(View.GONE);
        }

        if (dataSource.get(position).getUnreadMsgCount() > 0) {
            // The count is capped for display. 150 shows "99+", 7 shows "7", and 0 hides the
            // badge.
            if (dataSource.get(position).getUnreadMsgCount() > 99) {
                holder.mRedPoint.setText("99+");
            } else {
                holder.mRedPoint.setText(dataSource.get(position).getUnreadMsgCount() + "");
            }
            holder.mRedPoint.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mRedPoint, View.VISIBLE);
        } else {
            holder.mRedPoint.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mRedPoint, View.GONE);
        }


        //是项目群就展示话题或项目名
        if (information.getProjectDetail() != null) {
            holder.mTopicContainer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mTopicContainer, View.VISIBLE);
            // Holders are recycled. Without clearing, tags from the row this holder showed before
            // would pile up under the new ones.
            holder.mTopicContainer.removeAllViews();
            if (information.getProjectDetail().getTopicNameList() != null) {
                for (int i = 0; i < information.getProjectDetail().getTopicNameList().size(); i++) {
                    UserInfoBlock textBlock = new UserInfoBlock(mContext);
                    // Each topic gets a "#" prefix, and the project name is added last without
                    // one. Topics ["ux","api"] with the name "Alpha" give the blocks "#ux",
                    // "#api", "Alpha".
                    textBlock.setText("#" + information.getProjectDetail().getTopicNameList().get(i));
                    holder.mTopicContainer.addView(textBlock);
                }
            }
            if (!TextUtils.isEmpty(information.getProjectDetail().getName())) {
                UserInfoBlock textBlock = new UserInfoBlock(mContext);
                textBlock.setText(information.getProjectDetail().getName());
                holder.mTopicContainer.addView(textBlock);
            }
        } else {
            holder.mTopicContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mTopicContainer, View.GONE);
        }
        // The cast holds only while the ll_container view is the row's root inside the
        // RecyclerView. A different root type would throw ClassCastException.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.mContainer.getLayoutParams();
        // Only the first row gets the 12dp top gap. Other rows reset it to 0, because a recycled
        // holder keeps the margin it had before.
        if (position == 0) {
            lp.topMargin = (int) DimenUtil.dp2px(12);
        } else {
            lp.topMargin = 0;
        }
        holder.mContainer.setLayoutParams(lp);

        // Both status icons are hidden for every row of this list.
        holder.mStatusAsk.setVisibility(View.GONE);
        holder.mStatusEnroll.setVisibility(View.GONE);

    }

    public void setData(List<HxGroupEntity.DataEntity> ds) {
        dataSource = ds;
        // Calls a full refresh, so every visible row is bound again, with fresh positions and
        // listeners.
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView mHeaderImage;
        TextView mTitle, mContent, mCount, mHeaderText, mDate;
        RelativeLayout mContainer;
        View mSeparate;
        ImageView mTop, mStatusAsk, mStatusEnroll;

        TextView mRedPoint;
        LinearLayout mTopicContainer;

        public ViewHolder(View itemView, final Boolean isItem) {
            super(itemView);
            // Views are looked up only for real item rows. For the other rows the fields stay
            // null.
            if (isItem) {
                mHeaderImage = itemView.findViewById(R.id.iv_avatar);
                mTitle = (TextView) itemView.findViewById(R.id.tv_title);
                mContent = (TextView) itemView.findViewById(R.id.tv_content);
                mCount = (TextView) itemView.findViewById(R.id.tv_count);
                mHeaderText = (TextView) itemView.findViewById(R.id.iv_text_header);
                mDate = (TextView) itemView.findViewById(R.id.tv_date);
                mSeparate = itemView.findViewById(R.id.v_separate);
                mContainer = (RelativeLayout) itemView.findViewById(R.id.ll_container);
                mTop = (ImageView) itemView.findViewById(R.id.iv_top);
                mRedPoint = (TextView) itemView.findViewById(R.id.tv_red_point_chat);
                mTopicContainer = itemView.findViewById(R.id.ll_topic_container);
                mStatusAsk = itemView.findViewById(R.id.iv_status_ask);
                mStatusEnroll = itemView.findViewById(R.id.iv_status_enroll);
            }
        }
    }

    public static String delSpace(String str) {
        //删除前后空格（全角&半角）
        String result = str;
        if (str == null) {
            return result;
        }
        try {
            result = str.replaceAll("^[　 ]*", "").replaceAll("[　 ]*$", "");
        } catch (Exception e) {
        }
        return result;
    }

}

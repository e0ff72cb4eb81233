/*
 * Lists institutions as cards showing a name, logo, province and city, a favorite control and two
 * rows of label chips. Binding reads everything from each entry's institution map. A level code
 * becomes a text chip, and ACTIVATED flags plus a positive ongoing-project count become
 * InstitutionLabel chips spread over two flex rows. Card and favorite taps go out through two
 * listeners with the position. The adapter only draws the favorite state from login status and the
 * entry, so toggling it is left to the listener. A constructor flag can hide the favorite control
 * for the whole list.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.customerView.InstitutionLabel;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.InstitutionEntity;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DimenUtil;

import java.util.List;

public class InstitutionListAdapter extends BaseRecyclerAdapter<InstitutionListAdapter.ViewHolder> {
    /**
     * Read by position on bind and for the item count, so the list must not be null.
     */
    private List<InstitutionEntity.DataEntity.List> dataSource;
    private String source = "";
    private Context mContext;
    private OnItemClickListener mListener;
    private OnItemClickListener mFavoriteListener;
    /**
     * Fixed at construction; when true, every card hides the favorite control.
     */
    private boolean isHideLike = false;

    public InstitutionListAdapter(List<InstitutionEntity.DataEntity.List> dataSource, Context context) {
        this(dataSource, context, false);
    }

    public InstitutionListAdapter(List<InstitutionEntity.DataEntity.List> dataSource, Context context, boolean isHide) {
        this.dataSource = dataSource;
        this.mContext = context;
        this.isHideLike = isHide;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public void setOnFavoriteClickListener(OnItemClickListener listener) {
        this.mFavoriteListener = listener;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_institution, parent, false);
        return new ViewHolder(itemView, true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        // Each bind sets new listeners that capture this position, so recycled cards report the
        // row they now show.
        final InstitutionEntity.DataEntity.List item = dataSource.get(position);
        holder.mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
        holder.mName.setText(item.getInstitutionMap().getInstitutionName());
        if (TextUtils.isEmpty(item.getInstitutionMap().getLogoUrl())) {
            holder.mHeader.setImageURI(Uri.parse("res:///" + R.drawable.ico_institution_default));
        } else {
            holder.mHeader.setImageURI(item.getInstitutionMap().getLogoUrl());
        }

        // Margins are recomputed on every bind because recycled cards keep the previous row's
        // values. The last card gets 16dp below, the first gets no top margin, and every other
        // card gets 16dp above. A one-item list therefore gets top 0 and bottom 16dp.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.mContainer.getLayoutParams();
        if (position == dataSource.size() - 1) {
            params.bottomMargin = (int) DimenUtil.dp2px(16);
        } else {
            params.bottomMargin = 0;
        }

        if (position == 0) {
            params.topMargin = (int) DimenUtil.dp2px(0);
        } else {
            params.topMargin = (int) DimenUtil.dp2px(16);
        }

        holder.mProvice.setText(item.getInstitutionMap().getProvinceName());
        holder.mCity.setText(item.getInstitutionMap().getCityName());
        // The favorite shows as selected only when a user is logged in and favoriteStatus is 1. A
        // status of 1 while logged out is drawn as not collected.
        if (AppUtils.isLogin() && item.getInstitutionMap().getFavoriteStatus() == 1) {
            holder.mIvLike.setSelected(true);
            holder.mTvLike.setText(R.string.collected);
            holder.mTvLike.setTextColor(Color.parseColor("#FE5000"));
        } else {
            holder.mIvLike.setSelected(false);
            holder.mTvLike.setText(R.string.collect);
            holder.mTvLike.setTextColor(Color.parseColor("#818990"));
        }
        // Applied after both margins are set, so a single layout update carries them.
        holder.mContainer.setLayoutParams(params);
        holder.mLikeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mFavoriteListener != null) {
                    mFavoriteListener.onItemClick(position);
                }
            }
        });

        // Cleared first so chips from a recycled card's earlier row do not pile up with this
        // row's.
        holder.mFlex1.removeAllViews();
        holder.mFlex2.removeAllViews();
        if (isHideLike) {
            holder.mLikeContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mLikeContainer, View.GONE);
        } else {
            holder.mLikeContainer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mLikeContainer, View.VISIBLE);
        }

        // With no labels object both rows stay empty, including the level and project-count chips
        // that do not read from it.
        if (item.getInstitutionMap().getLabels() != null) {
            // An empty or unknown level code yields "", so no level chip is added.
            String level = getLevel(item.getInstitutionMap().getLevelCode());
            if (!TextUtils.isEmpty(level)) {
                // The third InstitutionLabel argument differs by chip: 0 for the level, 1 for
                // first-stage, 2 for drug and device, 3 for the project count and 4 for every
                // second-row chip.
                holder.mFlex1.addView(new InstitutionLabel(mContext, level, 0));
            }
            if ("ACTIVATED".equals(item.getInstitutionMap().getLabels().getHasFirstStageWardLabel())) {
                holder.mFlex1.addView(new InstitutionLabel(mContext, "一期", 1));
            }
            if ("ACTIVATED".equals(item.getInstitutionMap().getLabels().getIsDrugRecord())) {
                holder.mFlex1.addView(new InstitutionLabel(mContext, "药物", 2));
            }
            if ("ACTIVATED".equals(item.getInstitutionMap().getLabels().getIsDeviceRecord())) {
                holder.mFlex1.addView(new InstitutionLabel(mContext, "器械", 2));
            }
            // The count is appended to the text, so 5 ongoing projects gives the prefix followed
            // by 5; zero or negative counts add no chip.
            if (item.getInstitutionMap().getSum_underGoingProject() > 0) {
                holder.mFlex1.addView(new InstitutionLabel(mContext, "在研项目" + item.getInstitutionMap().getSum_underGoingProject(), 3));
            }

            // Second-row chips. "ACTIVATED".equals(...) returns false for a null flag, so missing
            // flags add nothing.
            if ("ACTIVATED".equals(item.getInstitutionMap().getLabels().getSiteLabel())) {
                holder.mFlex2.addView(new InstitutionLabel(mContext, "在线试验申请", 4));
            }
            if ("ACTIVATED".equals(item.getInstitutionMap().getLabels().getQuickStartLabel())) {
                holder.mFlex2.addView(new InstitutionLabel(mContext, "极速启动", 4));
            }
            if ("ACTIVATED".equals(item.getInstitutionMap().getLabels().getTrialLabel())) {
                holder.mFlex2.addView(new InstitutionLabel(mContext, "数字一期病房", 4));
            }
            if ("ACTIVATED".equals(item.getInstitutionMap().getLabels().getTrialLabel())) {
                holder.mFlex2.addView(new InstitutionLabel(mContext, "智能招募", 4));
            }
        }
    }

    /**
     * Maps a level code to its display text. Codes 01–04, 11–14, 21–24 and 51 each have their own
     * text, while null, empty or any other code returns "". The caller treats "" as no level chip.
     */
    private String getLevel(String rankId) {
        if (TextUtils.isEmpty(rankId)) {
            return "";
        }
        switch (rankId) {
            case "01": {
                return "一级";
            }
            case "02": {
                return "一丙";
            }
            case "03": {
                return "一乙";
            }
            case "04": {
                return "一甲";
            }
            case "11": {
                return "二级";
            }
            case "12": {
                return "二丙";
            }
            case "13": {
                return "二乙";
            }
            case "14": {
                return "二甲";
            }
            case "21": {
                return "三级";
            }
            case "22": {
                return "三丙";
            }
            case "23": {
                return "三乙";
            }
            case "24": {
                return "三甲";
            }
            case "51": {
                return "特级";
            }
        }
        return "";
    }


    /**
     * Keeps the caller's list and rebinds all rows. Because margins depend on the list size, the
     * bottom margin moves to the new last card.
     */
    public void setData(List<InstitutionEntity.DataEntity.List> data) {
        dataSource = data;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mContainer;
        TextView mName;
        SimpleDraweeView mHeader;
        LinearLayout mLikeContainer;
        ImageView mIvLike;
        TextView mTvLike;
        TextView mProvice;
        TextView mCity;
        FlexboxLayout mFlex1;
        FlexboxLayout mFlex2;

        /**
         * With isItem false all view fields are left null.
         */
        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mContainer = itemView.findViewById(R.id.ll_container);
                mName = itemView.findViewById(R.id.tv_name);
                mHeader = itemView.findViewById(R.id.iv_avatar);
                mLikeContainer = itemView.findViewById(R.id.ll_like_container);
                mIvLike = itemView.findViewById(R.id.iv_like);
                mTvLike = itemView.findViewById(R.id.tv_like);
                mProvice = itemView.findViewById(R.id.tv_provice);
                mCity = itemView.findViewById(R.id.tv_city);
                mFlex1 = itemView.findViewById(R.id.fl_container_1);
                mFlex2 = itemView.findViewById(R.id.fl_container_2);
            }
        }
    }
}

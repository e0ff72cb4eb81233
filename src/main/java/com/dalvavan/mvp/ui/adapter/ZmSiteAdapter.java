/*
 * Shows trial sites in a RecyclerView. Each row shows the institution name, a two-character level
 * badge, province and city, the prime researcher, a status label, the disease tag names joined
 * into one string, and two labels driven by 0/1 flags. A click on a row's container goes to the
 * OnItemClickListener with the position that row was bound at. setData replaces the list and
 * redraws every row. Each bind sets every optional view both ways, so reused holders never keep a
 * previous site's values.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.entity.ProjectListEntity;
import com.dalvavan.R;
import com.dalvavan.listener.OnItemClickListener;

import java.util.List;

public class ZmSiteAdapter extends BaseRecyclerAdapter<ZmSiteAdapter.ViewHolder> {
    private List<ProjectListEntity.DataEntity.List.Institution> dataSource;
    private Context mContext;
    private OnItemClickListener mListener;
    private OnItemClickListener mResearcherListener;
    private String groupId;

    public ZmSiteAdapter(List<ProjectListEntity.DataEntity.List.Institution> data, Context Context) {
        dataSource = data;
        mContext = Context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public void setResearcherListener(OnItemClickListener listener) {
        this.mResearcherListener = listener;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Holders made here skip the view lookups, so all of their fields stay null.
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_zm_site, parent, false);
        return new ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(ZmSiteAdapter.ViewHolder holder, int position, boolean isItem) {
        Log.i("@@@@", "onBindViewHolder");
        ProjectListEntity.DataEntity.List.Institution item = dataSource.get(position);
        // The click is attached to mContainer rather than the whole item view, and it is reported
        // to the GrowingIO agent before the optional listener runs.
        holder.mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null){
                    mListener.onItemClick(position);
                }
            }
        });
        holder.mName.setText(item.getInstitutionName());
        // The badge is shown only when the level name has at least 4 characters, and it shows the
        // characters at index 0 and index 2. For example, "WXYZ" yields "WY". An empty, null or
        // shorter name hides the badge.
        if (!TextUtils.isEmpty(item.getInstitutionLevelName()) && item.getInstitutionLevelName().length() >= 4){
            holder.mLevel.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mLevel, View.VISIBLE);
            String symbol = String.valueOf(item.getInstitutionLevelName().charAt(0));
            String level = String.valueOf(item.getInstitutionLevelName().charAt(2));
            holder.mLevel.setText(symbol+level);
        }else {
            holder.mLevel.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mLevel, View.GONE);
        }
        // The province and city names are joined with a single space.
        holder.mRegion.setText(item.getInstitutionProvinceName()+" "+item.getInstitutionCityName());


        holder.mResearcher.setText(item.getPrimeResearcherName());
        // The researcher name gets one text color when the H5 page value is non-empty and another
        // when it is empty.
        if (!TextUtils.isEmpty(item.getResearcherPageH5())){
            holder.mResearcher.setTextColor(Color.parseColor("#0A47ED"));
            holder.mResearcherImg.setVisibility(View.GONE);
        }else {
            holder.mResearcher.setTextColor(Color.parseColor("#000000"));
            holder.mResearcherImg.setVisibility(View.GONE);
        }
        // Status 0 shows can_enroll and status 1 shows plan_start, both on shape_site_label_2. Any
        // other value, such as 2 or -1, shows ended on shape_site_label_1.
        switch (item.getStatus()){
            case 0:
                holder.mStatus.setText(R.string.can_enroll);
                holder.mStatus.setBackgroundResource(R.drawable.shape_site_label_2);
                break;
            case 1:
                holder.mStatus.setText(R.string.plan_start);
                holder.mStatus.setBackgroundResource(R.drawable.shape_site_label_2);
                break;
            default:
                holder.mStatus.setText(R.string.ended);
                holder.mStatus.setBackgroundResource(R.drawable.shape_site_label_1);
                break;
        }
        //疾病标签
        if (item.getTagList() != null && item.getTagList().size() > 0) {
            holder.mDiseaseContainer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mDiseaseContainer, View.VISIBLE);
            // The tag names are joined with "、" placed before every name except the first. For
            // example, the tags A, B and C become "A、B、C". A null or empty list hides the whole
            // disease container instead.
            String tagNames = "";
            for (int i = 0; i < item.getTagList().size(); i++) {
                if (i != 0){
                    tagNames += "、";
                }
                tagNames += item.getTagList().get(i).getTagName();
            }
            holder.mDiseaseTags.setText(tagNames);
        } else {
            holder.mDiseaseContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mDiseaseContainer, View.GONE);
        }
        // Each flag shows its label only when it equals 1 and hides it for any other value.
        // isDepartment drives mTvFeiYan and isHospital drives mTvYuanNei.
        if (item.getIsDepartment() == 1) {
            holder.mTvFeiYan.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mTvFeiYan, View.VISIBLE);
        } else {
            holder.mTvFeiYan.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mTvFeiYan, View.GONE);
        }
        if (item.getIsHospital() == 1) {
            holder.mTvYuanNei.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mTvYuanNei, View.VISIBLE);
        } else {
            holder.mTvYuanNei.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mTvYuanNei, View.GONE);
        }
    }

    /**
     * Swaps the list reference and redraws all rows; the new list must be non-null because
     * getAdapterItemCount reads its size.
     */
    public void setData(List<ProjectListEntity.DataEntity.List.Institution> Data) {
        this.dataSource = Data;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mName;
        TextView mLevel;
        TextView mRegion;
        TextView mResearcher;
        LinearLayout mResearcherContainer;
        ImageView mResearcherImg;
        TextView mStatus;
        LinearLayout mContainer;
        TextView mTvFeiYan;
        TextView mTvYuanNei;
        LinearLayout mDiseaseContainer;
        TextView mDiseaseTags;

        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mName = itemView.findViewById(R.id.tv_site_name);
                mLevel = itemView.findViewById(R.id.tv_level);
                mRegion = itemView.findViewById(R.id.tv_region);
                mResearcher = itemView.findViewById(R.id.tv_research);
                mResearcherContainer = itemView.findViewById(R.id.ll_research);
                mResearcherImg = itemView.findViewById(R.id.iv_more);
                mStatus = itemView.findViewById(R.id.tv_status);
                mContainer = itemView.findViewById(R.id.ll_container);
                mDiseaseContainer = itemView.findViewById(R.id.ll_disease_container);
                mDiseaseTags = itemView.findViewById(R.id.tv_disease_tag);
                mTvFeiYan = itemView.findViewById(R.id.tv_fei_yan);
                mTvYuanNei = itemView.findViewById(R.id.tv_yuan_nei);
            }
        }
    }
}

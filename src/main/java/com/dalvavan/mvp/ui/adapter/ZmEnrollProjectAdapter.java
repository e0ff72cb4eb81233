/*
 * Binds enrollment project records to cards in a refreshable RecyclerView list. Each card shows
 * the project name, site logo, level, institution, location, match rate, keywords and description.
 * The isProcess flag, set through setProcess, picks one of two card modes. In the first mode a
 * card shows the progress view, the description block and the change-hospital button; in the other
 * it shows an exit time and an overlay view instead. Click handlers read isProcess and subjectId
 * when they fire, so a change affects clicks at once, but the layout changes only when rows are
 * rebound, for example through setData. Item clicks open the detail screen, and change-hospital
 * clicks go to the registered listener.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.entity.EnrollProjectListEntity;
import com.tm.trialnet.project.EnrollProgressView;
import com.tm.trialnet.utils.AppUtils;
import com.dalvavan.R;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.ui.activity.zm.ZmDetailActivity;
import com.dalvavan.utils.DimenUtil;

import java.util.List;

public class ZmEnrollProjectAdapter extends BaseRecyclerAdapter<ZmEnrollProjectAdapter.ViewHolder> {

    private Context mContext;
    private List<EnrollProjectListEntity.DataEntity> dataSource;
    private OnItemClickListener mChangeHospitalListener;
    /**
     * Defaults to true, so cards use the in-progress mode until setProcess(false) is called.
     * setProcess does not notify the adapter, so callers must rebind the rows before the change
     * shows.
     */
    private boolean isProcess = true;
    /**
     * Read when an item is clicked rather than at bind time, so the detail screen gets the latest
     * value set through setSubjectId.
     */
    private String subjectId = "";

    public ZmEnrollProjectAdapter(List<EnrollProjectListEntity.DataEntity> dataSource, Context context) {
        this.dataSource = dataSource;
        mContext = context;
    }

    public void setOnChangeHospitalClickListener(OnItemClickListener listener) {
        mChangeHospitalListener = listener;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setProcess(boolean process) {
        isProcess = process;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_zm_enroll_project, parent, false);
        return new ViewHolder(v, true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, boolean isItem) {
        EnrollProjectListEntity.DataEntity dataEntity = dataSource.get(position);
        holder.mName.setText(dataEntity.getProjectName(mContext));
        holder.mSiteAvatar.setImageURI(dataEntity.getLogoUrl());
        String levelStr = AppUtils.getSiteLevel(dataEntity.getInstitutionLevelName());
        holder.mLevel.setText(levelStr);
        holder.mSiteName.setText(dataEntity.getInstitutionName());
        // 直辖市只显示城市名
        if ("北京上海天津重庆".contains(dataEntity.getInstitutionProvinceName())) {
            // Reached when the province name is any substring of the joined municipality text,
            // which an empty province name also satisfies, so the card shows the city alone.
            holder.mProvinceCity.setText(dataEntity.getInstitutionCityName());
        } else {
            holder.mProvinceCity.setText(dataEntity.getInstitutionProvinceName() + " " + dataEntity.getInstitutionCityName());
        }
        // The margin set below takes effect only through the setLayoutParams call further down,
        // after the keywords are bound.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.mCardContainer.getLayoutParams();
        if (position == dataSource.size() - 1) {
            // The last card gets a 100dp bottom margin and every other card 12dp. Both branches
            // assign it, so a recycled holder never keeps the last card's larger gap.
            lp.bottomMargin = (int) DimenUtil.dp2px(100);
        } else {
            lp.bottomMargin = (int) DimenUtil.dp2px(12);
        }
        // The rate passes through AppUtils.getShowRate and is shown between a label and a trailing
        // percent sign.
        holder.mRate.setText("匹配度 " + AppUtils.getShowRate(dataEntity.getSelectNumRate()) + "%");
        // Keywords and description are each hidden with GONE when empty, so the card collapses
        // instead of leaving blank lines. Each setVisibility here is followed by a VdsAgent call
        // with the same value.
        if (TextUtils.isEmpty(dataEntity.getKeyWords())) {
            holder.mKeyWords.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mKeyWords, View.GONE);
        } else {
            holder.mKeyWords.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mKeyWords, View.VISIBLE);
            holder.mKeyWords.setText("【主治】" + dataEntity.getKeyWords());
        }
        holder.mCardContainer.setLayoutParams(lp);
        if (!TextUtils.isEmpty(dataEntity.getMatchDetailDesc())) {
            holder.mDesc.setText(dataEntity.getMatchDetailDesc());
            holder.mDesc.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mDesc, View.VISIBLE);
        } else {
            holder.mDesc.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mDesc, View.GONE);
        }

        // The progress view is initialised from the state code in both modes, even when the other
        // mode hides it.
        holder.mProgress.initData(dataEntity.getSubjectStateCode());
        if (isProcess) {
            holder.mProgress.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mProgress, View.VISIBLE);
            holder.mDescContainer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mDescContainer, View.VISIBLE);
            holder.mExitTime.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mExitTime, View.GONE);
            holder.mFloat.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mFloat, View.GONE);
            holder.mChangeHospital.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mChangeHospital, View.VISIBLE);
            // A new listener replaces the previous row's one on every bind. It reports the
            // position captured at bind time and checks isProcess again, so clicks are ignored
            // once the flag is off, even before the row is rebound.
            holder.mChangeHospital.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (mChangeHospitalListener != null && isProcess) {
                        mChangeHospitalListener.onItemClick(position);
                    }
                }
            });

        } else {
            holder.mProgress.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mProgress, View.GONE);
            holder.mDescContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mDescContainer, View.GONE);
            holder.mExitTime.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mExitTime, View.VISIBLE);
            // Only the text before the first space of the update time is shown, so a value holding
            // a date and a time separated by a space shows just the date. An empty value leaves
            // only the label.
            if(!TextUtils.isEmpty(dataEntity.getStatusUpdateTime())) {
                String [] arr = dataEntity.getStatusUpdateTime().split(" ");
                holder.mExitTime.setText("退出/筛败 " + arr[0]);
            } else {
                holder.mExitTime.setText("退出/筛败 ");
            }
            holder.mFloat.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mFloat, View.VISIBLE);
            holder.mChangeHospital.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mChangeHospital, View.GONE);
        }

        // 跳转到项目详情
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Cards open the detail screen only in process mode. The extras are the project
                // id, the subjectId current at click time and a fixed subject type of "0".
                if (isProcess) {
                    Intent intent = new Intent(mContext, ZmDetailActivity.class);
                    intent.putExtra("projectId", dataEntity.getProjectId());
                    intent.putExtra("subjectId", subjectId);
                    intent.putExtra("subjectType", "0");
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * 更新数据
     */
    public void setData(List<EnrollProjectListEntity.DataEntity> data) {
        // Keeps the passed list itself as the new data source and redraws every row.
        this.dataSource = data;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mName;
        CardView mCardContainer;
        SimpleDraweeView mSiteAvatar;
        TextView mLevel;
        TextView mSiteName;
        TextView mProvinceCity;
        TextView mDesc;
        TextView mRate;
        TextView mKeyWords;
        EnrollProgressView mProgress;
        LinearLayout mDescContainer;
        TextView mExitTime;
        View mFloat;
        LinearLayout mChangeHospital;

        public ViewHolder(View itemView, Boolean item) {
            super(itemView);
            // The flag separates data rows, which look up all fourteen child views, from holders
            // built by getViewHolder, whose fields all stay null.
            if (item) {
                mName = itemView.findViewById(R.id.tv_project_name);
                mCardContainer = itemView.findViewById(R.id.card_container);
                mSiteAvatar = itemView.findViewById(R.id.avatar);
                mLevel = itemView.findViewById(R.id.tv_level);
                mSiteName = itemView.findViewById(R.id.tv_site_name);
                mProvinceCity = itemView.findViewById(R.id.tv_province_city);
                mDesc = itemView.findViewById(R.id.tv_desc);
                mRate = itemView.findViewById(R.id.tv_rate);
                mKeyWords = itemView.findViewById(R.id.tv_keywords);
                mProgress = itemView.findViewById(R.id.enroll_progress);
                mDescContainer = itemView.findViewById(R.id.ll_desc_container);
                mExitTime = itemView.findViewById(R.id.tv_exit_time);
                mFloat = itemView.findViewById(R.id.view_float);
                mChangeHospital = itemView.findViewById(R.id.ll_change_hospital);
            }
        }
    }
}

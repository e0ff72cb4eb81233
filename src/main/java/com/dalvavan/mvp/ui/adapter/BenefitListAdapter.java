/*
 * Shows settlement entries as rows with a name, amount, timestamp, colored status badge and
 * authorization label, and reports row taps by position. A color table is loaded once from the
 * statisticsDemo.json asset in the constructor and consulted on every bind to tint the status
 * badge by status code. The type passed to the constructor is fixed for the adapter's life and
 * picks which timestamp each row shows.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalvavan.R;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.SettlementListEntity;
import com.dalvavan.mvp.entity.StatisticsDemoEntity;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DateUtils;

import java.util.Date;
import java.util.List;

public class BenefitListAdapter extends BaseRecyclerAdapter<BenefitListAdapter.ViewHolder> {
    private List<SettlementListEntity.DataEntity.List> dataSource;
    private Context mContext;
    private OnItemClickListener mListener;
    private StatisticsDemoEntity mStatisticsDemoEntity = null;
    /**
     * 0 selects the subject status time for the row timestamp; any other value selects the
     * settlement time.
     */
    private int type = 0;

    public BenefitListAdapter(List<SettlementListEntity.DataEntity.List> data, Context context, int type) {
        dataSource = data;
        this.type = type;
        mContext = context;
        try {
            // If reading or parsing the asset throws, the table stays null and every badge falls
            // back to the default color.
            String json = AppUtils.getFromAssets("statisticsDemo.json", context);
            mStatisticsDemoEntity = new Gson().fromJson(json, new TypeToken<StatisticsDemoEntity>() {
            }.getType());
        } catch (Exception e) {
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_benefit, parent, false);
        ViewHolder vh = new ViewHolder(view, true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick((Integer) view.getTag());
                }
            }
        });
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        // The row position is stored as the view's tag so the listener set in onCreateViewHolder
        // can read it without capturing a position.
        holder.itemView.setTag(position);
        SettlementListEntity.DataEntity.List item = dataSource.get(position);
        holder.mName.setText(item.getSubjectName());
        holder.mMoney.setText("" + item.getSettlementAmount());

        if (type == 0) {
            // Timestamps go through new Date(long), so they are read as epoch milliseconds and
            // shown in year/month/day hour:minute:second form.
            holder.mUpdateTime.setText(DateUtils.getTimeFormat(new Date(item.getSubjectStatusTime()), "yyyy/MM/dd HH:mm:ss"));
        } else {
            holder.mUpdateTime.setText(DateUtils.getTimeFormat(new Date(item.getSettlementTime()), "yyyy/MM/dd HH:mm:ss"));
        }
        holder.mStatus.setText(item.getSubjectStatusName());
        holder.mStatus.setText(item.getAuthorizationName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });

        String subjectStatusCode = item.getSubjectStatusCode();
        // Default badge color, kept when the table is missing or no entry matches the status code.
        String color = "#FFC60B";

        if (mStatisticsDemoEntity != null && mStatisticsDemoEntity.getStatisticsDemo() != null) {
            for (StatisticsDemoEntity.DataEntity info : mStatisticsDemoEntity.getStatisticsDemo()) {
                // Matching is by substring and the first hit wins: with code "AB12", an entry
                // whose value is "AB" matches before a later entry "AB12", so table order decides
                // overlaps.
                if (subjectStatusCode.contains(info.getValue())) {
                    color = info.getColor();
                    break;
                }
            }
        }
        // An empty status name hides the badge, but it is still tinted on the next line, which
        // requires the tv_status background to be a GradientDrawable.
        if (!TextUtils.isEmpty(item.getSubjectStatusName())) {
            holder.mStatus.setVisibility(View.VISIBLE);
            holder.mStatus.setText(item.getSubjectStatusName());
        } else {
            holder.mStatus.setVisibility(View.GONE);
        }
        ((GradientDrawable) holder.mStatus.getBackground()).setColor(Color.parseColor(color));
        // The authorization label is set on every bind, whatever the status.
        holder.mAuthStatus.setText(item.getAuthorizationName());
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    public void setData(List<SettlementListEntity.DataEntity.List> data) {
        // Replaces the list reference and redraws every row; the adapter holds the caller's list,
        // so later changes to it show up on the next bind.
        dataSource = data;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mName;
        TextView mUpdateTime;
        TextView mMoney;
        TextView mStatus;
        TextView mAuthStatus;

        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mName = itemView.findViewById(R.id.tv_name);
                mStatus = itemView.findViewById(R.id.tv_status);
                mUpdateTime = itemView.findViewById(R.id.tv_update_time);
                mMoney = itemView.findViewById(R.id.tv_money);
                mAuthStatus = itemView.findViewById(R.id.tv_auth_status);
            }
        }
    }
}

/*
 * Shows progress rows per project: project and institution name, a status badge, a time line and a
 * small ball marking completed, planned or unknown. The constructor reads statisticsDemo.json from
 * the app assets once and parses it with Gson. Its entries pair a text value with a color, and
 * binding tints a row's badge with the color of the first entry whose value occurs in the status
 * name. A finish time takes precedence over a planned time, and a row with neither shows "--".
 * Item taps report the position to the optional listener, and setData swaps the list and rebinds
 * every row.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.ProgressListEntity;
import com.dalvavan.mvp.entity.StatisticsDemoEntity;
import com.dalvavan.utils.AppUtils;

import java.util.List;

public class ProgressListAdapter extends BaseRecyclerAdapter<ProgressListAdapter.ViewHolder> {

    private List<ProgressListEntity.DataEntity> dataSource;
    private OnItemClickListener mListener;
    private Context mContext;
    /**
     * Stays null when the asset can't be read or parsed, because the constructor's catch drops the
     * exception. Binding then leaves every badge in the layout's default color.
     */
    private StatisticsDemoEntity mStatisticsDemoEntity = null;

    public ProgressListAdapter(List<ProgressListEntity.DataEntity> dataSource, Context context) {
        this.dataSource = dataSource;
        this.mContext = context;
        try {
            String statisticsDemoJson = AppUtils.getFromAssets("statisticsDemo.json", context);
            // Logs the whole JSON text at info level under the tag statisticsDemoJson.
            Log.i("statisticsDemoJson", "statisticsDemoJson:" + statisticsDemoJson);
            mStatisticsDemoEntity = new Gson().fromJson(statisticsDemoJson, new TypeToken<StatisticsDemoEntity>() {
            }.getType());
        } catch (Exception ex) {
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_progress, parent, false);
        return new ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        final ProgressListEntity.DataEntity entity = dataSource.get(position);
        // A null or empty name shows "暂无" (none yet) instead of a blank.
        holder.mProjectName.setText(TextUtils.isEmpty(entity.getProjectName()) ? "暂无" : entity.getProjectName());
        holder.mSiteName.setText(TextUtils.isEmpty(entity.getInstitutionName()) ? "暂无" : entity.getInstitutionName());

        ProgressListEntity.DataEntity.ValueModel vm = entity.getValueModelMap();
        // The badge starts empty in the layout's color, so a recycled holder bound to a row with no
        // status name or no matching demo entry doesn't keep the previous row's badge.
        holder.mStatus.setText("");
        holder.mStatus.setBackground(mContext.getDrawable(R.drawable.shape_benefit_status));
        // Every link of this chain may be null. Only the first value of the name list is used, and
        // a value that is not a String would fail the assignment below.
        if (vm != null && vm.getName() != null && vm.getName().getValue() != null && vm.getName().getValue().size() > 0) {
            final String name = vm.getName().getValue().get(0);
            // Tint the status badge with the color of the first demo entry the status name contains
            if (mStatisticsDemoEntity != null && mStatisticsDemoEntity.getStatisticsDemo() != null) {
                for (StatisticsDemoEntity.DataEntity de : mStatisticsDemoEntity.getStatisticsDemo()) {
                    // contains is a substring test run in list order, and break stops at the first
                    // hit. If the name contains the values of two entries, the one listed earlier
                    // in the file decides the color.
                    if (name.contains(de.getValue())) {
                        // mutate() gives this badge its own drawable state, so setColor doesn't
                        // tint other drawables loaded from the same resource. The cast requires
                        // shape_benefit_status to inflate as a GradientDrawable.
                        GradientDrawable drawable = (GradientDrawable) holder.mStatus.getBackground().mutate();
                        // de.getColor() must be a string Color.parseColor accepts, such as #RRGGBB
                        // or #AARRGGBB, or the call throws.
                        drawable.setColor(Color.parseColor(de.getColor()));
                        break;
                    }
                }
            }
            // The badge shows the formatted value. The raw first value is used only to pick the
            // color.
            holder.mStatus.setText(vm.getName().getFormattedValue());
        }

        // Example: with both a finish time and a planned time set, this branch wins and the row
        // reads completed with the ball off. The planned time shows only when the finish time is
        // missing or empty.
        if (vm != null && vm.getFinishTime() != null && !TextUtils.isEmpty(vm.getFinishTime().getFormattedValue())) {
            holder.mTime.setText("完成时间  " + vm.getFinishTime().getFormattedValue());
            holder.mStatusText.setText("已完成");
            holder.mStatusText.setTextColor(Color.parseColor("#8C8C8C"));
            holder.mStatusText.setTypeface(Typeface.DEFAULT);
            holder.mBall.setBackgroundResource(R.drawable.shape_progress_ball_off);
        } else if (vm != null && vm.getPlanned_time() != null && !TextUtils.isEmpty(vm.getPlanned_time().getFormattedValue())) {
            holder.mTime.setText("计划完成时间  " + vm.getPlanned_time().getFormattedValue());
            holder.mStatusText.setText("计划");
            holder.mStatusText.setTextColor(Color.parseColor("#000000"));
            holder.mStatusText.setTypeface(Typeface.DEFAULT_BOLD);
            holder.mBall.setBackgroundResource(R.drawable.shape_progress_ball_on);
        } else {
            holder.mTime.setText("--");
            holder.mStatusText.setText("");
            // With no usable time, the ball uses the divider color resource as its background.
            holder.mBall.setBackgroundResource(R.color.color_divider);
        }

        holder.mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    // Reports the position captured when this row was last bound.
                    mListener.onItemClick(position);
                }
            }
        });
    }

    public void setData(List<ProgressListEntity.DataEntity> datas) {
        this.dataSource = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mContainer;
        TextView mProjectName;
        TextView mSiteName;
        TextView mTime;
        TextView mStatus;
        TextView mStatusText;
        View mBall;

        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mContainer = (RelativeLayout) itemView.findViewById(R.id.rl_container);
                mProjectName = (TextView) itemView.findViewById(R.id.tv_project_name);
                mSiteName = (TextView) itemView.findViewById(R.id.tv_site_name);
                mStatus = (TextView) itemView.findViewById(R.id.tv_status);
                mTime = (TextView) itemView.findViewById(R.id.tv_time_name);
                mStatusText = (TextView) itemView.findViewById(R.id.tv_status_text);
                mBall = itemView.findViewById(R.id.v_ball);
            }
        }
    }
}

/*
 * Binds subject records into cards built from cell_subject, showing name, sex, age, disease,
 * update time, a coloured status badge, and optional project, site and match sections. Display
 * fields are not fixed: setListSubjectItemArr supplies item definitions whose OIDs, compared
 * against Const keys, say which entry of each record's valueModelMap feeds which field. The status
 * colour comes from a table loaded from statisticsDemo.json in the constructor, and the status
 * text comes from stateArr. A record's own statusDesc overrides the computed text. Tapping the
 * match view opens ZmDetailActivity directly, while row taps go to an optional position listener.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.common.Const;
import com.dalvavan.customerView.zm.ZmMatchView;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.ListSubjectItemEntity;
import com.dalvavan.mvp.entity.StatisticsDemoEntity;
import com.dalvavan.mvp.entity.SubjectListEntity;
import com.dalvavan.mvp.entity.SubjectStateEntity;
import com.dalvavan.mvp.ui.activity.zm.ZmDetailActivity;
import com.dalvavan.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubjectListAdapter extends BaseRecyclerAdapter<SubjectListAdapter.ViewHolder> {

    /**
     * Read by position during binding; the caller's list is held by reference.
     */
    private List<SubjectListEntity.DataEntity.List> dataSource;
    private Context mContext;

    /**
     * Item definitions that map OIDs to valueModelMap keys; while this list is empty, every card
     * shows only fallbacks such as "--".
     */
    private ArrayList<ListSubjectItemEntity.DataEntity> mListSubjectItemArr = new ArrayList<>();

    /**
     * Stays null when the asset cannot be read or parsed; the bind checks for null and then keeps
     * the default status colour.
     */
    private StatisticsDemoEntity mStatisticsDemoEntity = null;
    private ArrayList<SubjectStateEntity.DataEntity> stateArr = new ArrayList<>();

    /**
     * Like setListSubjectItemArr, this does not notify, so rows already on screen keep their old
     * values until they are rebound.
     */
    public void setStateArr(ArrayList<SubjectStateEntity.DataEntity> stateArr) {
        this.stateArr = stateArr;
    }

    private OnItemClickListener mListener;

    public SubjectListAdapter(List<SubjectListEntity.DataEntity.List> list, Context context) {
        this.dataSource = list;
        this.mContext = context;

        // Any failure while loading or parsing is swallowed, so construction never throws because
        // of the asset.
        try {
            String statisticsDemoJson = AppUtils.getFromAssets("statisticsDemo.json", context);
            Log.i("statisticsDemoJson", "statisticsDemoJson:" + statisticsDemoJson);
            Gson gson = new Gson();
            mStatisticsDemoEntity = gson.fromJson(statisticsDemoJson, new TypeToken<StatisticsDemoEntity>() {
            }.getType());
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 设置内部item项点击事件
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setListSubjectItemArr(ArrayList<ListSubjectItemEntity.DataEntity> listSubjectItemArr) {
        mListSubjectItemArr = listSubjectItemArr;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_subject, parent, false);
        return new ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        // Each field starts empty and is filled only by a matching item definition; the status
        // colour starts at a fixed default.
        SubjectListEntity.DataEntity.List data = dataSource.get(position);
        String name = "";
        String sex = "";
        String age = "";
        String disease = "";
        String updateTime = "";
        String statusDesc = "";
        String statusColor = "#FFC60B";
        // For every definition, the record's value is looked up by itemId, and the OID then
        // decides which field it fills. Definitions with OIDs not tested below are ignored.
        if (mListSubjectItemArr != null) {
            for (ListSubjectItemEntity.DataEntity item : mListSubjectItemArr) {
                String itemId = item.getItemId();
                if (data.getValueModelMap() != null && data.getValueModelMap().containsKey(itemId)) {
                    HashMap<String, Object> valueModelMap = data.getValueModelMap().get(itemId);
                    // Text fields accept only a String formattedValue; any other type leaves the
                    // field at its empty default.
                    if (valueModelMap.containsKey("formattedValue") && valueModelMap.get("formattedValue") instanceof String) {
                        if (Const.NAME_OID.equals(item.getItemOid())) {
                            name = (String) valueModelMap.get("formattedValue");
                        }
                        if (Const.SEX_OID.equals(item.getItemOid())) {
                            sex = (String) valueModelMap.get("formattedValue");
                        }
                        if (Const.AGE_OID.equals(item.getItemOid())) {
                            age = (String) valueModelMap.get("formattedValue");
                        }
                        if (Const.DISEASE_OID.equals(item.getItemOid())) {
                            disease = (String) valueModelMap.get("formattedValue");
                        }
                        if (Const.STATUS_UPDATE_TIME.equals(item.getItemOid())) {
                            updateTime = (String) valueModelMap.get("formattedValue");
                        }
                    }
                    // The status is read from the raw "value" list rather than formattedValue, and
                    // only its first element is used, cast to String.
                    if (Const.STATUS_OID.equals(item.getItemOid()) && valueModelMap.containsKey("value") && valueModelMap.get("value") instanceof List) {
                        List stateList = (List) valueModelMap.get("value");
                        if (stateList != null && stateList.size() > 0) {
                            String stateValue = (String) stateList.get(0);
                            if (mStatisticsDemoEntity != null && mStatisticsDemoEntity.getStatisticsDemo() != null) {
                                // The loop does not stop at the first match: it uses substring
                                // matching, and the last entry whose value occurs in the state
                                // wins. With entries "A" then "AB", a state of "AB" takes the
                                // second colour.
                                for (StatisticsDemoEntity.DataEntity sdItem : mStatisticsDemoEntity.getStatisticsDemo()) {
                                    if (stateValue.contains(sdItem.getValue())) {
                                        statusColor = sdItem.getColor();
                                    }
                                }
                            }
                            // The description requires an exact value match, and here too the last
                            // matching entry wins.
                            if (stateArr != null && stateArr.size() > 0) {
                                for (SubjectStateEntity.DataEntity stateItem : stateArr) {
                                    if (stateItem.getValue().equals(stateValue)) {
                                        statusDesc = stateItem.getName();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A non-empty statusDesc on the record takes priority over the text derived from stateArr.
        if (!TextUtils.isEmpty(data.getStatusDesc())) {
            holder.mStatus.setText(data.getStatusDesc());
        } else {
            holder.mStatus.setText(statusDesc);
        }
        // The badge background must be a GradientDrawable, and the chosen colour must be a string
        // Color.parseColor accepts, or it throws IllegalArgumentException.
        GradientDrawable drawable = (GradientDrawable) holder.mStatus.getBackground();
        drawable.setColor(Color.parseColor(statusColor));
        if (!TextUtils.isEmpty(name)) {
            holder.mName.setText(name);
        } else {
            holder.mName.setText("--");
        }
        if (!TextUtils.isEmpty(sex)) {
            holder.mSex.setText(sex);
            holder.mSex.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mSex, View.VISIBLE);
        } else {
            holder.mSex.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mSex, View.GONE);
        }
        // The age is shown with the R.string.age unit appended, or as a bare "--" when missing.
        if (!TextUtils.isEmpty(age)) {
            holder.mAge.setText(age + mContext.getString(R.string.age));
        } else {
            holder.mAge.setText("--");
        }
        if (!TextUtils.isEmpty(disease)) {
            holder.mDisease.setText(disease);
        } else {
            holder.mDisease.setText("");
        }
        // Both branches use the same format string, so the label stays and only the value falls
        // back to "--".
        if (!TextUtils.isEmpty(updateTime)) {
            holder.mUpdateTime.setText(String.format(mContext.getString(R.string.update_time_value), updateTime));
        } else {
            holder.mUpdateTime.setText(String.format(mContext.getString(R.string.update_time_value), "--"));
        }
        // A null latest project hides both the project and the site rows; inside a project, blank
        // names show "--".
        if (data.getLatestProject() != null) {
            holder.mProjectContainer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mProjectContainer, View.VISIBLE);
            holder.mSiteContainer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mSiteContainer, View.VISIBLE);
            String projectName = data.getLatestProject().getProjectName();
            String siteName = data.getLatestProject().getInstitutionName();
            if (!TextUtils.isEmpty(projectName)) {
                holder.mProjectName.setText(projectName);
            } else {
                holder.mProjectName.setText("--");
            }
            if (!TextUtils.isEmpty(siteName)) {
                holder.mSiteName.setText(siteName);
            } else {
                holder.mSiteName.setText("--");
            }
        } else {
            holder.mProjectContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mProjectContainer, View.GONE);
            holder.mSiteContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mSiteContainer, View.GONE);
        }
        // The match view follows the same null check, so the launch code below runs only when a
        // latest project exists.
        if (data.getLatestProject() != null) {
            holder.mZmMatchView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mZmMatchView, View.VISIBLE);
            holder.mZmMatchView.setData(data.getLatestProject().getProjectMatch());
            holder.mZmMatchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The extras pass ids from the record, a fixed subjectType of "0", and a
                    // hasMatchResult flag that is true when the match's materialStatus is
                    // non-empty.
                    Intent intent = new Intent(mContext, ZmDetailActivity.class);
                    intent.putExtra("subjectId", data.getSubjectId());
                    intent.putExtra("projectId", data.getLatestProject().getProjectId());
                    intent.putExtra("subjectType", "0");
                    intent.putExtra("hasMatchResult", !TextUtils.isEmpty(data.getLatestProject().getProjectMatch().getMaterialStatus()));
                    // The name and disease are taken from the already-bound text views, so their
                    // fallbacks "--" and "" are passed on as they are.
                    intent.putExtra("subjectName", holder.mName.getText().toString());
                    intent.putExtra("diseaseName", holder.mDisease.getText().toString());
                    mContext.startActivity(intent);
                }
            });
        } else {
            holder.mZmMatchView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mZmMatchView, View.GONE);
        }
        // Reports the bind-time position; it stays accurate because setData rebinds every row.
        holder.mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    mListener.onItemClick(position);
                }

            }
        });
    }

    /**
     * Replaces the list reference and rebinds all rows.
     */
    public void setData(List<SubjectListEntity.DataEntity.List> filteredErrorRecordLogList) {
        this.dataSource = filteredErrorRecordLogList;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    /**
     * isItem false leaves every view reference null; only holders from onCreateViewHolder look up
     * the cell's views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mSex;
        TextView mName;
        TextView mUpdateTime;
        TextView mAge;
        TextView mDisease;
        LinearLayout mContainer;
        LinearLayout mProjectContainer;
        LinearLayout mSiteContainer;
        TextView mProjectName;
        TextView mSiteName;
        ZmMatchView mZmMatchView;
        TextView mStatus;

        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mSex = (TextView) itemView.findViewById(R.id.tv_sex);
                mName = (TextView) itemView.findViewById(R.id.tv_name);
                mUpdateTime = (TextView) itemView.findViewById(R.id.tv_update_time);
                mAge = (TextView) itemView.findViewById(R.id.tv_age);
                mDisease = (TextView) itemView.findViewById(R.id.tv_disease);
                mContainer = (LinearLayout) itemView.findViewById(R.id.ll_container);
                mProjectContainer = (LinearLayout) itemView.findViewById(R.id.ll_project_container);
                mSiteContainer = (LinearLayout) itemView.findViewById(R.id.ll_site_container);
                mProjectName = (TextView) itemView.findViewById(R.id.tv_project_name);
                mSiteName = (TextView) itemView.findViewById(R.id.tv_site_name);
                mZmMatchView = (ZmMatchView) itemView.findViewById(R.id.zm_match_view);
                mStatus = (TextView) itemView.findViewById(R.id.tv_status);
            }
        }
    }
}

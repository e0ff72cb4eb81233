/*
 * Binds each subject record to one partner list row. Name, age, disease and target text are pulled
 * from the record's value map, using the item definitions set through setListSubjectItemArr. The
 * status badge color comes from a statistics table parsed once in the constructor from the
 * statisticsDemo.json asset, and the status label comes from the list given to setStateArr.
 * Approval status, project, comment count and submit time come straight from the record. Both
 * lookup lists are read only while binding, so set them before rows bind or call setData or
 * notifyDataSetChanged afterwards.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.common.Const;
import com.dalvavan.customerView.SubjectSupplierProjectContainer;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.ListSubjectItemEntity;
import com.dalvavan.mvp.entity.StatisticsDemoEntity;
import com.dalvavan.mvp.entity.SubjectListEntity;
import com.dalvavan.mvp.entity.SubjectStateEntity;
import com.dalvavan.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubjectPartnerListAdapter extends BaseRecyclerAdapter<SubjectPartnerListAdapter.ViewHolder> {
    private List<SubjectListEntity.DataEntity.List> dataSource;
    private Context mContext;
    private OnItemClickListener mListener;
    private OnItemClickListener mCommentListener;
    /**
     * Stays null when the asset cannot be read or parsed; binding then keeps the default badge
     * color and an empty status label.
     */
    private StatisticsDemoEntity mStatisticsDemoEntity = null;
    private boolean hasMore = false;

    /**
     * Status definitions matched by exact value against a record's state code to get the badge
     * label; setStateArr may replace it with null, which binding checks for.
     */
    private ArrayList<SubjectStateEntity.DataEntity> stateArr = new ArrayList<>();

    /**
     * Item definitions whose item id is the key into each record's value map and whose item oid
     * picks which row field the value fills; setListSubjectItemArr may set it to null, which
     * binding checks for.
     */
    private ArrayList<ListSubjectItemEntity.DataEntity> mListSubjectItemArr = new ArrayList<>();


    public SubjectPartnerListAdapter(List<SubjectListEntity.DataEntity.List> dataSource, Context context) {
        this.dataSource = dataSource;
        this.mContext = context;
        // Any exception while loading or parsing is swallowed, so the adapter is still built
        // without the statistics table.
        try {
            String statisticsDemoJson = AppUtils.getFromAssets("statisticsDemo.json", context);
            Log.i("statisticsDemoJson", "statisticsDemoJson:" + statisticsDemoJson);
            String json = statisticsDemoJson;
            mStatisticsDemoEntity = new Gson().fromJson(json, new TypeToken<StatisticsDemoEntity>() {
            }.getType());

        } catch (Exception e) {
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setCommentListener(OnItemClickListener listener) {
        mCommentListener = listener;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean fromItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_partner_subject, parent, false);
        return new ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean fromItem) {
        SubjectListEntity.DataEntity.List data = dataSource.get(position);

        String name = "";
        String disease = "";
        String age = "";
        String target = "";

        // Only formattedValue entries that are Strings are used; when several definitions share an
        // oid, the later one in mListSubjectItemArr overwrites the earlier value, and an oid of
        // "id" fills the name.
        if (mListSubjectItemArr != null) {
            for (ListSubjectItemEntity.DataEntity entity : mListSubjectItemArr) {
                String key = entity.getItemId();
                if (data.getValueModelMap() != null)
                    if (data.getValueModelMap().containsKey(key)) {
                        HashMap<String, Object> item = data.getValueModelMap().get(key);
                        if (item.containsKey("formattedValue") && item.get("formattedValue") instanceof String) {
                            if ("id".equals(entity.getItemOid())) {
                                name = (String) item.get("formattedValue");
                            }

                            if (Const.AGE_OID.equals(entity.getItemOid())) {
                                age = (String) item.get("formattedValue");
                            }

                            if (Const.DISEASE_OID.equals(entity.getItemOid())) {
                                disease = (String) item.get("formattedValue");
                            }

                            if (Const.TARGET_OID.equals(entity.getItemOid())) {
                                target = (String) item.get("formattedValue");
                            }
                        }
                    }
            }

        }

        String siteName = "";
        String projectName = "";
        String status = "";
        // Default badge color, kept when no statistics entry matches; whatever color is chosen
        // must be a string Color.parseColor accepts, such as "#RRGGBB", and the status view's
        // background must be a GradientDrawable, or binding throws.
        String color = "#FFC60B";

        if(TextUtils.isEmpty(siteName)){
            if(mStatisticsDemoEntity!=null&&mStatisticsDemoEntity.getStatisticsDemo()!=null){
                // Matching is by substring: a state code "AB12" matches entries with value "AB"
                // and "AB12" alike, and the color of the last match in the asset's order wins. The
                // label is set only inside a match, and only from a stateArr entry whose value
                // equals the whole code.
                for (StatisticsDemoEntity.DataEntity entity:mStatisticsDemoEntity.getStatisticsDemo()) {
                    String key = data.getSubjectStateCode();
                    if(key.contains(entity.getValue())){
                        color = entity.getColor();
                        if(stateArr!=null&&stateArr.size()>0){
                            for (SubjectStateEntity.DataEntity item:stateArr) {
                                if(item.getValue().equals(key)) {
                                    status = item.getName();
                                }
                            }
                        }
                    }
                }
            }

        }

        ((GradientDrawable) holder.mStatus.getBackground()).setColor(Color.parseColor(color));

        holder.mStatus.setText(status);

        holder.mName.setText(name);

        // Recycled holders keep earlier view state, so each optional section below sets both the
        // visible and the gone case; every VdsAgent call reports that visibility change to the
        // GrowingIO SDK.
        if (!TextUtils.isEmpty(disease)) {
            holder.mDiseaseContainer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mDiseaseContainer, View.VISIBLE);
            holder.mDisease.setText(disease);
        } else {
            holder.mDiseaseContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mDiseaseContainer, View.GONE);
        }

        // An empty age shows "--" before the unit suffix, giving "--岁".
        holder.mAge.setText((TextUtils.isEmpty(age) ? "--" : age) + "岁");

        holder.mUpdateTime.setText("更新时间: " + data.getSubmitTime());

        projectName = data.getProjectName();


        // Old children are removed first so a recycled row never shows two project views; an empty
        // name only hides the container.
        if (!TextUtils.isEmpty(projectName)) {
            holder.mProjectContainer.removeAllViews();
            holder.mProjectContainer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mProjectContainer, View.VISIBLE);
            SubjectSupplierProjectContainer container = new SubjectSupplierProjectContainer(mContext);
            container.setProjectName(projectName);
            holder.mProjectContainer.addView(container);
        } else {
            holder.mProjectContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mProjectContainer, View.GONE);
        }


        // Hidden when the comment count is zero or negative.
        if (data.getCommentNum() > 0) {
            holder.mCommentContainer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mCommentContainer, View.VISIBLE);
            holder.mCommentNum.setText(data.getCommentNum() + "");
        } else {
            holder.mCommentContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mCommentContainer, View.GONE);
        }


        // Text color, arrow icon and dot visibility are set to the same fixed values on every
        // bind.
        holder.mApproveStatus.setTextColor(Color.parseColor("#000000"));

        holder.mMore.setImageResource(R.drawable.ico_right_arrow);

        holder.mBall.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(holder.mBall, View.VISIBLE);

        // Codes 1, 2 and 3 each get their own label and dot color; 0 and any other value fall to
        // the default label with the yellow dot.
        switch (data.getApproveStatus()) {
            case 1:
                holder.mApproveStatus.setText("审核中");
                holder.mBall.setBackgroundResource(R.drawable.shape_blue_3);
                break;

            case 2:
                holder.mApproveStatus.setText("同意");
                holder.mBall.setBackgroundResource(R.drawable.shape_green_3);
                break;

            case 3:
                holder.mApproveStatus.setText("拒绝");
                holder.mBall.setBackgroundResource(R.drawable.shape_red_3);
                break;

            default:
                holder.mApproveStatus.setText("待审核");
                holder.mBall.setBackgroundResource(R.drawable.shape_yellow_3);
                break;
        }

        if (TextUtils.isEmpty(target)) {
            holder.mTargetContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mTargetContainer, View.GONE);
        } else {
            holder.mTargetName.setText(target);
            holder.mTargetContainer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mTargetContainer, View.VISIBLE);
        }


        // A new listener replaces the old one on each bind and reports the position captured at
        // bind time; a tap does nothing when no listener is set.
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
     * Swaps in the new list reference and redraws every row; getAdapterItemCount reads this list,
     * so it must not be null.
     */
    public void setData(List<SubjectListEntity.DataEntity.List> data, boolean hasMore) {
        this.dataSource = data;
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mContainer;
        LinearLayout mProjectContainer;
        LinearLayout mSiteContainer;
        LinearLayout mCommentContainer;
        TextView mProjectName;
        TextView mSiteName;
        TextView mName;
        TextView mDisease;
        TextView mStatus;
        TextView mAge;
        TextView mUpdateTime;
        TextView mMobile;
        TextView mCommentNum;
        TextView mApproveStatus;
        TextView mTargetName;
        LinearLayout mTargetContainer;
        LinearLayout mDiseaseContainer;
        View mBall;
        ImageView mMore;

        /**
         * When fromItem is false, no views are looked up and every field stays null.
         */
        public ViewHolder(View itemView, Boolean fromItem) {
            super(itemView);
            if (fromItem) {
                mAge = (TextView) itemView.findViewById(R.id.tv_age);
                mName = (TextView) itemView.findViewById(R.id.tv_name);
                mUpdateTime = (TextView) itemView.findViewById(R.id.tv_update_time);
                mDisease = (TextView) itemView.findViewById(R.id.tv_disease_name);
                mContainer = (LinearLayout) itemView.findViewById(R.id.ll_container);
                mProjectContainer = (LinearLayout) itemView.findViewById(R.id.ll_project_container);
                mSiteContainer = (LinearLayout) itemView.findViewById(R.id.ll_site_container);
                mProjectName = (TextView) itemView.findViewById(R.id.tv_project_name);
                mSiteName = (TextView) itemView.findViewById(R.id.tv_site_name);
                mStatus = (TextView) itemView.findViewById(R.id.tv_status);
                mMobile = (TextView) itemView.findViewById(R.id.tv_mobile);
                mCommentNum = (TextView) itemView.findViewById(R.id.tv_comment_num);
                mCommentContainer = (LinearLayout) itemView.findViewById(R.id.ll_comment);
                mApproveStatus = (TextView) itemView.findViewById(R.id.tv_approve_status);
                mBall = itemView.findViewById(R.id.v_ball);
                mTargetName = (TextView) itemView.findViewById(R.id.tv_target_name);
                mTargetContainer = (LinearLayout) itemView.findViewById(R.id.ll_target_container);
                mMore = (ImageView) itemView.findViewById(R.id.iv_more);
                mDiseaseContainer = (LinearLayout) itemView.findViewById(R.id.ll_disease_container);
            }

        }
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    /**
     * Only stores the list; rows already bound keep their old values until they are bound again.
     */
    public void setListSubjectItemArr(ArrayList<ListSubjectItemEntity.DataEntity> mListSubjectItemArr) {
        this.mListSubjectItemArr = mListSubjectItemArr;
    }

    /**
     * Only stores the list, like setListSubjectItemArr, and triggers no redraw.
     */
    public void setStateArr(ArrayList<SubjectStateEntity.DataEntity> stateArr) {
        this.stateArr = stateArr;
    }

}

/*
 * Shows a subject's remarks as cards with an operator badge, name, update date, content, type and
 * status labels, and nested replies built as ZmRemarkReplyView children. Tapping a remark's
 * content opens AddReplyPopWindow. Tapping the card body opens EditRemarkPopWindow, and from there
 * UpdateRemarkPopWindow, but only for the current account's own remarks. Remarks flagged as
 * deleted ignore both taps. After these pop windows finish, the adapter does not reload anything
 * itself; it posts a RemarkListRefreshEvent on RxBus. The subjectId given at construction is
 * passed to every pop window and reply view.
 */
package com.dalvavan.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.customerView.AddReplyPopWindow;
import com.dalvavan.customerView.EditRemarkPopWindow;
import com.dalvavan.customerView.UpdateRemarkPopWindow;
import com.dalvavan.customerView.zm.patientDetail.ZmRemarkReplyView;
import com.dalvavan.event.RemarkListRefreshEvent;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.RemarkListEntity;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DateUtils;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.RxBus;

import java.util.Date;
import java.util.List;

public class SubjectRemarkListAdapter extends BaseRecyclerAdapter<SubjectRemarkListAdapter.ViewHolder> {
    private List<RemarkListEntity.DataEntity.List> dataSource;
    /**
     * Must be an Activity, because both click handlers cast it to Activity for the pop windows;
     * any other Context throws ClassCastException there.
     */
    private Context mContext;
    private OnItemClickListener mListener;
    private String subjectId = "";

    public SubjectRemarkListAdapter(List<RemarkListEntity.DataEntity.List> dataSource, Context context, String subjectId) {
        this.dataSource = dataSource;
        this.subjectId = subjectId;
        this.mContext = context;

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean fromItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_subject_remark, parent, false);
        return new ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean fromItem) {
        final RemarkListEntity.DataEntity.List data = dataSource.get(position);

        // The size is reset to 12 first because the default branch shrinks it to 8 for the longer
        // label, and a recycled holder would otherwise keep the smaller size.
        holder.mHeader.setTextSize(12);
        switch (data.getOperatorType()) {
            case 1:

                holder.mHeader.setText("患者");
                break;

            case 2:
                holder.mHeader.setText("运营");
                break;

            case 3:
                holder.mHeader.setText("先锋");
                break;

            default:
                holder.mHeader.setTextSize(8);
                holder.mHeader.setText("项目方");
                break;
        }

        if (!TextUtils.isEmpty(data.getOperatorName())) {
            holder.mName.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mName, View.VISIBLE);
            holder.mName.setText(data.getOperatorName());
        } else {
            holder.mName.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mName, View.GONE);
        }


        // updateTime is read as epoch milliseconds. The text is the date with a trailing space,
        // the day status word from DateUtils, then the time with a leading space, so the parts
        // read "date status time".
        if (data.getUpdateTime() != null) {
            holder.mDate.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mDate, View.VISIBLE);
            String status = DateUtils.getDayStatus(mContext, data.getUpdateTime());
            String date = DateUtils.getTimeByFormat(new Date(data.getUpdateTime()), "yyyy-MM-dd ");

            String time = DateUtils.getTimeByFormat(new Date(data.getUpdateTime()), " HH:mm");
            holder.mDate.setText(date + status + time);
        } else {
            holder.mDate.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mDate, View.GONE);
        }

        // A value of 1 marks a deleted remark; the placeholder replaces its content, and both
        // click handlers below return early for it.
        if (data.getIsMarkDeleted() == 1) {
            holder.mRemarkContent.setText("原内容已删除");
        } else {
            holder.mRemarkContent.setText(data.getContent());
        }

        //设置回复
        holder.mRemarkContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (data.getIsMarkDeleted() == 1) {
                    return;
                }
                AddReplyPopWindow popWindow = new AddReplyPopWindow((Activity) mContext, subjectId, data, null, new AddReplyPopWindow.AddReplyCompletedListener() {
                    @Override
                    public void addCompleted() {
                        RxBus.getInstance().post(new RemarkListRefreshEvent());
                    }
                });
                // The header view only supplies the window; the gravity places the pop window at
                // the bottom center with no offset.
                popWindow.showAtLocation(holder.mHeader, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        holder.mLabelType.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(holder.mLabelType, View.VISIBLE);
        // Types 5 and 6 share one label, and any other type hides the label.
        if (data.getType() == 1) {
            holder.mLabelType.setText("报名");
        } else if (data.getType() == 2) {
            holder.mLabelType.setText("随访");
        } else if (data.getType() == 3) {
            holder.mLabelType.setText("病程简史");
        } else if (data.getType() == 4) {
            holder.mLabelType.setText("公告通知");

        } else if (data.getType() == 5) {
            holder.mLabelType.setText("任务跟进");
        } else if (data.getType() == 6) {
            holder.mLabelType.setText("任务跟进");
        } else {
            holder.mLabelType.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mLabelType, View.GONE);
        }

        if (!TextUtils.isEmpty(data.getStatusDesc())) {
            holder.mLabelStatus.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mLabelStatus, View.VISIBLE);
            holder.mLabelStatus.setText("患者状态：" + data.getStatusDesc());
        } else {
            holder.mLabelStatus.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mLabelStatus, View.GONE);
        }

        // The hint block appears only on the first row.
        if (position == 0) {
            holder.mHint.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mHint, View.VISIBLE);
        } else {
            holder.mHint.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mHint, View.GONE);
        }

        // Cleared before refilling because the holder may be recycled; each reply gets its own
        // view built with the remark's type and the subjectId.
        holder.mReplyContainer.removeAllViews();
        if (data.getReplyList() != null && data.getReplyList().size() > 0) {
            for (RemarkListEntity.DataEntity.List.Reply item : data.getReplyList()) {
                ZmRemarkReplyView view = new ZmRemarkReplyView(mContext);
                view.setData(item, data.getType(), subjectId);
                holder.mReplyContainer.addView(view);
            }
        }

        //编辑备注
        holder.mInnerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (data.getIsMarkDeleted() == 1) {
                    return;
                }
                // Only the author can edit: the current account id must equal the remark's
                // operator account id, or the tap does nothing. onEdit of the first pop window
                // opens the update pop window, whose completion posts the refresh event.
                if (AppUtils.getAccountId().equals(data.getOperatorAccountId())) {
                    EditRemarkPopWindow popWindow = new EditRemarkPopWindow((Activity) mContext, data, null, new EditRemarkPopWindow.EditListener() {
                        @Override
                        public void onEdit() {
                            UpdateRemarkPopWindow updatePopWindow = new UpdateRemarkPopWindow((Activity) mContext, data, null, new UpdateRemarkPopWindow.UpdateRemarkCompletedListener() {
                                @Override
                                public void updateCompleted() {
                                    RxBus.getInstance().post(new RemarkListRefreshEvent());
                                }
                            });
                            updatePopWindow.showAtLocation(holder.mHeader, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                    });
                    popWindow.showAtLocation(holder.mHeader, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        });
        // The cast holds only when ll_container is the row's root view, since RecyclerView gives
        // its LayoutParams to item roots. The last row gets a 120dp bottom margin and the others
        // 12dp, and both branches are written because recycled holders keep the old margin.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.mContainer.getLayoutParams();
        // The last-row test uses the list size at bind time, so a row that is no longer last keeps
        // the large margin until it is bound again.
        if (position == dataSource.size() - 1) {
            layoutParams.bottomMargin = (int) DimenUtil.dp2px(120);
        } else {
            layoutParams.bottomMargin = (int) DimenUtil.dp2px(12);

        }
    }

    /**
     * Replaces the list reference and redraws every row, which also recomputes the first-row hint
     * and the last-row margin.
     */
    public void setData(List<RemarkListEntity.DataEntity.List> data) {
        this.dataSource = data;
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mContainer;
        LinearLayout mInnerContainer;
        LinearLayout mReplyContainer;
        TextView mHeader;
        TextView mName;
        TextView mDate;
        TextView mRemarkContent;
        TextView mLabelType;
        TextView mLabelStatus;
        LinearLayout mHint;

        public ViewHolder(View itemView, Boolean fromItem) {
            super(itemView);
            if (fromItem) {
                mContainer = (LinearLayout) itemView.findViewById(R.id.ll_container);
                mHeader = (TextView) itemView.findViewById(R.id.tv_header);
                mName = (TextView) itemView.findViewById(R.id.tv_name);
                mDate = (TextView) itemView.findViewById(R.id.tv_date);
                mRemarkContent = (TextView) itemView.findViewById(R.id.tv_remark_content);
                mLabelType = (TextView) itemView.findViewById(R.id.tv_label_type);
                mLabelStatus = (TextView) itemView.findViewById(R.id.tv_label_status);
                mHint = (LinearLayout) itemView.findViewById(R.id.ll_hint);
                mReplyContainer = (LinearLayout) itemView.findViewById(R.id.ll_reply_container);
                mInnerContainer = (LinearLayout) itemView.findViewById(R.id.ll_inner_container);
            }

        }
    }

    @Override
    public int getAdapterItemCount() {
        // dataSource must be non-null here, whether it came from the constructor or from setData.
        return dataSource.size();
    }
}

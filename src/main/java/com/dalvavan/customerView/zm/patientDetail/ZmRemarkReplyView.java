/*
 * Renders one reply under a patient remark. setData fills a header label from the operator type,
 * shows the author name and a formatted update time, sets a category label from the type argument
 * and shows the reply text, then wires two click paths. Tapping the container lets only the
 * reply's author open an edit popup, which chains into an update popup; tapping the text opens a
 * reply popup. When either popup completes, it posts a RemarkListRefreshEvent on RxBus so the list
 * can rebuild, and deleted replies (isMarkDeleted == 1) show a placeholder and ignore both taps.
 */
package com.dalvavan.customerView.zm.patientDetail;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvavan.R;
import com.dalvavan.customerView.AddReplyPopWindow;
import com.dalvavan.customerView.EditRemarkPopWindow;
import com.dalvavan.customerView.UpdateRemarkPopWindow;
import com.dalvavan.event.RemarkListRefreshEvent;
import com.dalvavan.mvp.entity.RemarkListEntity;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DateUtils;
import com.dalvavan.utils.RxBus;

import java.util.Date;

public class ZmRemarkReplyView extends LinearLayout {
    @BindView(R.id.tv_header)
    TextView mHeader;
    @BindView(R.id.tv_name)
    TextView mName;
    @BindView(R.id.tv_date)
    TextView mDate;
    @BindView(R.id.tv_label_type)
    TextView mLabelType;
    @BindView(R.id.tv_label_status)
    TextView mLabelStatus;
    @BindView(R.id.tv_remark_content)
    TextView mRemarkContent;
    @BindView(R.id.ll_container)
    LinearLayout mContainer;
    /**
     * Used for date formatting and as the Activity that hosts the popups, so the view must be
     * created with an Activity context or the click handlers' casts fail.
     */
    private Context context;
    /**
     * Project id from the latest setData call, handed to the add-reply popup.
     */
    private String subjectId;

    public ZmRemarkReplyView(Context context) {
        this(context, null);
    }

    public ZmRemarkReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating into this view must come before binding, because ButterKnife.bind looks up the
        // bound IDs among this view's children.
        LayoutInflater.from(context).inflate(R.layout.layout_zm_remark_reply, this);
        this.context = context;
        ButterKnife.bind(this);
    }

    /**
     * @param data       接口返回数据
     * @param subjectId  项目Id
     * @param type       类型（1：报名；2：随访；3：病程简史；4：公告通知；5、6：任务跟进）
     */
    public void setData(RemarkListEntity.DataEntity.List.Reply data, int type, String subjectId) {
        this.subjectId = subjectId;
        // Reset to 12 on every call so the smaller size used for operator type 4 does not carry
        // over when the view is filled again; an operator type outside 1–4 leaves the header text
        // as it was.
        mHeader.setTextSize(12);

        switch (data.getOperatorType()) {
            case 1:
                mHeader.setText("患者");
                break;
            case 2:
                mHeader.setText("运营");
                break;
            case 3:
                mHeader.setText("先锋");
                break;
            case 4:
                mHeader.setTextSize(8);
                mHeader.setText("项目方");
                break;
        }

        if (!TextUtils.isEmpty(data.getOperatorName())) {
            mName.setVisibility(VISIBLE);
            mName.setText(data.getOperatorName());
        } else {
            mName.setVisibility(GONE);
        }
        // The line reads "yyyy-MM-dd " followed by DateUtils' day-status text and then " HH:mm",
        // all taken from the same timestamp; with no update time the date view is hidden.
        if (data.getUpdateTime() != null) {
            mDate.setVisibility(VISIBLE);
            String day = DateUtils.getDayStatus(context, data.getUpdateTime());
            String date = DateUtils.getTimeByFormat(new Date(data.getUpdateTime()), "yyyy-MM-dd ");//yyyy-MM-dd
            String time = DateUtils.getTimeByFormat(new Date(data.getUpdateTime()), " HH:mm");//HH:mm
            mDate.setText(date + day + time);
        } else {
            mDate.setVisibility(GONE);
        }
        // Types 5 and 6 share one label; any other value, such as 0 or 7, hides the label.
        mLabelType.setVisibility(VISIBLE);
        if (type == 1) {
            mLabelType.setText("报名");
        } else if (type == 2) {
            mLabelType.setText("随访");
        } else if (type == 3) {
            mLabelType.setText("病程简史");
        } else if (type == 4) {
            mLabelType.setText("公告通知");
        } else if (type == 5) {
            mLabelType.setText("任务跟进");
        } else if (type == 6) {
            mLabelType.setText("任务跟进");
        } else {
            mLabelType.setVisibility(GONE);
        }

        mLabelStatus.setVisibility(GONE);
        // A deleted reply shows only the placeholder text; otherwise a reply with a target name is
        // shown as 回复 + name + ： + content, and one without a target shows the content alone.
        if (data.getIsMarkDeleted() == 1) {//1=删除
            mRemarkContent.setText("原内容已删除");
        } else if (!TextUtils.isEmpty(data.getBeReplyName())) {
            mRemarkContent.setText("回复" + data.getBeReplyName() + "：" + data.getContent());
        } else {
            mRemarkContent.setText(data.getContent());
        }

        // Both listeners capture this call's data, so each setData replaces the actions bound by
        // the previous one.
        mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getIsMarkDeleted() == 1) return;
//                当前用户就是这条数据的创建用户（用operatorAccountId判断）才可编辑
                if (AppUtils.getAccountId().equals(data.getOperatorAccountId())) {
                    // The edit popup only offers the edit action; its onEdit opens the update
                    // popup anchored bottom-centre on the header, and the refresh event goes out
                    // only after the update reports completion.
                    new EditRemarkPopWindow((Activity) context, null, data, new EditRemarkPopWindow.EditListener() {
                        @Override
                        public void onEdit() {
                            UpdateRemarkPopWindow remarkPopWindow = new UpdateRemarkPopWindow((Activity) context, null, data, new UpdateRemarkPopWindow.UpdateRemarkCompletedListener() {
                                @Override
                                public void updateCompleted() {
                                    RxBus.getInstance().post(new RemarkListRefreshEvent());
                                }
                            });
                            remarkPopWindow.showAtLocation(mHeader, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                    }).showAtLocation(mHeader, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        });

        mRemarkContent.setOnClickListener(new OnClickListener() {//打开回复弹窗
            @Override
            public void onClick(View v) {
                // Deleted replies cannot be answered.
                if (data.getIsMarkDeleted() == 1) return;
                // The new reply is tied to this reply's data and the project id, and the list
                // refresh is posted only once the popup reports that the reply was added.
                AddReplyPopWindow remarkPopWindow = new AddReplyPopWindow((Activity) context, subjectId, null, data, new AddReplyPopWindow.AddReplyCompletedListener() {
                    @Override
                    public void addCompleted() {
                        RxBus.getInstance().post(new RemarkListRefreshEvent());
                    }
                });
                remarkPopWindow.showAtLocation(mHeader, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
    }
}

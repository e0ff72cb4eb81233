/*
 * Shows a summary card of pending messages with six sections: approve, task, zm, train, visit and
 * star. It starts in an empty state, and each section is filled or hidden by its own setter. Every
 * setter call adds one to a shared counter. On the sixth call, `checkCount` posts a red-point
 * event on RxBus, brings back the empty placeholder if no section is visible, and resets the
 * counter for the next round. Taps on a section open a task screen filtered by type or a web page,
 * and the "more" controls open the approval home after a login check.
 */
package com.dalvavan.customerView.messageCard;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.event.MessageRedPointEvent;
import com.dalvavan.mvp.entity.StarReportEntity;
import com.dalvavan.mvp.entity.TaskListEntity;
import com.dalvavan.mvp.ui.activity.approve.ApproveHomeActivity;
import com.dalvavan.mvp.ui.activity.approve.ApproveTaskActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DateUtils;
import com.dalvavan.utils.NetWorkConfigUtil;
import com.dalvavan.utils.RxBus;

import java.util.Date;

public class MessageCardContainer extends LinearLayout {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.ll_approve)
    LinearLayout mApproveContainer;
    @BindView(R.id.tv_content_approve)
    TextView mApproveContent;
    @BindView(R.id.tv_approve_time)
    TextView mApproveTime;
    @BindView(R.id.tv_approve_red)
    TextView mApproveRed;

    @BindView(R.id.ll_task)
    LinearLayout mTaskContainer;
    @BindView(R.id.tv_content_task)
    TextView mTaskContent;
    @BindView(R.id.tv_task_time)
    TextView mTaskTime;
    @BindView(R.id.tv_task_red)
    TextView mTaskRed;

    @BindView(R.id.ll_zm)
    LinearLayout mZmContainer;
    @BindView(R.id.tv_content_zm)
    TextView mZmContent;
    @BindView(R.id.tv_zm_time)
    TextView mZmTime;
    @BindView(R.id.tv_zm_red)
    TextView mZmRed;

    @BindView(R.id.ll_train)
    LinearLayout mTrainContainer;
    @BindView(R.id.tv_content_train)
    TextView mTrainContent;
    @BindView(R.id.tv_train_time)
    TextView mTrainTime;
    @BindView(R.id.tv_train_red)
    TextView mTrainRed;

    @BindView(R.id.ll_visit)
    LinearLayout mVisitContainer;
    @BindView(R.id.tv_content_visit)
    TextView mVisitContent;
    @BindView(R.id.tv_visit_time)
    TextView mVisitTime;
    @BindView(R.id.tv_visit_red)
    TextView mVisitRed;

    @BindView(R.id.ll_star)
    LinearLayout mStarContainer;
    @BindView(R.id.tv_content_star)
    TextView mStarContent;
    @BindView(R.id.tv_star_time)
    TextView mStarTime;
    @BindView(R.id.tv_star_red)
    TextView mStarRed;

    @BindView(R.id.ll_empty_container)
    LinearLayout mEmptyContainer;


    private Context context;
    /**
     * Set true by any non-null approve, task, train, visit or star data, but never by zm; it
     * decides the flag posted at the end of a round.
     */
    private boolean hasRedPoint = false;
    /**
     * Counts setter calls, not distinct sections, so calling the same setter twice within a round
     * also moves toward the six that end it.
     */
    private int count = 0;


    public MessageCardContainer(Context context) {
        this(context, null, false);
    }

    public MessageCardContainer(Context context, boolean isCheckLogin) {
        this(context, null, isCheckLogin);
    }

    /**
     * Calls `setEmpty` after binding, so only the placeholder shows until a setter receives
     * non-null data.
     */
    public MessageCardContainer(Context context, AttributeSet attrs, boolean isCheckLogin) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_message_card_container, this);
        this.context = context;
        ButterKnife.bind(this);
        setEmpty();
    }

    @OnClick({R.id.ll_approve, R.id.iv_more, R.id.ll_task, R.id.ll_train, R.id.ll_visit, R.id.tv_more, R.id.ll_zm, R.id.ll_star})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // One intent to `ApproveTaskActivity` serves the five task sections, which differ only in
        // the `taskType` extra; star and the "more" controls build their own intents instead.
        Intent intent = new Intent(context, ApproveTaskActivity.class);
        Intent intent1;
        switch (view.getId()) {
            case R.id.iv_more:
            case R.id.tv_more:
                // The approval home opens only from the callback, that is, once the login check
                // has completed.
                AppUtils.checkLogin(context, new AppUtils.CheckLoginEvent() {
                    @Override
                    public void onCheckLoginCompleted() {
                        Intent intent = new Intent(MessageCardContainer.this.context, ApproveHomeActivity.class);
                        MessageCardContainer.this.context.startActivity(intent);
                    }
                });
                break;
            case R.id.ll_approve:
                intent.putExtra("taskType", "approve");
                context.startActivity(intent);
                break;
            case R.id.ll_task:
                intent.putExtra("taskType", "task");
                context.startActivity(intent);
                break;
            case R.id.ll_zm:
                intent.putExtra("taskType", "zm");
                context.startActivity(intent);
                break;
            case R.id.ll_train:
                intent.putExtra("taskType", "train");
                context.startActivity(intent);
                break;
            case R.id.ll_visit:
                intent.putExtra("taskType", "visit");
                context.startActivity(intent);
                break;
            case R.id.ll_star:
                // The star section opens the H5 page for code 3009 with no extra parameters.
                String url = NetWorkConfigUtil.getH5UrlByCode(3009);
                intent1 = new Intent(context, WebViewActivity.class);
                intent1.putExtra("url", url);
                context.startActivity(intent1);
                break;
            default:
                break;
        }
    }

    /**
     * Each visibility change is paired with a `VdsAgent` call carrying the same value; a new
     * section added here should keep that pairing.
     */
    public void setEmpty() {
        mEmptyContainer.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(mEmptyContainer, VISIBLE);
        mApproveContainer.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mApproveContainer, GONE);
        mTrainContainer.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mTrainContainer, GONE);
        mVisitContainer.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mVisitContainer, GONE);
        mTaskContainer.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mTaskContainer, GONE);
        mZmContainer.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mZmContainer, GONE);
        mStarContainer.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mStarContainer, GONE);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * Clears the round state. `checkCount` calls this itself after six reports, so a caller needs
     * it only to drop a partly finished round.
     */
    public void init() {
        count = 0;
        hasRedPoint = false;
    }

    /**
     * Same pattern as the train, visit and task setters. Null hides just this section and leaves
     * the placeholder alone; non-null hides the placeholder, shows the section with its title,
     * time and total, and marks the red point. For example, a total of 3 shows "3" in the badge.
     */
    public void setApproveData(TaskListEntity.DataEntity.Row data, int total) {
        count++;
        if (data == null) {
            mApproveContainer.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mApproveContainer, GONE);
        } else {
            mEmptyContainer.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mEmptyContainer, GONE);
            mApproveContainer.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mApproveContainer, VISIBLE);
            mApproveContent.setText(getContent(data));
            mApproveTime.setText(getDate(data));
            mApproveRed.setText(total + "");
            hasRedPoint = true;
        }
        checkCount();
    }

    public void setTrainData(TaskListEntity.DataEntity.Row data, int total) {
        count++;
        if (data == null) {
            mTrainContainer.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mTrainContainer, GONE);
        } else {
            mEmptyContainer.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mEmptyContainer, GONE);
            mTrainContainer.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mTrainContainer, VISIBLE);
            mTrainContent.setText(getContent(data));
            mTrainTime.setText(getDate(data));
            // Unlike the approve setter, this one also makes the badge visible before setting its
            // count.
            mTrainRed.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mTrainRed, VISIBLE);
            mTrainRed.setText(total + "");
            hasRedPoint = true;
        }
        checkCount();
    }

    public void setVisitData(TaskListEntity.DataEntity.Row data, int total) {
        count++;
        if (data == null) {
            mVisitContainer.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mVisitContainer, GONE);
        } else {
            mEmptyContainer.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mEmptyContainer, GONE);
            mVisitContainer.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mVisitContainer, VISIBLE);
            mVisitContent.setText(getContent(data));
            mVisitTime.setText(getDate(data));
            mVisitRed.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mVisitRed, VISIBLE);
            mVisitRed.setText(total + "");
            hasRedPoint = true;
        }
        checkCount();
    }

    public void setTaskData(TaskListEntity.DataEntity.Row data, int total) {
        count++;
        if (data == null) {
            mTaskContainer.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mTaskContainer, GONE);
        } else {
            mEmptyContainer.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mEmptyContainer, GONE);
            mTaskContainer.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mTaskContainer, VISIBLE);
            mTaskContent.setText(getContent(data));
            mTaskTime.setText(getDate(data));
            mTaskRed.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mTaskRed, VISIBLE);
            mTaskRed.setText(total + "");
            hasRedPoint = true;
        }
        checkCount();
    }

    /**
     * zm takes no total; its badge is made `INVISIBLE`, so it keeps its space, and it never sets
     * the red-point flag.
     */
    public void setZmData(TaskListEntity.DataEntity.Row data) {
        count++;
        if (data == null) {
            mZmContainer.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mZmContainer, GONE);
        } else {
            mEmptyContainer.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mEmptyContainer, GONE);
            mZmContainer.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mZmContainer, VISIBLE);
            mZmContent.setText(getContent(data));
            mZmTime.setText(getDate(data));
            mZmRed.setVisibility(INVISIBLE);
            VdsAgent.onSetViewVisibility(mZmRed, INVISIBLE);
        }
        checkCount();
    }

    /**
     * The time comes from the create time rather than the assign time, and the content follows the
     * first branch that matches: appeal, then star-owner application, then reports, then a type-4
     * attestation. If none matches, the content keeps whatever text it had before.
     */
    public void setStarData(StarReportEntity.DataEntity.List data, int total) {
        count++;

        if (data == null) {
            mStarContainer.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mStarContainer, GONE);
        } else {
            mEmptyContainer.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mEmptyContainer, GONE);
            mStarContainer.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mStarContainer, VISIBLE);
            hasRedPoint = true;
            mStarTime.setText(DateUtils.getTimeByFormat(new Date(data.getCreateTime()), " HH:mm"));
            mStarRed.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mStarRed, VISIBLE);
            mStarRed.setText(total + "");
            if (data.getIsAppeal() == 1) {
                // For an appeal, an empty `beAccountId` picks the content-appeal text and a
                // non-empty one picks the user-appeal text.
                if (TextUtils.isEmpty(data.getBeAccountId())) {
                    mStarContent.setText(context.getString(R.string.content_appeal));
                } else {
                    mStarContent.setText(context.getString(R.string.user_appeal));
                }
            } else if (data.getStarOwnerApply() != null) {
                // Owner application type 0 means apply; any other type shows the relieved text.
                if (data.getStarOwnerApply().getType() == 0) {
                    mStarContent.setText(context.getString(R.string.star_owner_apply));
                } else {
                    mStarContent.setText(context.getString(R.string.star_owner_relieved));
                }
            } else if (data.getReportNickNames() != null && data.getReportNickNames().size() > 0) {
                // For example, two report nicknames with type 1 fill the report string with 2 and
                // the content word; any other type uses the user word.
                mStarContent.setText(String.format(context.getString(R.string.message_report), data.getReportNickNames().size(), data.getType() == 1 ? context.getString(R.string.content) : context.getString(R.string.user)));
            } else if (data.getType() == 4 && data.getTmsAttestation() != null) {
                // Auth type 1 gives the institution text, 2 the user text, and any other value the
                // doctor text.
                if (data.getTmsAttestation().getAuthType() == 1) {
                    mStarContent.setText(context.getString(R.string.institution_owner_relieved));
                } else if (data.getTmsAttestation().getAuthType() == 2) {
                    mStarContent.setText(context.getString(R.string.user_owner_relieved));
                } else {
                    mStarContent.setText(context.getString(R.string.doctor_owner_relieved));
                }
            }
        }
        checkCount();
    }

    /**
     * Task rows show their task title as the content line.
     */
    private String getContent(TaskListEntity.DataEntity.Row data) {
        return data.getTaskTitle();
    }

    private String getDate(TaskListEntity.DataEntity.Row data) {
        // Only the hour and minute are shown, with a leading space; the day is not displayed.
        return DateUtils.getTimeByFormat(new Date(data.getAssignTime()), " HH:mm");
    }

    // Runs once all six sections have reported their data
    private void checkCount() {
        // After the reset count starts again at 0, so within a round this fires on the sixth call;
        // `>=` still fires if the count somehow passes six.
        if (count >= 6) {
            // The flag is posted at every round's end, so listeners also get `false` when no
            // section had data.
            if (hasRedPoint) {
                RxBus.getInstance().post(new MessageRedPointEvent(true));
            } else {
                RxBus.getInstance().post(new MessageRedPointEvent(false));
            }
            // The placeholder is hidden only by non-null data and never re-shown by a null setter.
            // Without this check, a round where every earlier-visible section turns null would
            // leave the card blank.
            if (mApproveContainer.getVisibility() == GONE && mTrainContainer.getVisibility() == GONE
                    && mVisitContainer.getVisibility() == GONE && mTaskContainer.getVisibility() == GONE
                    && mStarContainer.getVisibility() == GONE && mZmContainer.getVisibility() == GONE) {
                mEmptyContainer.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(mEmptyContainer, VISIBLE);
            }
            // Resets the count and the red-point flag so the next six setter calls form a fresh
            // round.
            init();
        }
    }
}

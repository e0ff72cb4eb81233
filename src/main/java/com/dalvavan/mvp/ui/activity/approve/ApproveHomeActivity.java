/*
 * Shows a to-do dashboard with one summary row for each of five task categories plus a star-report
 * row, and refreshes all six rows on every resume. getData asks the task-list presenter for the
 * newest item of each category and asks the pending-list presenter for the newest star report.
 * Results come back through the TaskListView and PendingListView callbacks. These route each
 * result to a per-row setter that shows the item's title, its time and a count badge, or an empty
 * message when there is no item. Tapping a category row opens ApproveTaskActivity for that
 * category, and the star row opens a web page.
 */
package com.dalvavan.mvp.ui.activity.approve;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvavan.R;
import com.dalvavan.mvp.entity.StarReportEntity;
import com.dalvavan.mvp.entity.TaskListEntity;
import com.dalvavan.mvp.presenter.impl.PendingListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.TaskListPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.view.PendingListView;
import com.dalvavan.mvp.view.TaskListView;
import com.dalvavan.utils.DateUtils;
import com.dalvavan.utils.NetWorkConfigUtil;

import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * Acts as the view for two presenters, so both result callbacks arrive here and are told apart by
 * the task type or by the callback used.
 */
public class ApproveHomeActivity extends BaseActivity implements TaskListView, PendingListView {
    @BindView(R.id.midText)
    TextView mMidText;
    @Inject
    TaskListPresenterImpl mTaskListPresenterImpl;
    @Inject
    PendingListPresenterImpl mPendingListPresenterImpl;
    @BindView(R.id.tv_content_approve)
    TextView mApproveContent;
    @BindView(R.id.tv_approve_time)
    TextView mApproveTime;
    @BindView(R.id.tv_approve_red)
    TextView mApproveRed;
    @BindView(R.id.tv_content_train)
    TextView mTrainContent;
    @BindView(R.id.tv_train_time)
    TextView mTrainTime;
    @BindView(R.id.tv_train_red)
    TextView mTrainRed;
    @BindView(R.id.tv_content_visit)
    TextView mVisitContent;
    @BindView(R.id.tv_visit_time)
    TextView mVisitTime;
    @BindView(R.id.tv_visit_red)
    TextView mVisitRed;
    @BindView(R.id.tv_content_task)
    TextView mTaskContent;
    @BindView(R.id.tv_task_time)
    TextView mTaskTime;
    @BindView(R.id.tv_task_red)
    TextView mTaskRed;
    @BindView(R.id.tv_content_zm)
    TextView mZmContent;
    @BindView(R.id.tv_zm_time)
    TextView mZmTime;
    @BindView(R.id.tv_zm_red)
    TextView mZmRed;
    @BindView(R.id.ll_star)
    LinearLayout mStarContainer;
    @BindView(R.id.tv_star_time)
    TextView mStarTime;
    @BindView(R.id.tv_star_red)
    TextView mStarRed;
    @BindView(R.id.tv_content_star)
    TextView mStarContent;
    /**
     * Category keys requested by getData; they match the strings getTaskListCompleted switches on
     * and the taskType extras sent by onClick.
     */
    private String[] types = new String[]{"approve", "train", "visit", "task", "zm"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * One handler for all bound clicks. Category rows pass their key as the "taskType" extra, back
     * closes the screen, and the star row opens WebViewActivity instead of the task list.
     */
    @OnClick({R.id.back, R.id.ll_approve, R.id.ll_train, R.id.ll_visit, R.id.ll_task, R.id.ll_star, R.id.ll_zm})
    public void onClick(View v) {
        Intent intent = new Intent(ApproveHomeActivity.this, ApproveTaskActivity.class);
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_approve:
                intent.putExtra("taskType", "approve");
                startActivity(intent);
                break;
            case R.id.ll_zm:
                intent.putExtra("taskType", "zm");
                startActivity(intent);
                break;
            case R.id.ll_task:
                intent.putExtra("taskType", "task");
                startActivity(intent);
                break;
            case R.id.ll_train:
                intent.putExtra("taskType", "train");
                startActivity(intent);
                break;
            case R.id.ll_visit:
                intent.putExtra("taskType", "visit");
                startActivity(intent);
                break;
            case R.id.ll_star:
                // The H5 address is looked up by a numeric code in NetWorkConfigUtil rather than
                // built here.
                String url = NetWorkConfigUtil.getH5UrlByCode(3009);
                Intent intentWeb = new Intent(ApproveHomeActivity.this, WebViewActivity.class);
                intentWeb.putExtra("url", url);
                startActivity(intentWeb);
                break;
        }
    }

    @Override
    public void showProgress(String reqType) {
    }

    /**
     * Only hiding is handled; showProgress does nothing, so a loading dialog shown elsewhere is
     * closed here.
     */
    @Override
    public void hideProgress(String reqType) {
        dismissLoadingDialog();
    }

    /**
     * Takes the first row, or null when rows are missing or empty, so the matching setter shows
     * either the newest item or the empty state. A taskType outside the five cases updates no row.
     * Example: taskType "train" with no rows and total 0 calls setTrainData(null, 0), which shows
     * message_is_empty and hides the badge.
     */
    @Override
    public void getTaskListCompleted(TaskListEntity taskListEntity) {
        if (taskListEntity != null && taskListEntity.getData() != null) {
            TaskListEntity.DataEntity.Row row = null;
            TaskListEntity.DataEntity dataEntity = taskListEntity.getData();
            if (dataEntity != null && taskListEntity.getData().getRows() != null && taskListEntity.getData().getRows().size() > 0) {
                row = (TaskListEntity.DataEntity.Row) taskListEntity.getData().getRows().get(0);
            }
            switch (taskListEntity.getData().getTaskType()) {
                case "zm":
                    setZmData(row, taskListEntity.getData().getTotal());
                    break;
                case "approve":
                    setApproveData(row, taskListEntity.getData().getTotal());
                    break;
                case "train":
                    setTrainData(row, taskListEntity.getData().getTotal());
                    break;
                case "visit":
                    setVisitData(row, taskListEntity.getData().getTotal());
                    break;
                case "task":
                    setTaskData(row, taskListEntity.getData().getTotal());
                    break;
            }
        }
    }

    /**
     * Only a failed pending-list request resets a row, hiding the star container; a failed
     * task-list request leaves its row as it was.
     */
    @Override
    public void showErrorMsg(String reqType, String msg) {
        dismissLoadingDialog();
        if (reqType.equals("pendingList"))
            setStarData(null, 0);
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_approve_home;
    }

    /**
     * attachView links both presenters to this activity so their results reach the callbacks
     * below.
     */
    @Override
    public void initViews() {
        mMidText.setText(R.string.to_do);
        mTaskListPresenterImpl.attachView(this);
        mPendingListPresenterImpl.attachView(this);

    }

    /**
     * Sends five task requests, one per key in types, then one pending-list request. Each reply
     * updates only its own row, whatever order the replies arrive in.
     */
    private void getData() {
        for (int i = 0; i < types.length; i++) {
            getTask(types[i]);
        }
        getPendingList();
    }

    /**
     * Builds the query for one category; the local key is sent along so the reply can be routed to
     * the right row.
     */
    private void getTask(String type) {
        HashMap<String, Object> params = new HashMap<>();
        // Maps the local task type to the server's business category
        String businessCategory = "";
        switch (type) {
            case "approve":
                businessCategory = "AUDIT";
                break;
            case "train":
                businessCategory = "TRAIN";
                break;
            case "visit":
                businessCategory = "VISIT";
                break;
            case "task":
                businessCategory = "TASK";
                break;
            case "zm":
                businessCategory = "subject-zm";
                break;
        }
        // A page size of 1 fetches only the newest item, while the server's total still feeds the
        // count badge.
        params.put("pageNum", 0);
        params.put("pageSize", 1);
        // Multiple allowed statuses are sent as one comma-separated string.
        params.put("userHandleStatus", "0,1,2,3,4");
        params.put("tenantId", "");
        params.put("startTime", "2020-7-1");
        params.put("businessCategory", businessCategory);
        params.put("status", "0,1");
        mTaskListPresenterImpl.getTaskList(params, type);
    }

    /**
     * With no row, the row shows the empty message, clears the time and hides the badge. Otherwise
     * it shows the title and time and puts the total in the badge, e.g. total 3 shows "3".
     */
    public void setApproveData(TaskListEntity.DataEntity.Row row, int total) {
        if (row == null) {
            mApproveContent.setText(R.string.message_is_empty);
            mApproveTime.setText("");
            mApproveRed.setVisibility(View.GONE);
        } else {
            mApproveContent.setText(getContent(row));
            mApproveTime.setText(getDate(row));
            mApproveRed.setVisibility(View.VISIBLE);
            mApproveRed.setText(total + "");
        }
    }

    /**
     * Same pattern as setApproveData, applied to the train row.
     */
    public void setTrainData(TaskListEntity.DataEntity.Row row, int total) {
        if (row == null) {
            mTrainContent.setText(R.string.message_is_empty);
            mTrainTime.setText("");
            mTrainRed.setVisibility(View.GONE);
        } else {
            mTrainContent.setText(getContent(row));
            mTrainTime.setText(getDate(row));
            mTrainRed.setVisibility(View.VISIBLE);
            mTrainRed.setText(total + "");
        }
    }

    /**
     * Same pattern as setApproveData, applied to the visit row.
     */
    public void setVisitData(TaskListEntity.DataEntity.Row row, int total) {
        if (row == null) {
            mVisitContent.setText(R.string.message_is_empty);
            mVisitTime.setText("");
            mVisitRed.setVisibility(View.GONE);
        } else {
            mVisitContent.setText(getContent(row));
            mVisitTime.setText(getDate(row));
            mVisitRed.setVisibility(View.VISIBLE);
            mVisitRed.setText(total + "");
        }
    }

    /**
     * Same pattern as setApproveData, applied to the task row.
     */
    public void setTaskData(TaskListEntity.DataEntity.Row row, int total) {
        if (row == null) {
            mTaskContent.setText(R.string.message_is_empty);
            mTaskTime.setText("");
            mTaskRed.setVisibility(View.GONE);
        } else {
            mTaskContent.setText(getContent(row));
            mTaskTime.setText(getDate(row));
            mTaskRed.setVisibility(View.VISIBLE);
            mTaskRed.setText(total + "");
        }
    }

    /**
     * Unlike the other rows, this badge is made INVISIBLE, so it keeps its layout space, and total
     * is never written to it.
     */
    public void setZmData(TaskListEntity.DataEntity.Row row, int total) {
        if (row == null) {
            mZmContent.setText(R.string.message_is_empty);
            mZmTime.setText("");
            mZmRed.setVisibility(View.GONE);
        } else {
            mZmContent.setText(getContent(row));
            mZmTime.setText(getDate(row));
            mZmRed.setVisibility(View.INVISIBLE);
        }
    }

    private String getContent(TaskListEntity.DataEntity.Row row) {
        return row.getTaskTitle();
    }

    /**
     * The " HH:mm" pattern keeps only hour and minute, with a leading space, so the date part of
     * assignTime is not shown.
     */
    private String getDate(TaskListEntity.DataEntity.Row row) {
        return DateUtils.getTimeByFormat(new Date(row.getAssignTime()), " HH:mm");
    }

    /**
     * A null response changes nothing; a missing data block gives total 0 and a null row, which
     * hides the star container.
     */
    @Override
    public void getPendingListCompleted(StarReportEntity response) {
        if (response != null) {
            StarReportEntity.DataEntity.List list = null;

            if (response.getData() != null && response.getData().getList() != null && response.getData().getList().size() > 0) {
                list = (StarReportEntity.DataEntity.List) response.getData().getList().get(0);
            }
            setStarData(list, response.getData() != null ? response.getData().getTotal() : 0);
        }

    }

    /**
     * A null row hides the whole star container. Otherwise the text is chosen in priority order:
     * appeal, then star-owner apply, then reports, then a type-4 attestation. If none match, the
     * content keeps its previous text. Example: isAppeal 0, no owner apply and two report
     * nicknames with type 1 gives message_report filled with 2 and the "content" string.
     */
    public void setStarData(StarReportEntity.DataEntity.List row, int total) {
        if (row == null) {
            mStarContainer.setVisibility(View.GONE);
            mStarContent.setText(R.string.message_is_empty);
            mStarTime.setText("");
            mStarRed.setVisibility(View.GONE);
        } else {
            mStarContainer.setVisibility(View.VISIBLE);
            mStarTime.setText(DateUtils.getTimeByFormat(new Date(row.getCreateTime()), " HH:mm"));
            mStarRed.setVisibility(View.VISIBLE);
            mStarRed.setText(total + "");
            if (row.getIsAppeal() == 1) {
                // An empty beAccountId picks the content-appeal text; any other value picks the
                // user-appeal text.
                if (TextUtils.isEmpty(row.getBeAccountId())) {
                    mStarContent.setText(getString(R.string.content_appeal));
                } else {
                    mStarContent.setText(getString(R.string.user_appeal));
                }
            } else if (row.getStarOwnerApply() != null) {
                // Type 0 means apply; every other type shows the relieved text.
                if (row.getStarOwnerApply().getType() == 0) {
                    mStarContent.setText(getString(R.string.star_owner_apply));
                } else {
                    mStarContent.setText(getString(R.string.star_owner_relieved));
                }

            } else if (row.getReportNickNames() != null && row.getReportNickNames().size() > 0) {
                // Fills message_report with the number of reporters and a word chosen by type: 1
                // gives "content", anything else gives "user".
                String report = String.format(getString(R.string.message_report), row.getReportNickNames().size(), row.getType() == 1 ? getString(R.string.content) : getString(R.string.user));
                mStarContent.setText(report);
            } else if (row.getType() == 4 && row.getTmsAttestation() != null) {
                // authType 1 and 2 have their own texts; every other value falls back to the
                // doctor text.
                if (row.getTmsAttestation().getAuthType() == 1) {
                    mStarContent.setText(getString(R.string.institution_owner_relieved));
                } else if (row.getTmsAttestation().getAuthType() == 2) {
                    mStarContent.setText(getString(R.string.user_owner_relieved));
                } else {
                    mStarContent.setText(getString(R.string.doctor_owner_relieved));
                }
            }
        }
    }

    /**
     * Unlike getTask, the map is wrapped by createRequestBody before it reaches the presenter.
     */
    private void getPendingList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", 0);
        params.put("pageSize", 1);
        params.put("status", 0);
        mPendingListPresenterImpl.getPendingList(createRequestBody(params));
    }

    /**
     * Reloading here keeps the counts current after returning from ApproveTaskActivity or the web
     * page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }
}

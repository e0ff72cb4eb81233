/*
 * Screen that lists system messages page by page, marks them read on entry, and lets the user
 * appeal individual messages. Four presenters are attached with this activity as their view. One
 * loads pages into dataSource, one marks messages read, and two run the appeal flow, which
 * verifies the chosen message before opening a popup for the appeal text. The inherited page and
 * hasMore fields carry paging state between the refresh listener, the load callback and the error
 * handler.
 */
package com.dalvavan.mvp.ui.activity.message;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.customerView.AppealPopWindow;
import com.dalvavan.customerView.XRefreshViewFooter;
import com.dalvavan.customerView.XRefreshViewHeader;
import com.dalvavan.listener.AppealListener;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.AppealVerifyEntity;
import com.dalvavan.mvp.entity.SystemMessageEntity;
import com.dalvavan.mvp.presenter.impl.AppealPresenterImpl;
import com.dalvavan.mvp.presenter.impl.AppealVerifyPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ReadMessageMarkPresenterImpl;
import com.dalvavan.mvp.presenter.impl.SystemMessagePresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.adapter.SystemMessageListAdapter;
import com.dalvavan.mvp.view.AppealVerifyView;
import com.dalvavan.mvp.view.AppealView;
import com.dalvavan.mvp.view.ReadMessageRemarkView;
import com.dalvavan.mvp.view.SystemMessageView;
import com.dalvavan.utils.MessageCenterUtils;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * @ClassName: SystemMessageListActivity
 * @Description: 系统消息列表（消息tab、推送点击打开）；打开即标记已读，封禁/删除类消息可申诉
 */
public class SystemMessageListActivity extends BaseActivity implements SystemMessageView, ReadMessageRemarkView,
        AppealVerifyView, AppealView {

    /**
     * Sent as pageSize, and also used as the threshold for deciding whether another page exists.
     */
    private static final int PAGE_SIZE = 20;

    @Inject
    SystemMessagePresenterImpl mSystemMessagePresenterImpl;
    @Inject
    ReadMessageMarkPresenterImpl mReadMessageMarkPresenterImpl;
    @Inject
    AppealVerifyPresenterImpl mAppealVerifyPresenterImpl;
    @Inject
    AppealPresenterImpl mAppealPresenterImpl;

    private XRefreshView xRefreshView;
    private SystemMessageListAdapter mAdapter;
    /**
     * Backing list shared with the adapter. Page 1 results replace its contents and later pages
     * append to it.
     */
    private ArrayList<SystemMessageEntity.DataEntity.List> dataSource = new ArrayList<>();
    // 正在申诉的消息
    private SystemMessageEntity.DataEntity.List mAppealItem;
    private AppealPopWindow mAppealPopWindow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_message_list;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        // The views are attached before any request is sent, so results have somewhere to go.
        mSystemMessagePresenterImpl.attachView(this);
        mReadMessageMarkPresenterImpl.attachView(this);
        mAppealVerifyPresenterImpl.attachView(this);
        mAppealPresenterImpl.attachView(this);
        ((TextView) findViewById(R.id.midText)).setText(R.string.system_message);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        xRefreshView = findViewById(R.id.xrefreshview);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        mAdapter = new SystemMessageListAdapter(dataSource, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Sets up pull-to-refresh and automatic loading at the end of the list, with a custom
        // header and footer. The empty layout is switched on only in getSystemMessageCompleted.
        xRefreshView.setPinnedTime(0);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        xRefreshView.setCustomHeaderView(new XRefreshViewHeader(this));
        mAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
        xRefreshView.setEmptyView(R.layout.layout_data_empty);
        recyclerView.setAdapter(mAdapter);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                initPage();
                getSystemMessage();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Once the last page came back short, further pull-ups do nothing until a refresh
                // resets paging.
                if (hasMore) {
                    nextPage();
                    getSystemMessage();
                }
            }
        });
        mAdapter.setOnAppealClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Remembered so the verification result can be tied to this message. A second tap
                // before that result arrives replaces it.
                mAppealItem = dataSource.get(position);
                HashMap<String, Object> params = new HashMap<>();
                params.put("bizId", mAppealItem.getBizId());
                params.put("type", mAppealItem.getType());
                showLoadingDialog();
                mAppealVerifyPresenterImpl.appealVerify(createRequestBody(params));
            }
        });
        // The first load shows the blocking dialog, which is dismissed in hideProgress or
        // showErrorMsg.
        showLoadingDialog();
        initPage();
        getSystemMessage();
        // 进入即标记已读
        mReadMessageMarkPresenterImpl.readMessageRemark();
    }

    // 分页从第1页开始
    @Override
    protected void initPage() {
        page = 1;
    }

    private void getSystemMessage() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", PAGE_SIZE);
        mSystemMessagePresenterImpl.getSystemMessage(createRequestBody(params));
    }

    @Override
    public void getSystemMessageCompleted(SystemMessageEntity data) {
        xRefreshView.stopRefresh(true);
        xRefreshView.stopLoadMore();
        // Page 1 means a refresh or the first load, so the old rows are discarded even if the new
        // page is empty.
        if (page == 1) {
            dataSource.clear();
        }
        ArrayList<SystemMessageEntity.DataEntity.List> list = null;
        if (data != null && data.getData() != null) {
            list = data.getData().getList();
        }
        if (list != null) {
            dataSource.addAll(list);
        }
        // A full page means more may follow. For example, 20 rows gives hasMore true, while 7 rows
        // or a null list gives false, and setLoadComplete(true) then stops further loading.
        hasMore = list != null && list.size() >= PAGE_SIZE;
        xRefreshView.setLoadComplete(!hasMore);
        mAdapter.setData(dataSource);
        // The empty layout shows only when no rows are left after merging.
        xRefreshView.enableEmptyView(dataSource.size() == 0);
    }

    @Override
    public void readMessageRemarkCompleted(BaseErrorEntity data) {
        // 已读后重新计算未读数（首页角标、消息 tab）
        MessageCenterUtils.receiveNewMessage();
    }

    @Override
    public void appealVerifyCompleted(AppealVerifyEntity data) {
        // 可以申诉：填写申诉理由
        if (mAppealItem == null) {
            return;
        }
        // Captured in a final local so the popup submits the message that was verified, even if
        // mAppealItem is cleared or replaced before the user sends the text.
        final SystemMessageEntity.DataEntity.List item = mAppealItem;
        mAppealPopWindow = new AppealPopWindow(this, new AppealListener() {
            @Override
            public void onAppeal(String content) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("bizId", item.getBizId());
                params.put("type", item.getType());
                params.put("content", content);
                showLoadingDialog();
                mAppealPresenterImpl.appeal(createRequestBody(params));
            }
        });
        // Shown at the bottom centre of the window with no offset.
        mAppealPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void appealCompleted(BaseErrorEntity data) {
        // After this, a late verification result is ignored by the null check in
        // appealVerifyCompleted.
        mAppealItem = null;
        if (mAppealPopWindow != null) {
            mAppealPopWindow.dismiss();
        }
        ToastUtils.showShortSafe("申诉已提交");
    }

    @Override
    public void showProgress(String reqType) {
    }

    @Override
    public void hideProgress(String reqType) {
        dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(String reqType, String msg) {
        dismissLoadingDialog();
        // Steps the page back only for the "getMessageInfo" request type. For example, page 3
        // becomes 2, so a retry asks for the same page again. Page 1 is never decremented.
        if ("getMessageInfo".equals(reqType) && page > 1) {
            page--;
        }
        // Both the refresh and load-more indicators are stopped whichever request failed, with the
        // refresh marked as unsuccessful.
        xRefreshView.stopRefresh(false);
        xRefreshView.stopLoadMore();
        ToastUtils.showShortSafe(msg);
    }

    @Override
    protected void onDestroy() {
        // Each of the four presenters gets its own onDestroy after the activity's teardown.
        super.onDestroy();
        mSystemMessagePresenterImpl.onDestroy();
        mReadMessageMarkPresenterImpl.onDestroy();
        mAppealVerifyPresenterImpl.onDestroy();
        mAppealPresenterImpl.onDestroy();
    }
}

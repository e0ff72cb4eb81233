package com.dalvavan.mvp.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.customerView.XRefreshViewFooter;
import com.dalvavan.customerView.XRefreshViewHeader;
import com.dalvavan.customerView.messageHeader.MessageHeaderView;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.listener.OnUserClickListener;
import com.dalvavan.mvp.entity.HasUnreadMessageEntity;
import com.dalvavan.mvp.entity.MessageEntity;
import com.dalvavan.mvp.presenter.impl.CancelFollowPresenterImpl;
import com.dalvavan.mvp.presenter.impl.FollowPresenterImpl;
import com.dalvavan.mvp.presenter.impl.HasUnreadMessagePresenterImpl;
import com.dalvavan.mvp.presenter.impl.MessageListPresenterImpl;
import com.dalvavan.mvp.ui.activity.mine.UserHomeActivity;
import com.dalvavan.mvp.ui.activity.qa.QaDetailActivity;
import com.dalvavan.mvp.ui.adapter.MessageListAdapter;
import com.dalvavan.mvp.ui.fragment.base.BaseFragment;
import com.dalvavan.mvp.view.CancelFollowView;
import com.dalvavan.mvp.view.FollowView;
import com.dalvavan.mvp.view.HasUnreadMessageView;
import com.dalvavan.mvp.view.MessageListView;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * 消息 tab（MainActivity 第3个tab）：顶部 MessageHeaderView（系统消息、聊天、招募消息或待办、项目通知），下面是关注/评论/点赞/@ 消息列表。
 */
public class MessageFragment extends BaseFragment implements MessageListView, HasUnreadMessageView,
        FollowView, CancelFollowView {

    private static final int PAGE_SIZE = 10;

    @Inject
    MessageListPresenterImpl mMessageListPresenterImpl;
    @Inject
    HasUnreadMessagePresenterImpl mHasUnreadMessagePresenterImpl;
    @Inject
    FollowPresenterImpl mFollowPresenterImpl;
    @Inject
    CancelFollowPresenterImpl mCancelFollowPresenterImpl;

    private XRefreshView xRefreshView;
    private RecyclerView mRecyclerView;
    private MessageHeaderView mHeaderView;
    private MessageListAdapter mAdapter;
    private ArrayList<MessageEntity.DataEntity.List> dataSource = new ArrayList<>();
    // 正在关注/取消关注的行
    private int mFocusPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    public void initViews(View view) {
        mMessageListPresenterImpl.attachView(this);
        mHasUnreadMessagePresenterImpl.attachView(this);
        mFollowPresenterImpl.attachView(this);
        mCancelFollowPresenterImpl.attachView(this);
        xRefreshView = view.findViewById(R.id.xrefreshview);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mHeaderView = view.findViewById(R.id.message_header);
        initRecycleView();
        refresh();
    }

    /**
     * 重新加载第一页和顶部各入口的未读数（MainActivity 收到未读数变化时调用）
     */
    public void refresh() {
        if (mMessageListPresenterImpl == null || xRefreshView == null) {
            return;
        }
        initPage();
        getMessageList();
        mHasUnreadMessagePresenterImpl.hasUnreadMessage();
    }

    private void getMessageList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", PAGE_SIZE);
        mMessageListPresenterImpl.getMessageList(createRequestBody(params));
    }

    private void initRecycleView() {
        mAdapter = new MessageListAdapter(dataSource, getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        xRefreshView.setCustomHeaderView(new XRefreshViewHeader(getActivity()));
        mAdapter.setCustomLoadMoreView(new XRefreshViewFooter(getActivity()));
        xRefreshView.setEmptyView(R.layout.layout_data_empty);
        mRecyclerView.setAdapter(mAdapter);

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                refresh();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                if (hasMore) {
                    nextPage();
                    getMessageList();
                }
            }
        });

        // 关注 / 取消关注
        mAdapter.setOnItemFocusClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mFocusPosition = position;
                MessageEntity.DataEntity.List data = dataSource.get(position);
                showLoadingDialog();
                if (data.getFollowType() == 2 || data.getFollowType() == 0) {
                    mFollowPresenterImpl.follow(data.getAccountId());
                } else {
                    mCancelFollowPresenterImpl.cancelFollow(data.getAccountId());
                }
            }
        });

        // 评论 / 点赞 / @ 打开对应动态
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), QaDetailActivity.class);
                intent.putExtra("id", dataSource.get(position).getPostsId());
                startActivity(intent);
            }
        });

        mAdapter.setOnUserClickListener(new OnUserClickListener() {
            @Override
            public void onUserClick(String accountId) {
                Intent intent = new Intent(getActivity(), UserHomeActivity.class);
                intent.putExtra("accountId", accountId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void getMessageListCompleted(MessageEntity data) {
        xRefreshView.stopRefresh(true);
        xRefreshView.stopLoadMore();
        if (page == 1) {
            dataSource.clear();
        }
        ArrayList<MessageEntity.DataEntity.List> list = null;
        if (data != null && data.getData() != null) {
            list = data.getData().getList();
        }
        if (list != null) {
            dataSource.addAll(list);
        }
        hasMore = list != null && list.size() >= PAGE_SIZE;
        xRefreshView.setLoadComplete(!hasMore);
        mAdapter.setData(dataSource);
        xRefreshView.enableEmptyView(dataSource.size() == 0);
    }

    @Override
    public void hasUnreadMessageCompleted(HasUnreadMessageEntity data) {
        mHeaderView.setData(data == null ? null : data.getData());
    }

    @Override
    public void followCompleted(BaseErrorEntity data) {
        // 已关注对方：对方也关注我时为互相关注(3)，否则为已关注(1)
        updateFollowType(true);
    }

    @Override
    public void cancelFollowCompleted(BaseErrorEntity data) {
        updateFollowType(false);
    }

    private void updateFollowType(boolean isFollow) {
        dismissLoadingDialog();
        if (mFocusPosition < 0 || mFocusPosition >= dataSource.size()) {
            return;
        }
        // 消息来自关注我的人，所以对方一定关注了我：关注后为互相关注，取消后为未关注
        dataSource.get(mFocusPosition).setFollowType(isFollow ? 3 : 2);
        mAdapter.notifyDataSetChanged();
        mFocusPosition = -1;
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
        if ("messageList".equals(reqType) && page > 1) {
            page--;
        }
        if (xRefreshView != null) {
            xRefreshView.stopRefresh(false);
            xRefreshView.stopLoadMore();
        }
        ToastUtils.showShortSafe(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMessageListPresenterImpl.onDestroy();
        mHasUnreadMessagePresenterImpl.onDestroy();
        mFollowPresenterImpl.onDestroy();
        mCancelFollowPresenterImpl.onDestroy();
    }
}

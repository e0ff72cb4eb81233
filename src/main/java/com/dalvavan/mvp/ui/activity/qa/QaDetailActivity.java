/*
 * Shows one post's details: a header view loads and displays the post, and a paged comment list
 * fills the RecyclerView below it. Pull-down refresh goes back to page 1, and pull-up loads the
 * next page while hasMore allows it. The header's detail callback stores the post in mData, and
 * the share, menu and reply actions do nothing until it arrives. Two bus subscriptions made in
 * initViews reload the header or the comment list when events are posted, and onDestroy cancels
 * them. The menu offers a "post" action or deletion depending on ownership and admin status, and a
 * confirmed delete closes the screen on success.
 */
package com.dalvavan.mvp.ui.activity.qa;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.customerView.QaDeletePopWindow;
import com.dalvavan.customerView.XRefreshViewFooter;
import com.dalvavan.customerView.XRefreshViewHeader;
import com.dalvavan.customerView.qaView.QaDetailHeader;
import com.dalvavan.event.CommentRefreshEvent;
import com.dalvavan.event.RefreshQaDetailEvent;
import com.dalvavan.event.ShowPostWindowEvent;
import com.dalvavan.mvp.entity.ButtonsEntity;
import com.dalvavan.mvp.entity.CommentListEntity;
import com.dalvavan.mvp.entity.QaEntity;
import com.dalvavan.mvp.interactor.impl.CommentListInteractorImpl;
import com.dalvavan.mvp.interactor.impl.DeleteQaInteractorImpl;
import com.dalvavan.mvp.presenter.impl.CommentListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.DeleteQaPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.adapter.CommentListAdapter;
import com.dalvavan.mvp.view.CommentListView;
import com.dalvavan.mvp.view.DeleteQaView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.HtmlUtils;
import com.dalvavan.utils.NetWorkConfigUtil;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.TmToast;
import com.dalvavan.utils.ToastUtils;
import com.umeng.UMShare;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 问答详情
 */
public class QaDetailActivity extends BaseActivity {

    /**
     * Comment rows asked for per request; a response with exactly this many rows is taken to mean
     * another page may exist (see setHasMore).
     */
    private static int PAGE_SIZE = 20;
    @BindView(R.id.midText)
    TextView mMidText;
    @BindView(R.id.rl_right)
    RelativeLayout mRightContainer;
    @BindView(R.id.ib_inner_right)
    ImageButton mMore;
    @BindView(R.id.ib_inner_right2)
    ImageButton mShare;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Account id of the post's author, filled in by the header's detail callback and passed to
     * ReplyActivity; it is null until the details load.
     */
    private String beAccountId;
    /**
     * Post id taken from the launching intent's "id" extra; the header request, comment paging,
     * reply and deletion all use it.
     */
    private String id;
    private CommentListAdapter mAdapter;
    private QaDetailHeader mHeaderView;
    /**
     * Rows shown by the adapter; page 1 replaces this list and later pages append to it.
     */
    private ArrayList<CommentListEntity.DataEntity.PostsCommentList.List> dataSource = new ArrayList<>();

    private Subscription mRefreshQaDetailEvent;
    private Subscription mRefreshComment;
    private QaDeletePopWindow menuWindow;
    /**
     * Loaded post details; null until QaDetailHeader reports them.
     */
    private QaEntity.DataEntity.List mData;

    @OnClick({R.id.back, R.id.ib_inner_right, R.id.ib_inner_right2, R.id.tv_go_reply})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ib_inner_right:
                // Share and the menu both read mData, so clicks before the details arrive are
                // ignored.
                if (null != mData)
                    showQaDeletePopWin();
                break;
            case R.id.ib_inner_right2:
                if (null != mData)
                    share();
                break;
            case R.id.tv_go_reply:
                goReply();
                break;
        }
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        // The id must be read before initRecycleView, because the header is built with it there.
        id = getIntent().getStringExtra("id");
        mRightContainer.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility((View) mRightContainer, View.VISIBLE);
        mShare.setVisibility(View.VISIBLE);
        mShare.setImageResource(R.drawable.icon_share);
        mMore.setVisibility(View.VISIBLE);
        mMore.setImageResource(R.drawable.ico_user_more);

        // initRecycleView creates mHeaderView, so it must run before the reply listener is set
        // below.
        initRecycleView();
        // When a RefreshQaDetailEvent is posted, the header reloads the post if it exists.
        mRefreshQaDetailEvent = RxBus.getInstance().toObservable(RefreshQaDetailEvent.class)
                .subscribe(new Action1<RefreshQaDetailEvent>() {
                    @Override
                    public void call(RefreshQaDetailEvent event) {
                        if (null != mHeaderView)
                            mHeaderView.getData();
                    }
                });
        // When a CommentRefreshEvent is posted, the comment list reloads from page 1.
        mRefreshComment = RxBus.getInstance().toObservable(CommentRefreshEvent.class)
                .subscribe(new Action1<CommentRefreshEvent>() {
                    @Override
                    public void call(CommentRefreshEvent event) {
                        initPage();
                        getData();
                    }
                });
        // This dialog is dismissed by hideProgress of the first comment request.
        showLoadingDialog();
        initPage();
        getData();
        mHeaderView.setReplyListener(new QaDetailHeader.OnReplyListener() {
            @Override
            public void onReply() {
                goReply();
            }

            @Override
            public void onError() {
                // If the header reports an error, the screen closes.
                finish();
            }
        });
    }

    /**
     * 跳转评论页
     */
    private void goReply() {
        // 详情未加载完成时不跳转
        if (null == mData)
            return;
        // This is reached only once mData is loaded, because the author's nickname comes from it.
        Intent intent = new Intent(QaDetailActivity.this, ReplyActivity.class);
        intent.putExtra("postsId", id);
        intent.putExtra("beAccountId", beAccountId);
        intent.putExtra("nickName", mData.getNickName());
        startActivity(intent);
    }

    @Override
    protected void initPage() {
        // page and hasMore are inherited from BaseActivity; this reset makes the next response
        // replace the list instead of appending to it.
        page = 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initRecycleView() {
        mAdapter = new CommentListAdapter(dataSource, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        // Pull-up loading stays enabled; onLoadMore checks hasMore to decide whether a request is
        // actually sent.
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        //设置下拉刷新view
        xRefreshView.setCustomHeaderView(new XRefreshViewHeader(this));
        // The header loads the post itself. When data arrives, its callback stores it, gives the
        // post id to the adapter and picks the title: type 1 shows the Q&A detail title and any
        // other type the dynamic detail title. A null result leaves all state unchanged.
        mHeaderView = new QaDetailHeader(this, id, new QaDetailHeader.OnDetailListener() {
            @Override
            public void onDetail(QaEntity.DataEntity.List data) {
                if (null != data) {
                    mData = data;
                    beAccountId = data.getAccountId();
                    mAdapter.setPostsId(data.getId());
                    if (data.getType() == 1)
                        mMidText.setText(R.string.qa_detail);
                    else
                        mMidText.setText(R.string.dynamic_detail);
                }
            }
        });
        mAdapter.setHeaderView(mHeaderView, recyclerView);
        mAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
        // This listener only calls the superclass methods and adds no behaviour.
        xRefreshView.setOnRecyclerViewScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                initPage();
                getData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // After a short page has cleared hasMore, pull-ups fetch nothing until a refresh
                // resets the paging.
                if (hasMore) {
                    nextPage();
                    getData();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the subscriptions stops later bus events from reaching this closed screen's
        // views.
        RxBus.cancelSubscription(mRefreshQaDetailEvent);
        RxBus.cancelSubscription(mRefreshComment);
    }

    /**
     * 获取列表
     */
    private void getData() {
        // Each call builds a new presenter and callback; the callback reads the page field when
        // the response arrives.
        CommentListPresenterImpl mCommentListPresenter = new CommentListPresenterImpl(new CommentListInteractorImpl());
        mCommentListPresenter.attachView(new CommentListView() {


            @Override
            public void getCommentListCompleted(CommentListEntity d) {
                // The header gets the total comment count. Page 1 replaces the rows and later
                // pages append, and the size of this page alone decides hasMore.
                if (null != d && null != d.getData()) {
                    mHeaderView.setCommentNumber(d.getData().getPostsCommentCount());
                    // 下拉刷新
                    if (page == 1) {
                        dataSource = d.getData().getPostsCommentList().getList();
                    } else {
                        dataSource.addAll(d.getData().getPostsCommentList().getList());
                    }
                    setHasMore(d.getData().getPostsCommentList().getList().size());
                    mAdapter.setData(dataSource);
                } else {
                    // Missing data ends paging; on page 1 the list is also emptied so old comments
                    // disappear.
                    setHasMore(0);
                    if (page == 1) {
                        dataSource = new ArrayList<CommentListEntity.DataEntity.PostsCommentList.List>();
                        mAdapter.setData(dataSource);
                    }
                }
                // Both stop calls run, so whichever gesture started the request is ended.
                xRefreshView.stopRefresh(true);
                xRefreshView.stopLoadMore();
            }

            @Override
            public void showProgress(String msg) {

            }

            @Override
            public void showErrorMsg(String que, String errorCode) {
                // A failed later page steps page back, so page again names the last page that
                // loaded. Example: loading page 3 fails, and page returns to 2. Page 1 is never
                // decremented.
                if (page > 1)
                    page--;
                xRefreshView.stopRefresh(false);
                xRefreshView.stopLoadMore();
                // The error code string itself is what the toast shows.
                ToastUtils.showShortSafe(errorCode);
            }

            @Override
            public void hideProgress(String msg) {
                dismissLoadingDialog();
            }
        });
        // Request body: pageNum is the current page, pageSize is 20, and postsId is this post.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pageNum", page);
        paramsMap.put("pageSize", PAGE_SIZE);
        paramsMap.put("postsId", id);
        mCommentListPresenter.getCommentList(createRequestBody(paramsMap));
    }

    private void setHasMore(int size) {
        // Example: 20 rows set hasMore and keep the footer loadable; 7 rows clear it and mark
        // loading complete. If the last page has exactly 20 rows, one more request returns 0 rows
        // and then ends paging.
        if (size == PAGE_SIZE) {
            hasMore = true;
            xRefreshView.setLoadComplete(false);
        } else {
            hasMore = false;
            xRefreshView.setLoadComplete(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qa_detail;
    }

    /**
     * 分享
     */
    private void share() {
        List<Double> typeList = new ArrayList<>();
        typeList.add(2d);
        typeList.add(3d);
        // The share link is the H5 page URL looked up by this code, with postsId and
        // navigatorEnv=app appended. The share text is the post content with the HTML stripped,
        // and the title is the current screen title.
        String url = NetWorkConfigUtil.getH5UrlByCode(3007);
        Map<String, Object> map = new HashMap<>();
        map.put("postsId", mData.getId());
        map.put("navigatorEnv", "app");
        url = AppUtils.appendParams(url, map);
        UMShare.shareboardWithCopy(this, HtmlUtils.getTextFromHtml(mData.getContent()), "", url, mMidText.getText().toString(), typeList, null);
    }

    /**
     * 显示PopupWindow
     */
    private void showQaDeletePopWin() {
        ArrayList<ButtonsEntity> buttons = new ArrayList<>();
        // Viewers other than the author get the "post" button, and admins or the author get
        // delete. So an author sees only delete, and a non-admin reader sees only "post".
        if (!mData.getAccountId().equals(AppUtils.getAccountId()))
            buttons.add(new ButtonsEntity("post", getString(R.string.content_post), ""));
        if (AppUtils.isAdmin() || mData.getAccountId().equals(AppUtils.getAccountId()))
            buttons.add(new ButtonsEntity("delete", getString(R.string.delete), ""));

        // The window is kept in menuWindow so the item click handler can dismiss it.
        menuWindow = new QaDeletePopWindow(QaDetailActivity.this, itemsOnClick, buttons);
        menuWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    //为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // The menu is closed and cleared before any action, even for a tap that matches no
            // case.
            if (null != menuWindow) {
                menuWindow.dismiss();
                menuWindow = null;
            }
            switch (v.getId()) {
                case R.id.btn_post:
                    // The post id and 1 are sent on the bus for whatever listens for
                    // ShowPostWindowEvent.
                    RxBus.getInstance().post(new ShowPostWindowEvent(mData.getId(), 1));
                    break;
                case R.id.btn_delete://删除
                    // Deletion needs confirmation; the negative button only closes the dialog.
                    new AlertDialog.Builder(QaDetailActivity.this)
                            .setTitle(getString(R.string.hint))
                            .setMessage(getString(R.string.confirm_delete_now))
                            .setCancelable(true)
                            .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    VdsAgent.onClick(this, dialog, which);
                                    // mData is checked again when the dialog is confirmed.
                                    if (null != mData) {
                                        deleteQa();
                                    }
                                }
                            })
                            .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    VdsAgent.onClick(this, dialog, which);

                                }
                            }).show();

                    break;
            }

        }
    };

    /**
     * 删除问答
     */
    private void deleteQa() {
        // This dialog is dismissed in hideProgress.
        showLoadingDialog();
        DeleteQaPresenterImpl mPresent = new DeleteQaPresenterImpl(new DeleteQaInteractorImpl());
        mPresent.attachView(new DeleteQaView() {
            @Override
            public void deleteQaCompleted(BaseErrorEntity d) {
                // On success the screen shows a toast and closes; a failure shows nothing to the
                // user.
                TmToast.showSuccess(QaDetailActivity.this, getString(R.string.delete_success));
                finish();
            }

            @Override
            public void showProgress(String msg) {

            }

            @Override
            public void showErrorMsg(String que, String errorCode) {

            }

            @Override
            public void hideProgress(String msg) {
                dismissLoadingDialog();
            }
        });
        mPresent.beforeRequest();
        Map<String, Object> map = new HashMap<>();
        map.put("postsId", mData.getId());
        mPresent.deleteQa(createRequestBody(map));
    }


}

/*
 * Full-screen popup that shows one comment above a paged list of its replies. The constructor
 * builds the views, attaches itself as the ReplyListView of a ReplyListPresenterImpl and requests
 * page 1 at once. Pull-down resets page to 1 and load-more increments it; both call getData, and
 * the result returns through getReplyListCompleted or showErrorMsg. Those callbacks share page,
 * hasMore and dataSource. showAtLocation dims the activity window, and the dismiss listener
 * restores it and ends the presenter.
 */
package com.dalvavan.customerView;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.mvp.entity.CommentListEntity;
import com.dalvavan.mvp.entity.ReplyListEntity;
import com.dalvavan.mvp.interactor.impl.ReplyListInteractorImpl;
import com.dalvavan.mvp.presenter.impl.ReplyListPresenterImpl;
import com.dalvavan.mvp.ui.adapter.ReplyListAdapter;
import com.dalvavan.mvp.view.ReplyListView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.HtmlUtils;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Bottom sheet with every reply under one comment, fetched page by page; the comment is shown
 * above the list.
 */
public class QaReplyDetailWindow extends PopupWindow implements ReplyListView {

    /**
     * Sent as pageSize with each request; a reply page of exactly this length is taken to mean
     * more may follow.
     */
    private static final int PAGE_SIZE = 20;

    private View mMenuView;
    private Activity context;
    private XRefreshView xRefreshView;
    private ReplyListAdapter mAdapter;
    private ReplyListPresenterImpl mPresenter;
    /**
     * A single list is handed to the adapter. Each page is appended to it, and it is cleared when
     * page 1 arrives.
     */
    private ArrayList<CommentListEntity.DataEntity.PostsCommentList.List.ReplyList> dataSource = new ArrayList<>();
    private CommentListEntity.DataEntity.PostsCommentList.List comment;
    private String postsId;
    /**
     * 1-based number of the page last requested; showErrorMsg steps it back after a failed
     * load-more.
     */
    private int page = 1;
    private boolean hasMore = true;

    public QaReplyDetailWindow(Activity context, CommentListEntity.DataEntity.PostsCommentList.List comment, String postsId) {
        super(context);
        this.context = context;
        this.comment = comment;
        this.postsId = postsId;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_reply_detail, null);

        TextView mComment = mMenuView.findViewById(R.id.tv_comment);
        // comment may be null; the header text then stays as inflated, and no parent id is given
        // to the adapter.
        if (comment != null) {
            // The nick name and the content are joined with a full-width colon before
            // HtmlUtils.getTextFromHtml turns the string into display text.
            mComment.setText(HtmlUtils.getTextFromHtml(comment.getNickName() + "：" + comment.getContent()));
        }
        mMenuView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });

        RecyclerView recyclerView = mMenuView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new ReplyListAdapter(dataSource, context);
        mAdapter.setPostsId(postsId);
        if (comment != null) {
            mAdapter.setParentId(comment.getId());
        }
        recyclerView.setAdapter(mAdapter);

        xRefreshView = mMenuView.findViewById(R.id.xrefreshview);
        xRefreshView.setPinnedTime(0);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setPullLoadEnable(true);
        // Both pull-to-refresh and automatic load-more are enabled; the load-more footer is
        // supplied through the adapter rather than set on the XRefreshView.
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setHideFooterWhenComplete(true);
        xRefreshView.setCustomHeaderView(new XRefreshViewHeader(context));
        mAdapter.setCustomLoadMoreView(new XRefreshViewFooter(context));
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Once hasMore is false, load-more sends nothing, so no page past the last one is
                // requested.
                if (hasMore) {
                    page++;
                    getData();
                }
            }
        });

        // The presenter must exist and be attached before the first getData, because getData calls
        // it and the results come back to this view.
        mPresenter = new ReplyListPresenterImpl(new ReplyListInteractorImpl());
        mPresenter.attachView(this);
        getData();

        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.headerTakerStyle);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A release counts as outside when its y is above pop_layout's top within the
                // full-screen root: with a top of 400 px, ACTION_UP at y 250 dismisses. Returning
                // true consumes every touch that reaches the root.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                if (event.getAction() == MotionEvent.ACTION_UP && event.getY() < height) {
                    dismiss();
                }
                return true;
            }
        });
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, whether by the close button, an outside tap or the back
                // key, so the dim is always undone and the presenter always ends.
                restoreWindow();
                mPresenter.onDestroy();
            }
        });
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("postsId", postsId);
        // With no comment, an empty commentId is sent.
        map.put("commentId", comment != null ? comment.getId() : "");
        map.put("pageNo", page);
        map.put("pageSize", PAGE_SIZE);
        mPresenter.getReplyList(AppUtils.createRequestBody(map));
    }

    @Override
    public void getReplyListCompleted(ReplyListEntity data) {
        // list stays null when the response or its data is null; a page-1 response like that still
        // clears dataSource, so the list shows empty.
        ArrayList<CommentListEntity.DataEntity.PostsCommentList.List.ReplyList> list = null;
        if (data != null && data.getData() != null) {
            list = data.getData().getList();
        }
        if (page == 1) {
            dataSource.clear();
        }
        if (list != null) {
            dataSource.addAll(list);
        }
        mAdapter.setData(dataSource);
        // With PAGE_SIZE 20, a page of 20 keeps load-more on, while 13 items or a null list ends
        // it, and setLoadComplete(true) then marks the end.
        hasMore = list != null && list.size() == PAGE_SIZE;
        xRefreshView.setLoadComplete(!hasMore);
        xRefreshView.stopRefresh(true);
        xRefreshView.stopLoadMore();
    }

    @Override
    public void showProgress(String reqType) {
    }

    @Override
    public void hideProgress(String reqType) {
        // Stops both the refresh indicator and the load-more indicator, whichever request has
        // finished.
        xRefreshView.stopRefresh(true);
        xRefreshView.stopLoadMore();
    }

    @Override
    public void showErrorMsg(String reqType, String msg) {
        // A failed load-more steps page back: if page 3 fails, page returns to 2, so the next
        // load-more asks for page 3 again. Page 1 stays at 1.
        if (page > 1) {
            page--;
        }
        ToastUtils.showShortSafe(msg);
    }

    /**
     * Sets the activity window's alpha to 0.4 and adds FLAG_DIM_BEHIND; restoreWindow undoes both
     * on the same window attributes, so the two calls must stay paired.
     */
    private void preShow() {
        Window window = context.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 0.4f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
    }

    private void restoreWindow() {
        Window window = context.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1f;
        window.setAttributes(params);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dimming comes first so it is in place as the sheet appears; the same arguments are then
        // passed to VdsAgent.
        preShow();
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation((PopupWindow) this, parent, gravity, x, y);
    }
}

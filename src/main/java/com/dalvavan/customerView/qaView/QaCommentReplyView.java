/*
 * Renders the replies under one comment as a list that does not scroll on its own, with an
 * optional "see more" row that opens a reply detail window. setDataSource stores the comment and
 * posts id that the click handler later passes on, so it must be called before any click. It also
 * passes the parent comment id and the posts id to the adapter on every call.
 */
package com.dalvavan.customerView.qaView;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.customerView.QaReplyDetailWindow;
import com.dalvavan.mvp.entity.CommentListEntity;
import com.dalvavan.mvp.ui.adapter.ReplyListAdapter;

import java.util.ArrayList;

public class QaCommentReplyView extends LinearLayout {

    @BindView(R.id.recycler_view)
    RecyclerView mRecycle;
    @BindView(R.id.ll_see_more_container)
    LinearLayout mSeeMoreContainer;
    @BindView(R.id.tv_see_more)
    TextView mSeeMoreText;
    /**
     * Starts empty and is replaced by the caller's list whenever setDataSource receives replies.
     */
    private ArrayList<CommentListEntity.DataEntity.PostsCommentList.List.ReplyList> dataSource = new ArrayList<>();
    private ReplyListAdapter mAdapter;
    private Context context;
    private CommentListEntity.DataEntity.PostsCommentList.List mComment;
    private String postsId;

    @OnClick({R.id.ll_see_more_container})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The window gets the stored comment and posts id, so this relies on setDataSource having
        // run; it is anchored to the list and shown at the bottom, centred horizontally.
        if (view.getId() == R.id.ll_see_more_container) {
            QaReplyDetailWindow detailWindow = new QaReplyDetailWindow((Activity) context, mComment, postsId);
            detailWindow.showAtLocation(mRecycle, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    public QaCommentReplyView(Context context) {
        this(context, null);
    }

    public QaCommentReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_qa_comment_reply_list, this);
        this.context = context;
        ButterKnife.bind(this);
        initRecycleView();
    }

    private void initRecycleView() {
        mAdapter = new ReplyListAdapter(dataSource, context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mRecycle.setLayoutManager(layoutManager);
        mRecycle.setHasFixedSize(true);
        // Turning off nested scrolling lets the list move with its enclosing scroll container.
        mRecycle.setNestedScrollingEnabled(false);
        mRecycle.setAdapter(mAdapter);
    }

    /**
     * Resets both this view and the see-more row to GONE, then shows them as the inputs allow;
     * comment must not be null, because its id is read first.
     */
    public void setDataSource(String postsId, CommentListEntity.DataEntity.PostsCommentList.List comment, ArrayList<CommentListEntity.DataEntity.PostsCommentList.List.ReplyList> data, int totalNum, boolean showMoreReplyBtn) {
        mSeeMoreContainer.setVisibility(GONE);
        VdsAgent.onSetViewVisibility((View) mSeeMoreContainer, GONE);
        mAdapter.setParentId(comment.getId());
        mAdapter.setPostsId(postsId);
        this.setVisibility(GONE);
        VdsAgent.onSetViewVisibility((View) this, GONE);
        mComment = comment;
        // For example, two replies with totalNum 5 and showMoreReplyBtn true show the list and a
        // see-more row formatted with 5. totalNum 2 shows the list only, and a null or empty list
        // keeps the whole view GONE.
        if (data != null && data.size() > 0) {
            this.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility((View) this, VISIBLE);
            dataSource = data;
            mAdapter.setData(dataSource);
            if (totalNum > 2) {
                mSeeMoreContainer.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility((View) mSeeMoreContainer, VISIBLE);
                mSeeMoreText.setText(String.format(context.getString(R.string.see_more_reply_number), totalNum));
            }
        }
        // The flag overrides the count and hides the row even when totalNum is above 2.
        if (!showMoreReplyBtn) {
            mSeeMoreContainer.setVisibility(GONE);
            VdsAgent.onSetViewVisibility((View) mSeeMoreContainer, GONE);
        }
        this.postsId = postsId;

    }

}

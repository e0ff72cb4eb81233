/*
 * Binds each reply under a comment to a cell_reply_list row: avatar, one badge, name, author tag,
 * text with clickable @-mentions, the first picture, time, thumbs-up state and count, and the
 * replied-to nickname. Taps on a row open the user home, image gallery or reply screens, toggle a
 * thumbs-up through a presenter built per tap, or open a bottom pop window whose buttons depend on
 * whether the viewer wrote the reply or is an admin. The pop window and its shared click handler
 * find their reply through mPosition, which is set when the more icon is tapped. Deletion and the
 * post action are announced on RxBus; dataSource itself is not changed by them. One loading dialog
 * is shown before each request and released when the presenter calls hideProgress.
 */
package com.dalvavan.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.customerView.CustomerLinkMovementMethod;
import com.dalvavan.customerView.QaDeletePopWindow;
import com.dalvavan.customerView.avatar.AvatarView;
import com.dalvavan.event.CommentRefreshEvent;
import com.dalvavan.event.ShowPostWindowEvent;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.ButtonsEntity;
import com.dalvavan.mvp.entity.CommentListEntity;
import com.dalvavan.mvp.interactor.impl.DeleteQaInteractorImpl;
import com.dalvavan.mvp.interactor.impl.ThumbsUpInteractorImpl;
import com.dalvavan.mvp.presenter.impl.DeleteQaPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ThumbsUpPresenterImpl;
import com.dalvavan.mvp.ui.activity.mine.ImageGalleryActivity;
import com.dalvavan.mvp.ui.activity.mine.UserHomeActivity;
import com.dalvavan.mvp.ui.activity.qa.ReplyActivity;
import com.dalvavan.mvp.view.DeleteQaView;
import com.dalvavan.mvp.view.ThumbsUpView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DateUtils;
import com.dalvavan.utils.DialogUtils;
import com.dalvavan.utils.HtmlUtils;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.TextClick;
import com.dalvavan.utils.TmToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReplyListAdapter extends BaseRecyclerAdapter<ReplyListAdapter.ViewHolder> {

    /**
     * Replies in display order; replaced as a whole by setData, while single items are changed in
     * place when a thumbs-up request succeeds.
     */
    private List<CommentListEntity.DataEntity.PostsCommentList.List.ReplyList> dataSource;
    private Context mContext;
    private OnItemClickListener mListener;
    private OnItemClickListener mFocusListener;
    /**
     * postsId and parentId are only read when the reply icon is tapped, where they are passed to
     * ReplyActivity, so they need to be set before rows are used.
     */
    private String postsId;
    private String parentId;
    /**
     * Pop window currently open for the more icon; itemsOnClick dismisses it and clears the field
     * before acting on the tapped button.
     */
    private QaDeletePopWindow menuWindow;
    /**
     * Index into dataSource of the row whose more icon was tapped last; showQaDeletePopWin and
     * both button handlers read it to find their reply.
     */
    private int mPosition = 0;
    /**
     * 加载弹窗
     */
    public DialogUtils mLoadDialog;

    /**
     * Keeps the given list reference itself, with no copy, and the context, which later code casts
     * to Activity for the dialog, the pop window and its anchor.
     */
    public ReplyListAdapter(List<CommentListEntity.DataEntity.PostsCommentList.List.ReplyList> dataSource, Context context) {
        this.dataSource = dataSource;
        this.mContext = context;
    }

    /**
     * Besides storing the id, rebinds every row through notifyDataSetChanged.
     */
    public void setPostsId(String postsId) {
        this.postsId = postsId;
        notifyDataSetChanged();
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setOnItemFocusClickListener(OnItemClickListener listener) {
        mFocusListener = listener;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Inflates the reply row and passes isItem true so the holder looks up all its child
        // views.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_reply_list, parent, false);
        return new ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        // Final so the click listeners created below keep referring to this row's reply.
        final CommentListEntity.DataEntity.PostsCommentList.List.ReplyList data = dataSource.get(position);
        holder.mHeader.setData(data.getNickName(), data.getFileUrl(), 22);
        // At most one badge is shown, chosen in this order: identify label, principal label,
        // membership label; e.g. a reply with both principal and membership set to 1 gets
        // ico_star_big.
        if (data.getIdentifyLabel() == 1) {
            holder.mOutTeacher.setVisibility(View.VISIBLE);
            holder.mOutTeacher.setImageResource(R.drawable.ico_teacher);
        } else if (data.getPrincipalLabel() == 1) {
            holder.mOutTeacher.setVisibility(View.VISIBLE);
            holder.mOutTeacher.setImageResource(R.drawable.ico_star_big);
        } else if (data.getMemberShipLabel() == 1) {
            holder.mOutTeacher.setVisibility(View.VISIBLE);
            holder.mOutTeacher.setImageResource(R.drawable.ico_vip);
        } else {
            holder.mOutTeacher.setVisibility(View.GONE);
        }

        holder.mName.setText(data.getNickName());

        // Each visibility change here and below is followed by the matching VdsAgent call with the
        // same view and state.
        if (data.getIsAuthor() == 1) {
            holder.mAuthor.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mAuthor, View.VISIBLE);
        } else {
            holder.mAuthor.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mAuthor, View.GONE);
        }

        // 使用工具类解析到相应的值并显示
        holder.mContent.setText(getQaRichText(HtmlUtils.getTextFromHtml(data.getContent()), data));
        // Without a link movement method the clickable spans built by getQaRichText would not
        // receive taps.
        holder.mContent.setMovementMethod(CustomerLinkMovementMethod.getInstance());

        // Only the first picture URL is previewed even when the list holds several; a null or
        // empty list hides the preview, which also means its click listener below only fires when
        // a first URL exists.
        if (data.getPictureUrlList() != null && data.getPictureUrlList().size() > 0) {
            holder.mImagePreview.setVisibility(View.VISIBLE);
            holder.mImagePreview.setImageURI(data.getPictureUrlList().get(0));
        } else {
            holder.mImagePreview.setVisibility(View.GONE);
        }

        // The creation time is formatted by DateUtils.getQaTime, which also gets the context.
        holder.mTime.setText(DateUtils.getQaTime(data.getCreateTime(), mContext));

        // 头像点击跳转
        holder.mHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                goToUser(data.getAccountId());
            }
        });

        // 图片点击查看原图
        holder.mImagePreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The gallery receives a one-item list holding the same first URL and starts at
                // position 0.
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add(data.getPictureUrlList().get(0));
                Intent intent = new Intent(mContext, ImageGalleryActivity.class);
                intent.putExtra("images", arrayList);
                intent.putExtra("position", 0);
                mContext.startActivity(intent);
            }
        });

        // 点赞状态判断
        if (data.getIsThumbsUp() == 1) {
            holder.mCommentThumbImg.setSelected(true);
        } else {
            holder.mCommentThumbImg.setSelected(false);
        }

        // 点赞数
        if (data.getThumbsUpQuantity() > 0) {
            holder.mCommentThumbNumber.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mCommentThumbNumber, View.VISIBLE);
            holder.mCommentThumbNumber.setText("" + data.getThumbsUpQuantity());
        } else {
            holder.mCommentThumbNumber.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mCommentThumbNumber, View.GONE);
        }

        // 回复
        if (!TextUtils.isEmpty(data.getReplyNickName())) {
            holder.mReplyHint.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mReplyHint, View.VISIBLE);
            holder.mReplyName.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mReplyName, View.VISIBLE);
            holder.mReplyName.setText(data.getReplyNickName());
        } else {
            holder.mReplyHint.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mReplyHint, View.GONE);
            holder.mReplyName.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mReplyName, View.GONE);
        }

        holder.mCommentReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Opens the reply screen aimed at this reply: its id as beCommentId, its author's
                // account id as both beAccountId and replyAccountId, its nickname, plus the
                // adapter-wide postsId and parentId.
                Intent intent = new Intent(mContext, ReplyActivity.class);
                intent.putExtra("postsId", postsId);
                intent.putExtra("parentId", parentId);
                intent.putExtra("beCommentId", data.getId());
                intent.putExtra("beAccountId", data.getAccountId());
                intent.putExtra("replyAccountId", data.getAccountId());
                intent.putExtra("nickName", data.getNickName());
                mContext.startActivity(intent);
            }
        });

        // 点赞取消赞
        holder.mCommentThumbContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                thumb(data);
            }
        });

        // 更多操作弹窗
        holder.mCommentMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Records the position this row was bound at, which showQaDeletePopWin then uses
                // to pick the reply.
                mPosition = position;
                showQaDeletePopWin();
            }
        });
    }

    /**
     * Swaps in the new list reference and redraws every row.
     */
    public void setData(List<CommentListEntity.DataEntity.PostsCommentList.List.ReplyList> data) {
        dataSource = data;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    /**
     * Holds the child views of cell_reply_list; when built with isItem false, none are looked up
     * and every field stays null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout mContainer;
        AvatarView mHeader;
        ImageView mOutTeacher;
        TextView mName;
        TextView mAuthor;
        TextView mContent;
        SimpleDraweeView mImagePreview;
        TextView mTime;
        ImageView mCommentMore;
        ImageView mCommentReply;
        LinearLayout mCommentThumbContainer;
        ImageView mCommentThumbImg;
        TextView mCommentThumbNumber;
        TextView mReplyHint;
        TextView mReplyName;

        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mContainer = itemView.findViewById(R.id.ll_container);
                mHeader = itemView.findViewById(R.id.iv_out_header);
                mOutTeacher = itemView.findViewById(R.id.iv_out_teacher);
                mName = itemView.findViewById(R.id.tv_name);
                mAuthor = itemView.findViewById(R.id.tv_author);
                mContent = itemView.findViewById(R.id.tv_content);
                mImagePreview = itemView.findViewById(R.id.iv_single_img);
                mTime = itemView.findViewById(R.id.tv_time);
                mCommentMore = itemView.findViewById(R.id.iv_comment_more);
                mCommentReply = itemView.findViewById(R.id.iv_comment_reply);
                mCommentThumbImg = itemView.findViewById(R.id.iv_comment_thumb);
                mCommentThumbContainer = itemView.findViewById(R.id.ll_thumb_container);
                mCommentThumbNumber = itemView.findViewById(R.id.tv_thumb_number);
                mReplyHint = itemView.findViewById(R.id.tv_reply_hint);
                mReplyName = itemView.findViewById(R.id.tv_reply_name);
            }
        }
    }

    private SpannableString getQaRichText(String qaContent, CommentListEntity.DataEntity.PostsCommentList.List.ReplyList data) {
        SpannableString spannableString = new SpannableString(qaContent);

        try {
            if (data.getStarAtList() != null && data.getStarAtList().size() > 0) {
                for (int i = 0; i < data.getStarAtList().size(); i++) {
                    final String beName = "@" + data.getStarAtList().get(i).getBeName();
                    final String account = data.getStarAtList().get(i).getBeAccountId();
                    int index = qaContent.indexOf(beName);

                    while (index > -1) {
                        int end = index + beName.length();
                        //设置艾特颜色并相应点击事件跳转详情
                        spannableString.setSpan(
                                new TextClick(mContext, R.color.colorPrimaryDark, false) {
                                    @Override
                                    public void onClick(View widget) {
                                        VdsAgent.onClick(this, widget);
                                        goToUser(account);
                                    }
                                },
                                index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Restarting the search at end keeps matches of the same name from
                        // overlapping.
                        index = qaContent.indexOf(beName, end);
                    }
                }
            }
        } catch (Exception e) {
            Log.i("getQaRichText", "e:" + e.getMessage());
        }

        return spannableString;
    }

    /**
     * Sends a thumbs-up toggle for this reply with its author's account id and its id; the same
     * thumbsUp call is made whether adding or removing. Local state flips only when the completed
     * result is non-null.
     */
    private void thumb(final CommentListEntity.DataEntity.PostsCommentList.List.ReplyList data) {
        showLoadingDialog(mContext);
        // A new presenter and view are built per tap, so each request's callbacks stay bound to
        // this reply's data.
        ThumbsUpPresenterImpl mPresenter = new ThumbsUpPresenterImpl(new ThumbsUpInteractorImpl());
        mPresenter.attachView(new ThumbsUpView() {

            @Override
            public void thumbsUpCompleted(BaseErrorEntity baseErrorEntity) {
                if (baseErrorEntity != null) {
                    // Flips the flag and moves the count one step the other way, floored at 0: a
                    // liked reply with count 1 becomes unliked with 0, an unliked one with 5
                    // becomes liked with 6.
                    int isThumbsUp = data.getIsThumbsUp() == 1 ? 0 : 1;
                    int thumbsUpQuantity = data.getThumbsUpQuantity();
                    if (data.getIsThumbsUp() == 1) {
                        thumbsUpQuantity--;
                    } else {
                        thumbsUpQuantity++;
                    }

                    if (thumbsUpQuantity < 0) {
                        thumbsUpQuantity = 0;
                    }
                    data.setThumbsUpQuantity(thumbsUpQuantity);
                    data.setIsThumbsUp(isThumbsUp);
                    // Redraws every row so the icon's selected state and the count show the new
                    // values.
                    notifyDataSetChanged();
                }
            }

            @Override
            public void showProgress(String requestType) {

            }

            @Override
            public void showErrorMsg(String requestType, String errorMsg) {

            }

            @Override
            public void hideProgress(String requestType) {
                // The loading dialog opened at the start of thumb is released when the presenter
                // reports the request has ended.
                dismissLoadingDialog(mContext);
            }
        });

        HashMap<String, Object> map = new HashMap<>();
        map.put("beAccountId", data.getAccountId());
        map.put("postsCommentId", data.getId());
        mPresenter.thumbsUp(AppUtils.createRequestBody(map));
    }

    /**
     * Opens UserHomeActivity for the given account; shared by avatar taps and @-mention spans.
     */
    private void goToUser(String accountId) {
        Intent intent = new Intent(mContext, UserHomeActivity.class);
        intent.putExtra("accountId", accountId);
        mContext.startActivity(intent);
    }

    /**
     * Reuses the dialog while one is held, so requests started before a dismiss share it; after
     * dismissLoadingDialog clears the field, the next call creates a new one.
     */
    public void showLoadingDialog(Context context) {
        if (mLoadDialog == null) {
            mLoadDialog = DialogUtils.create(context);
        }
        mLoadDialog.showLoadingDialog();
    }

    /**
     * Casts context to Activity; the dialog is dismissed only while that activity is not
     * destroyed, but the reference is dropped in both cases.
     */
    public void dismissLoadingDialog(Context context) {
        if (mLoadDialog != null) {
            if (!((Activity) context).isDestroyed()) {
                mLoadDialog.dismiss();
            }
            mLoadDialog = null;
        }
    }

    /**
     * Deletes the comment with the given id through a new presenter; on completion it shows a
     * success toast and posts CommentRefreshEvent so listeners can reload, since dataSource is
     * left unchanged here.
     */
    private void deleteQa(String id) {
        showLoadingDialog(mContext);

        DeleteQaPresenterImpl presenter = new DeleteQaPresenterImpl(new DeleteQaInteractorImpl());
        presenter.attachView(new DeleteQaView() {
            @Override
            public void deleteQaCompleted(BaseErrorEntity d) {
                TmToast.showSuccess(mContext, mContext.getString(R.string.delete_success));
                RxBus.getInstance().post(new CommentRefreshEvent());
            }

            @Override
            public void showProgress(String requestType) {

            }

            @Override
            public void showErrorMsg(String requestType, String errorMsg) {

            }

            @Override
            public void hideProgress(String requestType) {
                dismissLoadingDialog(mContext);
            }
        });

        presenter.beforeRequest();

        HashMap<String, Object> map = new HashMap<>();
        map.put("postsCommentId", id);
        presenter.deleteComment(AppUtils.createRequestBody(map));
    }

    /**
     * Picks buttons for the reply at mPosition: "post" only for replies by another account,
     * "delete" for the viewer's own replies or for admins. An admin on someone else's reply sees
     * both; a regular user on their own reply sees only delete; a regular user on another's reply
     * sees only post.
     */
    private void showQaDeletePopWin() {
        ArrayList<ButtonsEntity> buttonsEntityList = new ArrayList<>();
        if (!dataSource.get(mPosition).getAccountId().equals(AppUtils.getAccountId())) {
            buttonsEntityList.add(new ButtonsEntity("post", mContext.getString(R.string.content_post), ""));
        }
        if (AppUtils.isAdmin() || dataSource.get(mPosition).getAccountId().equals(AppUtils.getAccountId())) {
            buttonsEntityList.add(new ButtonsEntity("delete", mContext.getString(R.string.delete), ""));
        }
        // Requires mContext to be an Activity; a new window is created on each call and shown at
        // the bottom center of the activity's decor view.
        menuWindow = new QaDeletePopWindow((Activity) mContext, itemsOnClick, buttonsEntityList);
        menuWindow.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Shared by every pop window: closes the open one first, then acts on the tapped button id,
     * with delete asking for confirmation before calling deleteQa.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if (menuWindow != null) {
                menuWindow.dismiss();
                menuWindow = null;
            }
            switch (v.getId()) {
                case R.id.btn_delete:
                    new AlertDialog.Builder(mContext)
                            .setTitle(mContext.getString(R.string.hint))
                            .setMessage(mContext.getString(R.string.confirm_delete_now))
                            .setCancelable(true)
                            .setPositiveButton(mContext.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                    VdsAgent.onClick(this, dialog, whichButton);
                                    // mPosition is read when confirm is tapped, so it refers to
                                    // the row whose more icon was tapped last.
                                    deleteQa(dataSource.get(mPosition).getId());
                                }
                            })
                            .setNegativeButton(mContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    VdsAgent.onClick(this, dialog, whichButton);
                                }
                            }).show();
                    break;
                case R.id.btn_post:
                    // Sends the reply's id and the value 2 in a ShowPostWindowEvent; the list is
                    // not changed here.
                    RxBus.getInstance().post(new ShowPostWindowEvent(dataSource.get(mPosition).getId(), 2));
                    break;
                default:
                    break;
            }
        }
    };

}

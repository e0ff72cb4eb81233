/*
 * Renders the comments of one post in a RecyclerView and handles the actions on each row.
 * onBindViewHolder fills a row from one entry: avatar, badge, author flags, HTML-stripped text
 * with tappable @mentions, the first picture, time, thumbs-up state and the nested reply block.
 * Taps open the user, gallery or reply screens. A thumbs-up goes through a presenter and then
 * flips the entry's fields locally. The more button records the row in mPosition and opens a popup
 * whose post or delete choices later read the entry at that index. Both network actions share one
 * lazily created loading dialog.
 */
package com.dalvavan.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.dalvavan.customerView.qaView.QaCommentReplyView;
import com.dalvavan.event.CommentDialogDismissEvent;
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

/**
 * Rows come from the refresh library's BaseRecyclerAdapter, which passes an isItem flag to the
 * create and bind callbacks.
 */
public class CommentListAdapter extends BaseRecyclerAdapter<CommentListAdapter.ViewHolder> {
    private Context mContext;
    private OnItemClickListener mListener;
    private OnItemClickListener mFocusListener;
    /**
     * Null until setPostsId is called; it is read at bind time for each reply block and again at
     * click time for the reply screen.
     */
    private String postsId;
    /**
     * One loading dialog is shared by the thumbs-up and delete requests. It is created on first
     * show and set back to null on dismiss.
     */
    public DialogUtils mLoadDialog;
    private QaDeletePopWindow menuWindow;
    /**
     * Indexed directly by adapter position and by mPosition, so it must be non-null before the
     * first count or bind.
     */
    private List<CommentListEntity.DataEntity.PostsCommentList.List> dataSource;
    private boolean showMoreReply = true;
    /**
     * Row index saved when a more button is tapped. The popup and the confirm dialog read
     * dataSource at this index later, whatever entry sits there by then.
     */
    private int mPosition = 0;

    /**
     * Defaults showMoreReply to true.
     */
    public CommentListAdapter(List<CommentListEntity.DataEntity.PostsCommentList.List> dataSource, Context mContext) {
        this(dataSource, mContext, true);
    }

    public CommentListAdapter(List<CommentListEntity.DataEntity.PostsCommentList.List> dataSource, Context mContext, boolean showMoreReply) {
        this.dataSource = dataSource;
        this.mContext = mContext;
        this.showMoreReply = showMoreReply;
    }

    /**
     * Rebinds every row so each reply block is handed the new post id.
     */
    public void setPostsId(String postsId) {
        this.postsId = postsId;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public void setOnItemFocusClickListener(OnItemClickListener listener) {
        this.mFocusListener = listener;
    }

    /**
     * Views that reach the adapter this way get a holder built with isItem false, so none of the
     * row fields are looked up and all stay null.
     */
    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    /**
     * The layout is inflated without attaching it to the parent, and the holder is always built as
     * an item, whatever isItem says.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType, boolean isItem) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_comment_list, viewGroup, false);
        return new ViewHolder(view, true);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mContainer;
        AvatarView mHeader;
        ImageView mOutTeacher;
        TextView mName;
        TextView mAuthor;
        TextView mContent;
        ImageView mCommentReply;
        SimpleDraweeView mImagePreview;
        ImageView mCommentMore;
        LinearLayout mCommentThumbContainer;
        ImageView mCommentThumbImg;
        TextView mCommentThumbNumber;
        TextView mTime;
        TextView mAuthorReply;
        QaCommentReplyView mReplyView;

        /**
         * Child views are looked up only for item holders. A non-item holder would throw on the
         * first field access in onBindViewHolder.
         */
        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mContainer = itemView.findViewById(R.id.ll_container);
                mHeader = (AvatarView) itemView.findViewById(R.id.iv_out_header);
                mOutTeacher = (ImageView) itemView.findViewById(R.id.iv_out_teacher);
                mName = (TextView) itemView.findViewById(R.id.tv_name);
                mAuthor = (TextView) itemView.findViewById(R.id.tv_author);
                mContent = (TextView) itemView.findViewById(R.id.tv_content);
                mImagePreview = (SimpleDraweeView) itemView.findViewById(R.id.iv_single_img);
                mTime = (TextView) itemView.findViewById(R.id.tv_time);
                mAuthorReply = (TextView) itemView.findViewById(R.id.tv_author_reply);
                mCommentMore = itemView.findViewById(R.id.iv_comment_more);
                mCommentReply = (ImageView) itemView.findViewById(R.id.iv_comment_reply);
                mCommentThumbImg = itemView.findViewById(R.id.iv_comment_thumb);
                mCommentThumbContainer = (LinearLayout) itemView.findViewById(R.id.ll_thumb_container);
                mCommentThumbNumber = (TextView) itemView.findViewById(R.id.tv_thumb_number);
                mReplyView = itemView.findViewById(R.id.qa_reply_view);
            }
        }
    }

    /**
     * Every branch sets both the visible and the gone state, because recycled holders keep
     * whatever the previous entry left on them.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        final CommentListEntity.DataEntity.PostsCommentList.List data = dataSource.get(position);

        holder.mHeader.setData(data.getNickName(), data.getFileUrl(), 22);
        // Only one badge is shown, checked in this order: identify, then principal, then
        // membership. For example, an entry with principalLabel 1 and memberShipLabel 1 shows the
        // star icon.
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

        if (data.getIsAuthor() == 1) {
            holder.mAuthor.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility((View) holder.mAuthor, View.VISIBLE);
        } else {
            holder.mAuthor.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility((View) holder.mAuthor, View.GONE);
        }
        // HTML is reduced to plain text first, so the mention offsets found in getQaRichText match
        // the characters actually displayed.
        String qName = HtmlUtils.getTextFromHtml(data.getContent());
        holder.mContent.setText(getQaRichText(qName, data));
        // Without a movement method the ClickableSpans set on the text would not receive taps.
        holder.mContent.setMovementMethod(CustomerLinkMovementMethod.getInstance());

        // Only the first picture is previewed, and the preview is hidden when the list is null or
        // empty.
        if ((data.getPictureUrlList() != null) && (data.getPictureUrlList().size() > 0)) {
            holder.mImagePreview.setVisibility(View.VISIBLE);
            holder.mImagePreview.setImageURI(data.getPictureUrlList().get(0));
        } else {
            holder.mImagePreview.setVisibility(View.GONE);
        }
        holder.mTime.setText(DateUtils.getQaTime(data.getCreateTime(), mContext));

        if (data.getIsAuthorReply() == 1) {
            holder.mAuthorReply.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility((View) holder.mAuthorReply, View.VISIBLE);
        } else {
            holder.mAuthorReply.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility((View) holder.mAuthorReply, View.GONE);
        }

        holder.mHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                goToUser(data.getAccountId());
            }
        });

        // This click can fire only while the preview is visible, which means the picture list is
        // non-empty. The gallery gets a one-element list starting at position 0.
        holder.mImagePreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ArrayList list = new ArrayList();
                list.add(data.getPictureUrlList().get(0));
                Intent intent = new Intent(mContext, ImageGalleryActivity.class);
                intent.putExtra("images", list);
                intent.putExtra("position", 0);
                mContext.startActivity(intent);
            }
        });

        //是否已点赞
        if (data.getIsThumbsUp() == 1) {
            holder.mCommentThumbImg.setSelected(true);
        } else {
            holder.mCommentThumbImg.setSelected(false);
        }
        //显示点赞数量
        if (data.getThumbsUpQuantity() > 0) {
            holder.mCommentThumbNumber.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility((View) holder.mCommentThumbNumber, View.VISIBLE);
            holder.mCommentThumbNumber.setText("" + data.getThumbsUpQuantity());
        } else {
            holder.mCommentThumbNumber.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility((View) holder.mCommentThumbNumber, View.GONE);
        }
        // The reply block gets the post id, the parent entry, its nested replies, the total reply
        // count and whether to offer more replies.
        holder.mReplyView.setDataSource(postsId, data, data.getCommentCommentList(), data.getCommentCommentCount(), showMoreReply);

        holder.mCommentReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //跳转
                Intent intent = new Intent(mContext, ReplyActivity.class);
                // parentId is this comment's id and beAccountId is its author, so the reply screen
                // answers this comment rather than the post.
                intent.putExtra("postsId", postsId);
                intent.putExtra("parentId", data.getId());
                intent.putExtra("beAccountId", data.getAccountId());
                intent.putExtra("nickName", data.getNickName());
                mContext.startActivity(intent);
            }
        });
        holder.mCommentThumbContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                thumb(data);
            }
        });
        // position is the index at bind time. It is copied into mPosition only when the button is
        // tapped.
        holder.mCommentMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mPosition = position;
                showQaDeletePopWin();
            }
        });
    }

    /**
     * Replaces the list reference, not its contents, and rebinds every row.
     */
    public void setData(List<CommentListEntity.DataEntity.PostsCommentList.List> dataSource) {
        this.dataSource = dataSource;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    private SpannableString getQaRichText(String qaName, CommentListEntity.DataEntity.PostsCommentList.List qAEntity) {
        SpannableString qaSpannableString = new SpannableString(qaName);
        try {
            if (qAEntity.getStarAtList() != null && qAEntity.getStarAtList().size() > 0) {
                for (int i = 0; i < qAEntity.getStarAtList().size(); i++) {
                    String str = "@"
                            + qAEntity.getStarAtList().get(i).getBeName();
                    String accountId =  qAEntity.getStarAtList().get(i).getBeAccountId();

                    int index = qaName.indexOf(str);
                    int end;
                    while (index > -1) {
                        end = index + str.length();
                        // Each span captures the accountId of its own mention, so several
                        // mentioned users each open their own page.
                        TextClick clickableSpan = new TextClick(mContext, R.color.colorPrimaryDark, false) {
                            @Override
                            public void onClick(View widget) {
                                VdsAgent.onClick(this, widget);
                                goToUser(accountId);
                            }
                        };
                        qaSpannableString.setSpan(clickableSpan, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        index = qaName.indexOf(str, end);
                    }
                }
            }
        } catch (Exception e) {
            Log.i("getQaRichText", "e:" + e.getMessage());
        }
        return qaSpannableString;
    }


    /**
     * mContext is used to start activities, so it must be able to launch one.
     */
    private void goToUser(String accountId) {
        Intent intent = new Intent(mContext, UserHomeActivity.class);
        intent.putExtra("accountId", accountId);
        mContext.startActivity(intent);
    }

    /**
     * Sends the comment author and comment id to the thumbs-up request. The loading dialog is
     * shown before the request and dismissed from hideProgress.
     */
    private void thumb(CommentListEntity.DataEntity.PostsCommentList.List qaEntity) {
        showLoadingDialog(mContext);
        ThumbsUpPresenterImpl thumbsUpPresenter = new ThumbsUpPresenterImpl(new ThumbsUpInteractorImpl());
        thumbsUpPresenter.attachView(new ThumbsUpView() {
            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {
                dismissLoadingDialog(mContext);
            }

            @Override
            public void showErrorMsg(String reqType, String msg) {

            }
            @Override
            public void thumbsUpCompleted(BaseErrorEntity res) {
                // A non-null result toggles the state locally instead of refetching. For example,
                // liked with 5 becomes unliked with 4, and unliked with 0 becomes liked with 1. A
                // liked entry with 0 would go to -1 and is clamped to 0.
                if (res != null) {
                    int isThumbsUp = qaEntity.getIsThumbsUp();
                    // The new flag is worked out from the old value before either field is
                    // written, because the count branch below also reads the old flag.
                    int isUp = isThumbsUp == 1 ? 0 : 1;
                    int number = qaEntity.getThumbsUpQuantity();
                    if (qaEntity.getIsThumbsUp() == 1) {
                        number = number - 1;
                    } else {
                        number = number + 1;
                    }
                    number = number >= 0 ? number : 0;
                    qaEntity.setThumbsUpQuantity(number);
                    qaEntity.setIsThumbsUp(isUp);

                    // Every row is rebound, not just the one that changed.
                    notifyDataSetChanged();
                }
            }
        });

        HashMap<String,Object> map = new HashMap<>();
        map.put("beAccountId", qaEntity.getAccountId());
        map.put("postsCommentId", qaEntity.getId());
        thumbsUpPresenter.thumbsUp(AppUtils.createRequestBody(map));
    }



    /**
     * An existing dialog is reused, so the context matters only on the first call after a dismiss.
     */
    public void showLoadingDialog(Context context) {
        if (mLoadDialog == null) {
            mLoadDialog = DialogUtils.create(context);
        }
        mLoadDialog.showLoadingDialog();
    }

    /**
     * The context is cast to Activity, so a non-Activity context throws here. If the activity is
     * already destroyed, the dialog is not dismissed, but the reference is still dropped so the
     * next show creates a new one.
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
     * The argument is a comment id: the caller passes the entry's getId(), and it is sent as
     * postsCommentId. On completion this adapter does not touch dataSource. It shows a toast and
     * posts the refresh and dismiss events over RxBus.
     */
    private void deleteQa(String postsId) {
        showLoadingDialog(mContext);
        DeleteQaPresenterImpl deleteQaPresenter = new DeleteQaPresenterImpl(new DeleteQaInteractorImpl());
        deleteQaPresenter.attachView(new DeleteQaView() {
            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {
                dismissLoadingDialog(mContext);
            }

            @Override
            public void showErrorMsg(String reqType, String msg) {

            }


            @Override
            public void deleteQaCompleted(BaseErrorEntity res) {
                TmToast.showSuccess(mContext, mContext.getString(R.string.delete_success));
                RxBus.getInstance().post(new CommentRefreshEvent());
                RxBus.getInstance().post(new CommentDialogDismissEvent());
            }
        });
        // beforeRequest is called on the presenter before deleteComment is issued, a step the
        // thumbs-up path does not take.
        deleteQaPresenter.beforeRequest();

        HashMap<String,Object> map = new HashMap<>();
        map.put("postsCommentId", postsId);
        deleteQaPresenter.deleteComment(AppUtils.createRequestBody(map));
    }

    /**
     * The post option appears only for other users' comments, and delete only for the user's own
     * comments or for an admin. So an admin viewing someone else's comment gets both, an owner
     * gets delete only, and any other user gets post only. mContext must be an Activity, because
     * it is cast both for the popup and for the decor view it is anchored to.
     */
    private void showQaDeletePopWin() {
        ArrayList<ButtonsEntity> dataList = new ArrayList<>();
        if (!dataSource.get(mPosition).getAccountId().equals(AppUtils.getAccountId())) {
            dataList.add(new ButtonsEntity("post", mContext.getString(R.string.content_post), ""));
        }
        if (AppUtils.isAdmin() || dataSource.get(mPosition).getAccountId().equals(AppUtils.getAccountId())) {
            dataList.add(new ButtonsEntity("delete", mContext.getString(R.string.delete), ""));
        }
        // 实例化popupwindow
        menuWindow = new QaDeletePopWindow((Activity) mContext, itemsOnClick, dataList);
        //显示窗口
        menuWindow.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    //为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        // The popup is dismissed and its reference cleared before the choice is handled, so a
        // later tap on the more button builds a new one.
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if(menuWindow != null) {
                menuWindow.dismiss();
                menuWindow = null;
            }
            switch (v.getId()){
                case R.id.btn_post:
                    // Carries the id of the entry at mPosition, together with the value 2, as the
                    // event expects.
                    RxBus.getInstance().post(new ShowPostWindowEvent(dataSource.get(mPosition).getId(), 2));
                    break;
                case R.id.btn_delete:
                        // Only the positive button deletes, and it reads mPosition at the moment
                        // of confirmation. Cancel only reports the click, and the dialog can also
                        // be closed with back.
                        new AlertDialog.Builder(mContext).setTitle(mContext.getString(R.string.hint)).setMessage(mContext.getString(R.string.confirm_delete_now))
                                .setCancelable(true).setPositiveButton(mContext.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                VdsAgent.onClick(this, dialog, id);
                                deleteQa(dataSource.get(mPosition).getId());
                            }
                        }).setNegativeButton(mContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                VdsAgent.onClick(this, dialog, id);
                            }
                        }).show();
                    break;
                default:
                    break;
            }
        }
    };
}

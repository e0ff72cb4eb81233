/*
 * Binds a list of notification records to RecyclerView rows, each inflated from one cell layout
 * that holds four alternative sections for record types 1 to 4. The adapter keeps the list it was
 * given and reads it by position on every bind, and setData swaps that list and asks for a full
 * rebind. onBindViewHolder hides all four sections, then shows and fills only the one that matches
 * the record's type. It also wires click handlers that pass the position or the sender's account
 * id to the callbacks the host registers through the setter methods. ViewHolder looks up every
 * section's views once, when it is created, and only when it is built as an item row.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.customerView.avatar.AvatarView;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.listener.OnMarkTimeClickListener;
import com.dalvavan.listener.OnUserClickListener;
import com.dalvavan.mvp.entity.MessageEntity;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DateUtils;
import com.dalvavan.utils.HtmlUtils;

import java.util.List;

/**
 * onBindViewHolder uses the position it receives as a direct index into dataSource, so every bound
 * position must fall in the range 0 to getAdapterItemCount() minus 1.
 */
public class MessageListAdapter extends BaseRecyclerAdapter<MessageListAdapter.ViewHolder> {
    /**
     * Resolves strings and colors and is passed to the login check; it is the context given to the
     * constructor, while inflation uses the parent's context instead.
     */
    private Context mContext;
    /**
     * Receives taps on the row sections of types 2, 3 and 4, together with the position the row
     * was bound at.
     */
    private OnItemClickListener mListener;
    /**
     * Receives taps on the follow-status button of type 1 rows, and only through the login-check
     * callback.
     */
    private OnItemClickListener mFocusListener;
    private OnItemClickListener mThumbsListener;
    private OnItemClickListener mCourseListener;
    private OnItemClickListener mMoreListener;
    private OnItemClickListener mShareListener;
    /**
     * Receives taps on the avatar of every section, together with the record's account id rather
     * than a position.
     */
    private OnUserClickListener mUserListener;
    private OnMarkTimeClickListener mMarkTimeListener;
    /**
     * This is the caller's list itself, not a copy, and setData replaces it as a whole.
     */
    private List<MessageEntity.DataEntity.List> dataSource;

    /**
     * Both references are stored as given and nothing is checked; a null list throws at the first
     * getAdapterItemCount or bind, because both call methods on it.
     */
    public MessageListAdapter(List<MessageEntity.DataEntity.List> dataSource, Context mContext) {
        this.dataSource = dataSource;
        this.mContext = mContext;
    }


    /**
     * Click handlers read the listener fields when a tap happens, not when a row is bound, so a
     * listener set or replaced after binding still receives later taps.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setOnItemFocusClickListener(OnItemClickListener listener) {
        mFocusListener = listener;
    }

    public void setOnThumbsClickListener(OnItemClickListener listener) {
        mThumbsListener = listener;
    }

    public void setOnCourseClickListener(OnItemClickListener listener) {
        mCourseListener = listener;
    }


    public void setOnMoreClickListener(OnItemClickListener listener) {
        mMoreListener = listener;
    }

    public void setOnShareClickListener(OnItemClickListener listener) {
        mShareListener = listener;
    }

    /**
     * The account id given to this listener comes from the record that was captured when the row
     * was bound.
     */
    public void setOnUserClickListener(OnUserClickListener listener) {
        mUserListener = listener;
    }

    public void setOnMarkTimeClickListener(OnMarkTimeClickListener listener) {
        mMarkTimeListener = listener;
    }

    /**
     * Builds a holder with isItem false, so the constructor skips every findViewById call and all
     * view fields of this holder stay null.
     */
    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    /**
     * Inflates cell_message with attachToRoot set to false so that RecyclerView attaches the view
     * itself. It builds the holder with isItem true so that all views are looked up once here
     * rather than on every bind.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_message, parent, false);
        return new ViewHolder(v, true);
    }

    /**
     * Binding runs again for every recycled row, so each branch must set every view it owns in
     * both directions: visible and gone, body and placeholder. A branch that only handled the
     * visible case would leave behind the state of whatever record the holder showed before.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        // The click handlers below capture both position and data, so each tap reports what was
        // bound here until the row is bound again.
        final MessageEntity.DataEntity.List data = dataSource.get(position);

        // All four sections start hidden, and the switch then shows at most one of them; a type
        // outside 1 to 4 matches no case and leaves the row with every section hidden. Each
        // setVisibility on these views is followed by VdsAgent.onSetViewVisibility with the same
        // view and value.
        holder.mFocusContainer.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(holder.mFocusContainer, View.GONE);
        holder.mZanContainer.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(holder.mZanContainer, View.GONE);
        holder.mAtContainer.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(holder.mAtContainer, View.GONE);
        holder.mCommentContainer.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(holder.mCommentContainer, View.GONE);


            switch (data.getType()) {
                case 1//关注
                        :
                    holder.mFocusContainer.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.mFocusContainer, View.VISIBLE);
                    // The avatar receives the nickname, the file URL and 40; the other three
                    // sections make the same call.
                    holder.mFocusAvatar.setData(data.getNickName(), data.getFileUrl(), 40);
                    // Badge precedence is teacher, then star, then VIP, and otherwise hidden. For
                    // example, identifyLabel 0, principalLabel 1 and memberShipLabel 1 show the
                    // star, because the membership check is never reached.
                    if (data.getIdentifyLabel() == 1) {
                        holder.mTeacherFocus.setVisibility(View.VISIBLE);
                        holder.mTeacherFocus.setImageResource(R.drawable.ico_teacher);
                    } else {
                        if (data.getPrincipalLabel() == 1) {
                            holder.mTeacherFocus.setVisibility(View.VISIBLE);
                            holder.mTeacherFocus.setImageResource(R.drawable.ico_star_big);
                        } else {
                            if(data.getMemberShipLabel()==1){
                                holder.mTeacherFocus.setVisibility(View.VISIBLE);
                                holder.mTeacherFocus.setImageResource(R.drawable.ico_vip);
                            }else{
                                holder.mTeacherFocus.setVisibility(View.GONE);
                            }
                        }
                    }
                    holder.mNameFocus.setText(data.getNickName());
                    // The line reads the focus_on_you string, then two spaces, then
                    // DateUtils.getQaTime applied to createTime with mContext.
                    holder.mDateFocus.setText(mContext.getString(R.string.focus_on_you)+"  "+ DateUtils.getQaTime(data.getCreateTime(), mContext));
                    // followType 1 gives the focused text on bac_2 in black, and 0 or 2 give the
                    // focus text on bac in white. Any other value, for example 3, falls to
                    // focus_each_other on bac_2 in black.
                    if (data.getFollowType() == 1) {
                        holder.mStatusFocus.setText(mContext.getString(R.string.focused));
                        holder.mStatusFocus.setBackgroundResource(R.drawable.shape_fouce_bac_2);
                        holder.mStatusFocus.setTextColor(mContext.getResources().getColor(R.color.black));
                    } else if (data.getFollowType() == 2 || data.getFollowType() == 0) {
                        holder.mStatusFocus.setText(mContext.getString(R.string.focus));
                        holder.mStatusFocus.setBackgroundResource(R.drawable.shape_fouce_bac);
                        holder.mStatusFocus.setTextColor(mContext.getResources().getColor(R.color.white));
                    }else{
                        holder.mStatusFocus.setText(mContext.getString(R.string.focus_each_other));
                        holder.mStatusFocus.setBackgroundResource(R.drawable.shape_fouce_bac_2);
                        holder.mStatusFocus.setTextColor(mContext.getResources().getColor(R.color.black));
                    }
                    // The handler is replaced on every bind, so a recycled button never reports
                    // the position of the row it showed before.
                    holder.mStatusFocus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // The null check runs at tap time. When a listener is set, the
                            // position is sent only from the onCheckLoginCompleted callback passed
                            // to AppUtils.checkLogin, never directly from the click.
                            if (mFocusListener != null) {
                                AppUtils.checkLogin(mContext, new AppUtils.CheckLoginEvent() {
                                    @Override
                                    public void onCheckLoginCompleted() {
                                        mFocusListener.onItemClick(position);
                                    }
                                });

                            }
                        }
                    });
                    // Tapping the avatar sends the record's account id; mFocusContainer itself
                    // never gets a click handler in this adapter.
                    holder.mFocusAvatar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            if (mUserListener != null) {
                                mUserListener.onUserClick(data.getAccountId());
                            }
                        }
                    });
                    break;
                case 2//评论
                        :
                    holder.mCommentContainer.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.mCommentContainer, View.VISIBLE);
                    holder.mCommentAvatar.setData(data.getNickName(), data.getFileUrl(), 40);
                    // This uses the same badge order as the type 1 section: teacher, then star,
                    // then VIP, and otherwise hidden.
                    if (data.getIdentifyLabel() == 1) {
                        holder.mTeacherComment.setVisibility(View.VISIBLE);
                        holder.mTeacherComment.setImageResource(R.drawable.ico_teacher);
                    } else {
                        if (data.getPrincipalLabel() == 1) {
                            holder.mTeacherComment.setVisibility(View.VISIBLE);
                            holder.mTeacherComment.setImageResource(R.drawable.ico_star_big);
                        } else {
                            if(data.getMemberShipLabel()==1){
                                holder.mTeacherComment.setVisibility(View.VISIBLE);
                                holder.mTeacherComment.setImageResource(R.drawable.ico_vip);
                            }else{
                                holder.mTeacherComment.setVisibility(View.GONE);
                            }
                        }
                    }
                    holder.mNameComment.setText(data.getNickName());
                    // The text is built like the type 1 date line, but uses the comment_on_you
                    // string.
                    holder.mDateComment.setText(mContext.getString(R.string.comment_on_you)+"  "+ DateUtils.getQaTime(data.getCreateTime(), mContext));
                    // The body is shown only when neither contentIsHide nor contentIsDeleted
                    // equals 1, so any other values, such as 0 or 2, count as visible. Otherwise
                    // the placeholder takes its place, and the shown text is the content passed
                    // through HtmlUtils.getTextFromHtml.
                    if (data.getContentIsHide() != 1 && data.getContentIsDeleted() != 1) {
                        holder.mContentComment.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(holder.mContentComment, View.VISIBLE);
                        holder.mPlaceHolderContent.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(holder.mPlaceHolderContent, View.GONE);
                        holder.mContentComment.setText(HtmlUtils.getTextFromHtml(data.getContent()));

                    } else {
                        holder.mContentComment.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(holder.mContentComment, View.GONE);
                        holder.mPlaceHolderContent.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(holder.mPlaceHolderContent, View.VISIBLE);
                    }
                    // The associated content follows the same rule with its own two flags. The
                    // separator mSpAssociate is shown and hidden together with it, so a hidden
                    // associate leaves no divider behind.
                    if (data.getAssociateContentIsHide() != 1 && data.getAssociateContentIsDeleted() != 1) {
                        holder.mContentCommentAssociate.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(holder.mContentCommentAssociate, View.VISIBLE);
                        holder.mPlaceHolderContentAssociate.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(holder.mPlaceHolderContentAssociate, View.GONE);
                        holder.mSpAssociate.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(holder.mSpAssociate, View.VISIBLE);
                        holder.mContentCommentAssociate.setText(HtmlUtils.getTextFromHtml(data.getAssociateContent()));
                    } else {
                        holder.mContentCommentAssociate.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(holder.mContentCommentAssociate, View.GONE);
                        holder.mPlaceHolderContentAssociate.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(holder.mPlaceHolderContentAssociate, View.VISIBLE);
                        holder.mSpAssociate.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(holder.mSpAssociate, View.GONE);
                    }
                    // Both handlers are set fresh on each bind. The avatar sends the account id,
                    // and the rest of the section sends the bound position.
                    holder.mCommentAvatar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            if (mUserListener != null) {
                                mUserListener.onUserClick(data.getAccountId());
                            }
                        }
                    });
                    // Tapping the comment section sends the bound position to mListener; the
                    // avatar inside it has its own handler, shown above.
                    holder.mCommentContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            if (mListener != null) {
                                mListener.onItemClick(position);
                            }
                        }
                    });
                    break;
                case 3//赞
                        :
                    holder.mZanContainer.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.mZanContainer, View.VISIBLE);
                    holder.mZanAvatar.setData(data.getNickName(), data.getFileUrl(), 40);
                    // This is the same badge chain again, applied to mTeacherZan.
                    if (data.getIdentifyLabel() == 1) {
                        holder.mTeacherZan.setVisibility(View.VISIBLE);
                        holder.mTeacherZan.setImageResource(R.drawable.ico_teacher);
                    } else {
                        if (data.getPrincipalLabel() == 1) {
                            holder.mTeacherZan.setVisibility(View.VISIBLE);
                            holder.mTeacherZan.setImageResource(R.drawable.ico_star_big);
                        } else {
                            if(data.getMemberShipLabel()==1){
                                holder.mTeacherZan.setVisibility(View.VISIBLE);
                                holder.mTeacherZan.setImageResource(R.drawable.ico_vip);
                            }else{
                                holder.mTeacherZan.setVisibility(View.GONE);
                            }
                        }
                    }
                    holder.mNameZan.setText(data.getNickName());
                    // The date line uses the zan_on_you string with the same two-space join.
                    holder.mDateZan.setText(mContext.getString(R.string.zan_on_you)+"  "+ DateUtils.getQaTime(data.getCreateTime(), mContext));
                    // The two flags are checked in the opposite order here, with the same result.
                    // The body and its separator mSpZan appear only when neither flag equals 1,
                    // and otherwise only the placeholder shows.
                    if (data.getContentIsDeleted() != 1 && data.getContentIsHide() != 1) {
                        holder.mSpZan.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(holder.mSpZan, View.VISIBLE);
                        holder.mContentZan.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(holder.mContentZan, View.VISIBLE);
                        holder.mPlaceHolderZan.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(holder.mPlaceHolderZan, View.GONE);
                        holder.mContentZan.setText(HtmlUtils.getTextFromHtml(data.getContent()));
                    } else {
                        holder.mContentZan.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(holder.mContentZan, View.GONE);
                        holder.mPlaceHolderZan.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(holder.mPlaceHolderZan, View.VISIBLE);
                        holder.mSpZan.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(holder.mSpZan, View.GONE);
                    }


                    // A tap on the avatar sends the account id and a tap on the section sends the
                    // bound position, matching the comment section.
                    holder.mZanAvatar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            if (mUserListener != null) {
                                mUserListener.onUserClick(data.getAccountId());
                            }

                        }
                    });
                    holder.mZanContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            if (mListener != null) {
                                mListener.onItemClick(position);
                            }
                        }
                    });
                    break;
                case 4//@
                        :
                    holder.mAtContainer.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.mAtContainer, View.VISIBLE);
                    holder.mAtAvatar.setData(data.getNickName(), data.getFileUrl(), 40);
                    // This is the badge chain for the @ section, applied to mTeacherAt.
                    if (data.getIdentifyLabel() == 1) {
                        holder.mTeacherAt.setVisibility(View.VISIBLE);
                        holder.mTeacherAt.setImageResource(R.drawable.ico_teacher);
                    } else {
                        if (data.getPrincipalLabel() == 1) {
                            holder.mTeacherAt.setVisibility(View.VISIBLE);
                            holder.mTeacherAt.setImageResource(R.drawable.ico_star_big);
                        } else {
                            if(data.getMemberShipLabel()==1){
                                holder.mTeacherAt.setVisibility(View.VISIBLE);
                                holder.mTeacherAt.setImageResource(R.drawable.ico_vip);
                            }else{
                                holder.mTeacherAt.setVisibility(View.GONE);
                            }
                        }
                    }
                    holder.mNameAt.setText(data.getNickName());
                    // The date line uses the at_on_you string, with two spaces before the time
                    // text.
                    holder.mDateAt.setText(mContext.getString(R.string.at_on_you)+"  "+ DateUtils.getQaTime(data.getCreateTime(), mContext));

                    // The @ section has no separator view, so only the body and its placeholder
                    // swap here, under the same rule that neither flag may equal 1.
                    if (data.getContentIsDeleted() != 1 && data.getContentIsHide() != 1) {
                        holder.mPlaceHolderAt.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(holder.mPlaceHolderAt, View.GONE);
                        holder.mContentAt.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(holder.mContentAt, View.VISIBLE);
                        holder.mContentAt.setText(HtmlUtils.getTextFromHtml(data.getContent()));
                    } else {
                        holder.mContentAt.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(holder.mContentAt, View.GONE);
                        holder.mPlaceHolderAt.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(holder.mPlaceHolderAt, View.VISIBLE);
                    }

                    // Tapping the section sends the bound position to mListener, and the avatar
                    // handler below sends the account id instead.
                    holder.mAtContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            if (mListener != null) {
                                mListener.onItemClick(position);

                            }

                        }
                    });

                    holder.mAtAvatar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            if (mUserListener != null) {
                                mUserListener.onUserClick(data.getAccountId());
                            }
                        }
                    });
                    break;
            }


            // The params are read from mContainer and changed in place. Both branches set the top
            // margin to 0, so the first row gets the same spacing as every other row.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.mContainer.getLayoutParams();
            if (position == 0) {
                params.topMargin = 0;
            } else {
                params.topMargin = 0;
            }

    }


    /**
     * Keeps the new list by reference and calls notifyDataSetChanged, so that visible rows are
     * rebound. This rebind also refreshes the positions and records that the click handlers
     * captured.
     */
    public void setData(List<MessageEntity.DataEntity.List> data) {
        this.dataSource = data;
        notifyDataSetChanged();
    }

    /**
     * Returns the size of whichever list was set last, whether by the constructor or by setData.
     */
    @Override
    public int getAdapterItemCount() {
        return this.dataSource.size();
    }

    /**
     * Holds direct references to the views of all four sections, so that binding never searches
     * the view tree. The fields are grouped by section: container, avatar, badge, name and date,
     * followed by that section's body, placeholder and separator views where it has them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mContainer;
        LinearLayout mFocusContainer;
        AvatarView mFocusAvatar;
        ImageView mTeacherFocus;
        TextView mNameFocus;
        TextView mDateFocus;
        TextView mStatusFocus;

        LinearLayout mZanContainer;
        AvatarView mZanAvatar;
        ImageView mTeacherZan;
        TextView mNameZan;
        TextView mDateZan;
        TextView mContentZan;
        TextView mPlaceHolderZan;
        View mSpZan;

        LinearLayout mAtContainer;
        AvatarView mAtAvatar;
        ImageView mTeacherAt;
        TextView mNameAt;
        TextView mDateAt;
        TextView mContentAt;
        TextView mPlaceHolderAt;

        LinearLayout mCommentContainer;
        AvatarView mCommentAvatar;
        ImageView mTeacherComment;
        TextView mNameComment;
        TextView mDateComment;
        TextView mContentComment;
        TextView mContentCommentAssociate;
        TextView mPlaceHolderContent;
        TextView mPlaceHolderContentAssociate;

        View mSpAssociate;


        /**
         * isItem decides whether any lookups run at all; with false, every field stays null. Each
         * cast expects cell_message to declare that id with the matching view type, and a mismatch
         * throws ClassCastException when the holder is built.
         */
        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);

            if (isItem) {
                // mContainer is the view whose layout params the bind step adjusts.
                mContainer = (LinearLayout) itemView.findViewById(R.id.ll_container);
                mFocusContainer = (LinearLayout) itemView.findViewById(R.id.ll_container_focus);
                mFocusAvatar = (AvatarView) itemView.findViewById(R.id.iv_avatar_focus);
                mTeacherFocus = (ImageView) itemView.findViewById(R.id.iv_teacher_focus);
                mNameFocus = (TextView) itemView.findViewById(R.id.tv_name_focus);
                mDateFocus = (TextView) itemView.findViewById(R.id.tv_date_focus);
                mStatusFocus = (TextView) itemView.findViewById(R.id.tv_status_focus);

                mZanContainer = (LinearLayout) itemView.findViewById(R.id.ll_container_zan);
                mZanAvatar = (AvatarView) itemView.findViewById(R.id.iv_avatar_zan);
                mTeacherZan = (ImageView) itemView.findViewById(R.id.iv_teacher_zan);
                mNameZan = (TextView) itemView.findViewById(R.id.tv_name_zan);
                mDateZan = (TextView) itemView.findViewById(R.id.tv_date_zan);
                mContentZan = (TextView) itemView.findViewById(R.id.tv_content_zan);
                mPlaceHolderZan = (TextView) itemView.findViewById(R.id.tv_placeholder_zan);
                mSpZan = itemView.findViewById(R.id.v_sp_zan);

                mAtContainer = (LinearLayout) itemView.findViewById(R.id.ll_container_at);
                mAtAvatar = (AvatarView) itemView.findViewById(R.id.iv_avatar_at);
                mTeacherAt = (ImageView) itemView.findViewById(R.id.iv_teacher_at);
                mNameAt = (TextView) itemView.findViewById(R.id.tv_name_at);
                mDateAt = (TextView) itemView.findViewById(R.id.tv_date_at);
                mContentAt = (TextView) itemView.findViewById(R.id.tv_content_at);
                mPlaceHolderAt = (TextView) itemView.findViewById(R.id.tv_placeholder_at);

                // The comment section has two pairs of body and placeholder, one for the content
                // and one for the associated content, plus the separator that goes with the
                // associated pair.
                mCommentContainer = (LinearLayout) itemView.findViewById(R.id.ll_container_comment);
                mCommentAvatar = (AvatarView) itemView.findViewById(R.id.iv_avatar_comment);
                mTeacherComment = (ImageView) itemView.findViewById(R.id.iv_teacher_comment);
                mNameComment = (TextView) itemView.findViewById(R.id.tv_name_comment);
                mDateComment = (TextView) itemView.findViewById(R.id.tv_date_comment);
                mContentComment = (TextView) itemView.findViewById(R.id.tv_content_comment);
                mContentCommentAssociate = (TextView) itemView.findViewById(R.id.tv_content_comment_associate);
                mPlaceHolderContent = (TextView) itemView.findViewById(R.id.tv_placeholder_comment);
                mPlaceHolderContentAssociate = (TextView) itemView.findViewById(R.id.tv_placeholder_comment_associate);
                mSpAssociate=itemView.findViewById(R.id.v_sp_comment_associate);
            }
        }
    }
}

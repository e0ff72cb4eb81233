/*
 * Binds a list of system-notice records to RecyclerView rows, each row inflated from one layout
 * that holds a separate panel for every kind of notice. onBindViewHolder first hides all the
 * per-type panels and resets the title, icon and date, then switches on the record's integer type.
 * It shows at most one panel and fills its text, often a SpannableString in which parts of a
 * formatted string resource become TextClick spans that open an activity or a web page keyed by
 * the record's bizId. Taps on the whole row and on the appeal links go to two optional
 * OnItemClickListener callbacks with the bound position. setData swaps the backing list and
 * refreshes everything, and getAdapterItemCount reports that list's size.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.dalvavan.R;
import com.dalvavan.customerView.CustomerLinkMovementMethod;
import com.dalvavan.customerView.EllipsizeTextView;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.SystemMessageEntity;
import com.dalvavan.mvp.ui.activity.mine.TrainActivity;
import com.dalvavan.mvp.ui.activity.mine.UserHomeActivity;
import com.dalvavan.mvp.ui.activity.qa.QaDetailActivity;
import com.dalvavan.mvp.ui.activity.star.StarContentActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DateUtils;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.HtmlUtils;
import com.dalvavan.utils.NetWorkConfigUtil;
import com.dalvavan.utils.TextClick;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Row adapter built on the refresh library's BaseRecyclerAdapter, which calls onCreateViewHolder
 * and onBindViewHolder with an extra isItem flag and counts rows through getAdapterItemCount. The
 * list, the context and the listeners are shared by every bound row, and each click handler reads
 * them when the tap happens, not when the row is bound.
 */
public class SystemMessageListAdapter extends BaseRecyclerAdapter<SystemMessageListAdapter.ViewHolder> {
    /**
     * Backing list that onBindViewHolder indexes by position and getAdapterItemCount measures. The
     * adapter keeps the caller's own list object, so changes the caller makes to it appear the
     * next time rows are bound. It must not be null, because the size is read without a check.
     */
    private List<SystemMessageEntity.DataEntity.List> dataSource;
    /**
     * Used to load strings and colors, to build intents and to start activities from the span and
     * row click handlers.
     */
    private Context mContext;
    /**
     * Optional row-tap callback; while it is null, tapping a row does nothing.
     */
    private OnItemClickListener mListener;
    /**
     * Optional callback for the appeal link shown by type 9 and type 11 notices; while it is null,
     * that link does nothing when tapped.
     */
    private OnItemClickListener mAppealListener;

    /**
     * Stores the list and the context as given. Listeners are attached later through the two
     * setters.
     */
    public SystemMessageListAdapter(List<SystemMessageEntity.DataEntity.List> dataSource,
                                    Context mContext) {
        this.dataSource = dataSource;
        this.mContext = mContext;
    }

    /**
     * Can be called before or after rows are bound, because each row's click handler checks
     * mListener at tap time.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Like setOnItemClickListener, this takes effect for rows already on screen, since the appeal
     * spans read the field when tapped.
     */
    public void setOnAppealClickListener(OnItemClickListener listener) {
        this.mAppealListener = listener;
    }

    /**
     * Wraps a view passed in by the base adapter with isItem false, so the ViewHolder looks up
     * none of its child views and every field stays null.
     */
    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    /**
     * Every viewType inflates the same cell_system_message layout, and isItem is not consulted.
     * attachToRoot is false because RecyclerView attaches the row itself. The holder is built with
     * isItem true so all child views are looked up.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_system_message,
                parent, false);
        return new ViewHolder(view, true);
    }

    /**
     * Builds one row from dataSource.get(position). The order matters: reset every panel, title
     * and icon first, then let the type switch turn on and fill one panel, then set the first-row
     * margin and the row click. A type outside the switch leaves all panels hidden, shows an empty
     * title with the default icon, and still shows the date. The holder must be one created with
     * isItem true, because the bind dereferences its view fields.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        final SystemMessageEntity.DataEntity.List data = dataSource.get(position);

        // Holders are recycled between rows of different types, so every per-type panel is hidden
        // before the switch shows the right one. Without this, a row reused from another type
        // would show two panels. mAddressContainer is not in this list; only the type 2 branch
        // sets its visibility.
        holder.mReceiveTicketsContainer.setVisibility(View.GONE);
        holder.mUserReportSucceedContainer.setVisibility(View.GONE);
        holder.mContentReportSucceedContainer.setVisibility(View.GONE);
        holder.mUserRecoverContainer.setVisibility(View.GONE);
        holder.mUserForbiddenContainer.setVisibility(View.GONE);
        holder.mContentDeleteContainer.setVisibility(View.GONE);
        holder.mContentRecoverContainer.setVisibility(View.GONE);
        holder.mOrderCancelContainer.setVisibility(View.GONE);
        holder.mGetCardContainer.setVisibility(View.GONE);
        holder.mLiveContainer.setVisibility(View.GONE);
        holder.mSendOutContainer.setVisibility(View.GONE);
        holder.mBuySuccessContainer.setVisibility(View.GONE);
        holder.mStarWeeklyContainer.setVisibility(View.GONE);
        holder.mContentFeatureContainer.setVisibility(View.GONE);
        holder.mGetBadgeContainer.setVisibility(View.GONE);
        holder.mVideoPassContainer.setVisibility(View.GONE);
        holder.mStarOwnerContainer.setVisibility(View.GONE);
        holder.mAuthPassContainer.setVisibility(View.GONE);
        holder.mAuthCancelContainer.setVisibility(View.GONE);
        holder.mAuthUpdateContainer.setVisibility(View.GONE);
        holder.mAuthFailContainer.setVisibility(View.GONE);
        holder.mDeliverContainer.setVisibility(View.GONE);
        holder.mInviterContainer.setVisibility(View.GONE);
        holder.mInvitedContainer.setVisibility(View.GONE);


        // Defaults for the shared header: an empty title and the congratulations icon. Every case
        // overwrites them, and a type not listed in the switch keeps them. The date is formatted
        // from createTime through DateUtils.getQaTime for every type.
        holder.mTitle.setText("");
        holder.mIcon.setImageResource(R.drawable.ico_congratulations);
        holder.mDate.setText(DateUtils.getQaTime(data.getCreateTime(), mContext));

        // Each case number picks one panel, icon, title and text. Cases 19 and 21 share one
        // branch. The other cases each have their own branch.
        switch (data.getType()) {
            // Type 15 needs non-empty content. It builds a hint from linkContent and a shortened
            // plain-text content, styles both parts, and links the hint's last two characters to a
            // web page for the post.
            case 15:
                holder.mContentFeatureContainer.setVisibility(View.VISIBLE);
                holder.mIcon.setImageResource(R.drawable.ico_congratulations);
                holder.mTitle.setText(R.string.content_be_featured);
                // With empty content, the panel is shown with empty text and no spans.
                if (!TextUtils.isEmpty(data.getContent())) {
                    // HTML is reduced to plain text first, then cut to 12 characters plus "...".
                    // For example, a 20-character text becomes its first 12 characters followed by
                    // "...", which is 15 characters in all.
                    String content = HtmlUtils.getTextFromHtml(data.getContent());
                    if (content.length() > 12) {
                        content = content.substring(0, 12) + "...";
                    }
                    // The format takes two arguments in order: linkContent, then the shortened
                    // content.
                    String hintFormat = mContext.getString(R.string.hint_content_be_featured);
                    String hint = String.format(hintFormat, data.getLinkContent(), content);
                    // The content is located by its first occurrence in the finished hint. If
                    // linkContent or the fixed text holds the same characters earlier, the span
                    // lands on that earlier match.
                    int startIndex = hint.indexOf(content);
                    int endIndex = startIndex + content.length();
                    SpannableString spannableString = new SpannableString(hint);
                    // The stripped text can be empty even when the raw content was not, for
                    // example markup with no text, so the content span is applied only when there
                    // is text to mark.
                    if (!content.isEmpty()) {
                        // The span reaches one character past the content on each side. For
                        // example, content of length 15 at index 5 gives a span from 4 to 21. The
                        // onClick body is empty, so tapping here does nothing.
                        spannableString.setSpan(new TextClick(mContext, R.color.black, false) {
                            @Override
                            public void onClick(View widget) {

                            }
                        }, startIndex - 1, endIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // linkContent is located and spanned in the gray hint color only when present.
                    // Its empty onClick means it is styled but does nothing when tapped.
                    if (!TextUtils.isEmpty(data.getLinkContent())) {
                        int startIndex2 = hint.indexOf(data.getLinkContent());
                        int endIndex2 = startIndex2 + data.getLinkContent().length();
                        spannableString.setSpan(new TextClick(mContext, R.color.color_gray_hint, false) {
                            @Override
                            public void onClick(View widget) {

                            }
                        }, startIndex2, endIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // The last two characters of the hint form the working link. For example, a
                    // 30-character hint gives a span from 28 to 30. The hint resource has to end
                    // with the link text for this to line up.
                    spannableString.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
                        @Override
                        public void onClick(View widget) {
                            // Opens WebViewActivity at the page for H5 code 3007, with postsId set
                            // to the record's bizId through AppUtils.appendParams.
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            String url = NetWorkConfigUtil.getH5UrlByCode(3007);
                            Map<String, Object> map = new HashMap<>();
                            map.put("postsId", data.getBizId());
                            url = AppUtils.appendParams(url, map);
                            intent.putExtra("url", url);
                            mContext.startActivity(intent);
                        }
                    }, hint.length() - 2, hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The movement method is what lets the TextView send taps to the clickable
                    // spans; with plain text set, the spans would show but not respond.
                    holder.mContentFeature.setText(spannableString);
                    holder.mContentFeature.setMovementMethod(CustomerLinkMovementMethod.getInstance());
                } else {
                    holder.mContentFeature.setText("");
                }
                break;

            // Type 8 shows a hint with the shortened content styled in the primary color. There is
            // no tap action.
            case 8:
                holder.mContentReportSucceedContainer.setVisibility(View.VISIBLE);
                holder.mIcon.setImageResource(R.drawable.ico_congratulations);
                holder.mTitle.setText(R.string.report_content_succeed);
                if (!TextUtils.isEmpty(data.getContent())) {
                    // The same 12-character limit as type 15. For example, a 40-character text
                    // becomes 12 characters plus "...".
                    String content = HtmlUtils.getTextFromHtml(data.getContent());
                    if (content.length() > 12) {
                        content = content.substring(0, 12) + "...";
                    }
                    String hintFormat = mContext.getString(R.string.report_content_succeed_hint);
                    String hint = String.format(hintFormat, content);
                    SpannableString spannableString = new SpannableString(hint);
                    int startIndex = hint.indexOf(content);
                    int endIndex = startIndex + content.length();

                    // The span widens by one character on each side of the content and has an
                    // empty onClick, so it only styles.
                    if (!content.isEmpty()) {
                        spannableString.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
                            @Override
                            public void onClick(View widget) {

                            }
                        }, startIndex - 1, endIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    holder.mContentReportContentSucceed.setText(spannableString);
                    holder.mContentReportContentSucceed.setMovementMethod(CustomerLinkMovementMethod.getInstance());
                } else {
                    // With no content, the same hint is formatted with an empty string, so the
                    // fixed wording still shows without a styled part.
                    holder.mContentReportContentSucceed.setText(String.format(mContext.getString(R.string.report_content_succeed_hint), ""));
                }
                break;

            // Type 7 inserts the raw content, not HTML-stripped and not shortened. It links that
            // content to the reported user's home page.
            case 7:
                holder.mUserReportSucceedContainer.setVisibility(View.VISIBLE);

                holder.mIcon.setImageResource(R.drawable.ico_congratulations);
                holder.mTitle.setText(R.string.report_user_succeed);
                if (!TextUtils.isEmpty(data.getContent())) {
                    String hintFormat = mContext.getString(R.string.report_user_succeed_hint);
                    String hint = String.format(hintFormat, data.getContent());
                    SpannableString spannableString = new SpannableString(hint);
                    // The content is found by its first occurrence in the formatted hint. Its span
                    // also takes in one character on each side, as in types 8 and 15.
                    int startIndex = hint.indexOf(data.getContent());
                    int endIndex = startIndex + data.getContent().length();

                    spannableString.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
                        @Override
                        public void onClick(View widget) {
                            // UserHomeActivity receives the record's bizId under the key
                            // accountId.
                            Intent intent = new Intent(mContext, UserHomeActivity.class);
                            intent.putExtra("accountId", data.getBizId());
                            mContext.startActivity(intent);
                        }
                    }, startIndex - 1, endIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    holder.mContentReportUserSucceed.setText(spannableString);
                    holder.mContentReportUserSucceed.setMovementMethod(CustomerLinkMovementMethod.getInstance());
                } else {
                    // An empty content still shows the fixed wording, formatted with an empty
                    // string.
                    holder.mContentReportUserSucceed.setText(String.format(mContext.getString(R.string.report_user_succeed_hint), ""));
                }

                break;
            // Type 1 colors the content and turns a fixed seven-character stretch near the end of
            // the text into a link to the usage-instructions page.
            case 1:
                holder.mReceiveTicketsContainer.setVisibility(View.VISIBLE);
                holder.mTitle.setText(R.string.msg_get_tickets);
                holder.mIcon.setImageResource(R.drawable.ico_congratulations);
                holder.mDate.setText(DateUtils.getQaTime(data.getCreateTime(), mContext));

                // The format takes the content and the quantity. text and the SpannableString are
                // built from identical arguments, so indexes found in text apply to the spannable.
                String text = String.format(mContext.getString(R.string.hint_system_message_get_tickets), data.getContent(), data.getQuantity());
                SpannableString spannableString = new SpannableString(String.format(mContext.getString(R.string.hint_system_message_get_tickets), data.getContent(), data.getQuantity()));

                // Only the color changes here, through ForegroundColorSpan, so the content is not
                // clickable. It is skipped when the content is empty.
                if (!TextUtils.isEmpty(data.getContent())) {
                    int startIndex = text.indexOf(data.getContent());
                    int endIndex = startIndex + data.getContent().length();

                    spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimaryDark)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // The link covers the seven characters that end one character before the end. For
                // example, a 40-character string gives a span from 32 to 39, which leaves the
                // final character outside the link.
                spannableString.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
                    @Override
                    public void onClick(View widget) {
                        // This page is opened through getH5Path(3008), not getH5UrlByCode, and the
                        // intent also carries a title taken from the ticket_use_method string.
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("title", mContext.getString(R.string.ticket_use_method));
                        String url = NetWorkConfigUtil.getH5Path(3008);
                        intent.putExtra("url", url);
                        mContext.startActivity(intent);
                    }
                }, spannableString.length() - 8, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.mContentReceiveTickets.setText(spannableString);
                holder.mContentReceiveTickets.setMovementMethod(CustomerLinkMovementMethod.getInstance());

                break;
            // Type 9 shows the forbidden notice, which names the raw content in black, and an
            // appeal link that reports the row position to mAppealListener.
            case 9:
                holder.mUserForbiddenContainer.setVisibility(View.VISIBLE);

                holder.mIcon.setImageResource(R.drawable.ico_rebot);
                holder.mTitle.setText(R.string.user_forbidden_notify);
                if (!TextUtils.isEmpty(data.getContent())) {
                    String userForbidden = mContext.getString(R.string.hint_user_forbidden);
                    String userForbiddenFinal = String.format(userForbidden, data.getContent());
                    SpannableString sp1 = new SpannableString(userForbiddenFinal);

                    // Unlike types 7, 8 and 15, this span covers exactly the content, with no
                    // extra character on either side.
                    int startIndex1 = userForbiddenFinal.indexOf(data.getContent());
                    int endIndex1 = startIndex1 + data.getContent().length();

                    // The black TextClick has an empty onClick, so this span styles the content
                    // and does nothing when tapped.
                    sp1.setSpan(new TextClick(mContext, R.color.black, false) {
                        @Override
                        public void onClick(View widget) {

                        }
                    }, startIndex1, endIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


                    holder.mUserForbidden.setText(sp1);
                    holder.mUserForbidden.setMovementMethod(CustomerLinkMovementMethod.getInstance());
                } else {
                    // With no content, the unformatted hint resource is shown as it is.
                    holder.mUserForbidden.setText(mContext.getString(R.string.hint_user_forbidden));
                }

                // The appeal text's clickable part is the two characters that end one before the
                // last. For example, a 20-character string gives a span from 17 to 19.
                SpannableString spannableString2 = new SpannableString(mContext.getString(R.string.hint_appeal));
                spannableString2.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
                    @Override
                    public void onClick(View widget) {
                        if (mAppealListener != null) {
                            // position is the value captured when this row was bound. Since each
                            // bind makes a new span, a rebind refreshes it.
                            mAppealListener.onItemClick(position);
                        }
                    }
                }, mContext.getString(R.string.hint_appeal).length() - 3,
                        mContext.getString(R.string.hint_appeal).length() - 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.mUserAppeal.setText(spannableString2);
                holder.mUserAppeal.setMovementMethod(CustomerLinkMovementMethod.getInstance());
                break;

            // Type 10 shows only its fixed panel, with the robot icon and the recover title. It
            // fills in no record data.
            case 10:
                holder.mIcon.setImageResource(R.drawable.ico_rebot);
                holder.mTitle.setText(R.string.user_recover_notify);
                holder.mUserRecoverContainer.setVisibility(View.VISIBLE);
                break;
            // Type 11 follows type 8's pattern, with shortened, HTML-stripped content in black and
            // no tap action, and adds the same appeal link as type 9 in its own TextView.
            case 11:
                holder.mContentDeleteContainer.setVisibility(View.VISIBLE);
                holder.mIcon.setImageResource(R.drawable.ico_rebot);
                holder.mTitle.setText(R.string.content_has_been_deleted);
                if (!TextUtils.isEmpty(data.getContent())) {
                    // The same 12-character limit applies. For example, "abcdefghijklmnop" becomes
                    // "abcdefghijkl...".
                    String content = HtmlUtils.getTextFromHtml(data.getContent());
                    if (content.length() > 12) {
                        content = content.substring(0, 12) + "...";
                    }
                    String hintFormat = mContext.getString(R.string.hint_content_delete);
                    String hint = String.format(hintFormat, content);
                    int startIndex = hint.indexOf(content);
                    int endIndex = startIndex + content.length();
                    SpannableString spannableString1 = new SpannableString(hint);
                    // The span takes in one character on each side of the content. Its empty
                    // onClick means it only styles.
                    if (!content.isEmpty()) {
                        spannableString1.setSpan(new TextClick(mContext, R.color.black, false) {
                            @Override
                            public void onClick(View widget) {

                            }
                        }, startIndex - 1, endIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    holder.mContentDelete.setText(spannableString1);
                    holder.mContentDelete.setMovementMethod(CustomerLinkMovementMethod.getInstance());
                } else {
                    // With no content, the delete text is cleared, while the appeal link below is
                    // still built.
                    holder.mContentDelete.setText("");
                }

                // The appeal link uses the same two-character range and the same mAppealListener
                // call as type 9, but goes into mContentAppeal.
                SpannableString spannableString3 = new SpannableString(mContext.getString(R.string.hint_appeal));
                spannableString3.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
                    @Override
                    public void onClick(View widget) {
                        if (mAppealListener != null) {
                            mAppealListener.onItemClick(position);
                        }
                    }
                }, mContext.getString(R.string.hint_appeal).length() - 3,
                        mContext.getString(R.string.hint_appeal).length() - 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.mContentAppeal.setText(spannableString3);
                holder.mContentAppeal.setMovementMethod(CustomerLinkMovementMethod.getInstance());

                break;
            // Type 12 joins a formatted hint and a second fixed string. It marks the shortened
            // content and colors the second part black.
            case 12:
                holder.mContentRecoverContainer.setVisibility(View.VISIBLE);
                holder.mIcon.setImageResource(R.drawable.ico_congratulations);
                holder.mTitle.setText(R.string.content_recover_notify);
                if (!TextUtils.isEmpty(data.getContent())) {
                    String content = HtmlUtils.getTextFromHtml(data.getContent());
                    if (content.length() > 12) {
                        content = content.substring(0, 12) + "...";
                    }
                    // The second string is appended after formatting, so it is never treated as a
                    // format pattern.
                    String hint = String.format(mContext.getString(R.string.hint_content_recover), content) + mContext.getString(R.string.hint_content_recover2);
                    int startIndex = hint.indexOf(content);
                    int endIndex = startIndex + content.length();
                    SpannableString spannableString1 = new SpannableString(hint);

                    if (!content.isEmpty()) {
                        spannableString1.setSpan(new TextClick(mContext, R.color.black, false) {
                            @Override
                            public void onClick(View widget) {

                            }
                        }, startIndex - 1, endIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // The second part is located by its first occurrence in the joined text. If
                    // the first part holds the same words, the color lands earlier. It only gets
                    // color and is not clickable.
                    int startIndex2 = hint.indexOf(mContext.getString(R.string.hint_content_recover2));
                    int endIndex2 = startIndex2 + mContext.getString(R.string.hint_content_recover2).length();
                    spannableString1.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black)),
                            startIndex2, endIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    holder.mContentRecover.setText(spannableString1);
                    holder.mContentRecover.setMovementMethod(CustomerLinkMovementMethod.getInstance());
                } else {
                    // With empty content, the whole recover text is cleared, including the second
                    // fixed part.
                    holder.mContentRecover.setText("");
                }
                break;
            // Type 13 links the raw content, with one character on each side, to the star content
            // page.
            case 13:
                holder.mStarOwnerContainer.setVisibility(View.VISIBLE);
                holder.mIcon.setImageResource(R.drawable.ico_congratulations);
                holder.mTitle.setText(R.string.be_star_owner);
                if (!TextUtils.isEmpty(data.getContent())) {
                    String starOwner = String.format(mContext.getString(R.string.hint_video_owner), data.getContent());
                    int starStartIndex = starOwner.indexOf(data.getContent());
                    int starEndIndex = starStartIndex + data.getContent().length();
                    SpannableString starOwnerString = new SpannableString(starOwner);
                    starOwnerString.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
                        @Override
                        public void onClick(View widget) {
                            // The bizId is checked when the link is tapped, not when the row is
                            // bound, so a record without one shows the link but taps are ignored.
                            if (TextUtils.isEmpty(data.getBizId())) {
                                return;
                            }
                            // StarContentActivity receives bizId under the key id.
                            Intent intent = new Intent(mContext, StarContentActivity.class);
                            intent.putExtra("id", data.getBizId());
                            mContext.startActivity(intent);
                        }
                    }, starStartIndex - 1, starEndIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.mStarOwner.setText(starOwnerString);
                    holder.mStarOwner.setMovementMethod(CustomerLinkMovementMethod.getInstance());
                } else {
                    holder.mStarOwner.setText("");
                }
                break;
            // Type 2 picks one of four hint strings by two tests: whether receiving data exists,
            // and whether productType is 0, 1 or 2. It links a four-character stretch to the
            // training list or to the order page.
            case 2:
                holder.mBuySuccessContainer.setVisibility(View.VISIBLE);
                holder.mIcon.setImageResource(R.drawable.ico_congratulations);
                holder.mTitle.setText(R.string.title_buy_success);
                SpannableString buySuccessString;
                // With no receiving data, the address block is hidden and only the purchase hint
                // is shown.
                if (data.getReceiving() == null) {
                    holder.mAddressContainer.setVisibility(View.GONE);

                    // productType 0, 1 and 2 take the training wording and link to TrainActivity.
                    // Any other value takes the order wording and links to the order web page.
                    if (data.getProductType() == 0 || data.getProductType() == 1 || data.getProductType() == 2) {
                        String content = String.format(mContext.getString(R.string.hint_address_lesson_no_address), data.getContent());
                        String modify = mContext.getString(R.string.my_train);
                        // The link starts where the my_train text first appears and always covers
                        // four characters, whatever that string's real length. For example, a
                        // match at index 10 gives a span from 10 to 14.
                        int startIndex = content.indexOf(modify);
                        int endIndex = startIndex + 4;
                        buySuccessString = new SpannableString(content);
                        buySuccessString.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
                            @Override
                            public void onClick(View widget) {
                                // TrainActivity is started with no extras.
                                Intent intent = new Intent(mContext, TrainActivity.class);
                                mContext.startActivity(intent);
                            }
                        }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        String content = String.format(mContext.getString(R.string.hint_address_real_no_address), data.getContent());
                        String modify = mContext.getString(R.string.my_order);
                        // The same fixed four-character range, here starting at the first
                        // occurrence of the my_order text.
                        int startIndex = content.indexOf(modify);
                        int endIndex = startIndex + 4;
                        buySuccessString = new SpannableString(content);
                        buySuccessString.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
                            @Override
                            public void onClick(View widget) {
                                // Opens the H5 page for code 1016 with orderNo set to the record's
                                // bizId.
                                Intent intent = new Intent(mContext, WebViewActivity.class);
                                String url = NetWorkConfigUtil.getH5UrlByCode(1016);
                                Map<String, Object> params = new HashMap<>();
                                params.put("orderNo", data.getBizId());
                                url = AppUtils.appendParams(url, params);
                                intent.putExtra("url", url);
                                mContext.startActivity(intent);
                            }
                        }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                } else {
                    // The same two-way choice as above, but using the with-address hint strings.
                    if (data.getProductType() == 0 || data.getProductType() == 1 || data.getProductType() == 2) {
                        String content = String.format(mContext.getString(R.string.hint_address_lesson_with_address), data.getContent());
                        String modify = mContext.getString(R.string.my_train);
                        int startIndex = content.indexOf(modify);
                        int endIndex = startIndex + 4;
                        buySuccessString = new SpannableString(content);
                        buySuccessString.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
                            @Override
                            public void onClick(View widget) {
                                Intent intent = new Intent(mContext, TrainActivity.class);
                                mContext.startActivity(intent);
                            }
                        }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        String content = String.format(mContext.getString(R.string.hint_address_real_with_address), data.getContent());
                        String modify = mContext.getString(R.string.my_order);
                        int startIndex = content.indexOf(modify);
                        int endIndex = startIndex + 4;
                        buySuccessString = new SpannableString(content);
                        buySuccessString.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
                            @Override
                            public void onClick(View widget) {
                                Intent intent = new Intent(mContext, WebViewActivity.class);
                                String url = NetWorkConfigUtil.getH5UrlByCode(1016);
                                Map<String, Object> params = new HashMap<>();
                                params.put("orderNo", data.getBizId());
                                url = AppUtils.appendParams(url, params);
                                intent.putExtra("url", url);
                                mContext.startActivity(intent);
                            }
                        }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // The address block is shown and filled only on this branch. The null branch
                    // hides it, so a recycled holder never keeps an old address visible.
                    holder.mAddressContainer.setVisibility(View.VISIBLE);
                    // The modify control opens the same order page as the order link, with orderNo
                    // set to bizId. It is given a new listener on each type 2 bind.
                    holder.mAddressModify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            String url = NetWorkConfigUtil.getH5UrlByCode(1016);
                            Map<String, Object> params = new HashMap<>();
                            params.put("orderNo", data.getBizId());
                            url = AppUtils.appendParams(url, params);
                            intent.putExtra("url", url);
                            mContext.startActivity(intent);
                        }
                    });
                    holder.mAddressName.setText(data.getReceiving().getConsignee());
                    holder.mAddressPhone.setText(data.getReceiving().getMobile());
                    // The province, city, region and detail parts are joined with single spaces.
                    holder.mAddressAddress.setText(data.getReceiving().getProvinceName() + " "
                            + data.getReceiving().getCityName() + " "
                            + data.getReceiving().getRegionName() + " " + data.getReceiving().getDetailAddr());
                    // The certificate-name line appears only when an owner is set. A space is put
                    // before the name before it goes into the name_on_cer format.
                    if (!TextUtils.isEmpty(data.getReceiving().getCertificateOwner())) {
                        holder.mAddressCerName.setVisibility(View.VISIBLE);
                        holder.mAddressCerName.setText(String.format(mContext.getString(R.string.name_on_cer), " " + data.getReceiving().getCertificateOwner()));
                    } else {
                        holder.mAddressCerName.setVisibility(View.GONE);
                    }

                }
                // Both branches assign buySuccessString on every path, so it is always set by the
                // time it is shown.
                holder.mBuySuccess.setText(buySuccessString);
                holder.mBuySuccess.setMovementMethod(CustomerLinkMovementMethod.getInstance());
                break;
            // Type 3 formats the content into the card hint and makes two links. The content opens
            // the shared-card page, and the last four characters open the order page.
            case 3:
                holder.mTitle.setText(R.string.get_card);
                holder.mIcon.setImageResource(R.drawable.ico_congratulations);

                holder.mGetCardContainer.setVisibility(View.VISIBLE);
                String gerCard = String.format(mContext.getString(R.string.hint_get_card), data.getContent());

                // The content is located by its first occurrence, and its span covers exactly the
                // content.
                int cardStartIndex = gerCard.indexOf(data.getContent());
                int cardEndIndex = cardStartIndex + data.getContent().length();
                SpannableString spannableString4 = new SpannableString(gerCard);
                spannableString4.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        String url = NetWorkConfigUtil.getH5UrlByCode(1005);
                        Map<String, Object> map = new HashMap<>();
                        // The card id is read from dataSource at tap time, using the bound
                        // position, rather than from the captured record. If the list is replaced
                        // before a rebind, the tap reads the new list.
                        map.put("shareVipCardId", dataSource.get(position).getBizId());
                        url = AppUtils.appendParams(url, map);
                        intent.putExtra("url", url);
                        mContext.startActivity(intent);
                    }
                }, cardStartIndex, cardEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The last four characters of the text form the second link. For example, a
                // 30-character text gives a span from 26 to 30.
                spannableString4.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        String url = NetWorkConfigUtil.getH5UrlByCode(1016);
                        Map<String, Object> map = new HashMap<>();
                        map.put("orderNo", data.getBizId());
                        url = AppUtils.appendParams(url, map);
                        intent.putExtra("url", url);
                        mContext.startActivity(intent);
                    }
                }, gerCard.length() - 4, gerCard.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.mGetCard.setText(spannableString4);
                holder.mGetCard.setMovementMethod(CustomerLinkMovementMethod.getInstance());
                break;

            // Type 4 links the content, plus the two characters that follow it, to the live page.
            case 4:
                holder.mLiveContainer.setVisibility(View.VISIBLE);
                holder.mTitle.setText(R.string.title_live_start);
                holder.mIcon.setImageResource(R.drawable.ico_clock);

                String liveStart = String.format(mContext.getString(R.string.hint_live_start), data.getContent());

                // The span ends two characters past the content. For example, content at index 6
                // with length 8 gives a span from 6 to 16.
                int startIndex3 = liveStart.indexOf(data.getContent());
                int endIndex3 = startIndex3 + data.getContent().length();
                SpannableString spannableString5 = new SpannableString(liveStart);
                spannableString5.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        // liveId is added to the URL by direct string joining with "?", not
                        // through AppUtils.appendParams as in the other cases.
                        intent.putExtra("url", NetWorkConfigUtil.getH5UrlByCode(3014) + "?liveId=" + data.getBizId());
                        mContext.startActivity(intent);
                    }
                }, startIndex3, endIndex3 + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.mLive.setText(spannableString5);
                holder.mLive.setMovementMethod(CustomerLinkMovementMethod.getInstance());

                break;
            // Type 5 formats the content into the send-out hint and links its last four characters
            // to the H5 page for code 3012, with orderNo set to bizId.
            case 5:
                holder.mIcon.setImageResource(R.drawable.ico_gift);
                holder.mTitle.setText(R.string.title_send_out);
                holder.mSendOutContainer.setVisibility(View.VISIBLE);

                String sendOut = String.format(mContext.getString(R.string.hint_send_out), data.getContent());

                SpannableString spannableString6 = new SpannableString(sendOut);
                spannableString6.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        String url = NetWorkConfigUtil.getH5UrlByCode(3012);
                        Map<String, Object> map = new HashMap<>();
                        map.put("orderNo", data.getBizId());
                        url = AppUtils.appendParams(url, map);
                        intent.putExtra("url", url);
                        mContext.startActivity(intent);
                    }
                }, sendOut.length() - 4, sendOut.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.mSendOut.setText(spannableString6);
                holder.mSendOut.setMovementMethod(CustomerLinkMovementMethod.getInstance());
                break;
            // Type 6 uses a fixed string with no record data. Its last four characters open the
            // order page for bizId.
            case 6:
                holder.mIcon.setImageResource(R.drawable.ico_rebot);
                holder.mTitle.setText(R.string.order_cancel_notify);
                holder.mOrderCancelContainer.setVisibility(View.VISIBLE);
                String orderCancel = mContext.getString(R.string.hint_order_cancel);
                SpannableString spannableString7 = new SpannableString(orderCancel);
                spannableString7.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        String url = NetWorkConfigUtil.getH5UrlByCode(1016);
                        Map<String, Object> map = new HashMap<>();
                        map.put("orderNo", data.getBizId());
                        url = AppUtils.appendParams(url, map);
                        intent.putExtra("url", url);
                        mContext.startActivity(intent);
                    }
                }, spannableString7.length() - 4, spannableString7.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.mOrderCancelContent.setText(spannableString7);
                holder.mOrderCancelContent.setMovementMethod(CustomerLinkMovementMethod.getInstance());
                break;
            // Types 19 and 21 share this branch: the content is formatted into the pass text as
            // plain text, with no spans and no movement method.
            case 19:
            case 21:
                holder.mAuthPassContainer.setVisibility(View.VISIBLE);
                holder.mAuthPass.setText(String.format(mContext.getString(R.string.auth_pass_content), data.getContent()));
                holder.mIcon.setImageResource(R.drawable.ico_congratulations);
                holder.mTitle.setText(R.string.auth_pass);
                break;
            // Type 14 uses a fixed hint whose last four characters open QaDetailActivity, with
            // bizId under the key id.
            case 14:
                holder.mVideoPassContainer.setVisibility(View.VISIBLE);
                holder.mIcon.setImageResource(R.drawable.ico_congratulations);
                holder.mTitle.setText(R.string.video_passed);
                String videoPassedHint = mContext.getString(R.string.hint_video_passed);
                SpannableString spannableString1 = new SpannableString(videoPassedHint);
                spannableString1.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(mContext, QaDetailActivity.class);
                        intent.putExtra("id", data.getBizId());
                        mContext.startActivity(intent);
                    }
                }, videoPassedHint.length() - 4, videoPassedHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.mVideoPass.setText(spannableString1);
                holder.mVideoPass.setMovementMethod(CustomerLinkMovementMethod.getInstance());
                break;
            // Types 16 and 17 show the content directly as plain text, with no formatting or
            // links.
            case 16:
                holder.mGetBadgeContainer.setVisibility(View.VISIBLE);
                holder.mIcon.setImageResource(R.drawable.ico_rebot);
                holder.mTitle.setText(R.string.get_badge);
                holder.mGetBadge.setText(data.getContent());
                break;
            case 17:
                holder.mStarWeeklyContainer.setVisibility(View.VISIBLE);
                holder.mStarWeekly.setText(data.getContent());
                holder.mIcon.setImageResource(R.drawable.ico_rebot);
                holder.mTitle.setText(R.string.star_weekly);
                break;
            // Type 18 matches type 5, with the same H5 code 3012 page and orderNo parameter, but
            // fills the deliver panel with the deliver wording.
            case 18:
                holder.mIcon.setImageResource(R.drawable.ico_gift);
                holder.mTitle.setText(R.string.title_deliver);
                holder.mDeliverContainer.setVisibility(View.VISIBLE);

                String deliverStr = String.format(mContext.getString(R.string.hint_deliver), data.getContent());

                SpannableString spannableString8 = new SpannableString(deliverStr);
                spannableString8.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        String url = NetWorkConfigUtil.getH5UrlByCode(3012);
                        Map<String, Object> map = new HashMap<>();
                        map.put("orderNo", data.getBizId());
                        url = AppUtils.appendParams(url, map);
                        intent.putExtra("url", url);
                        mContext.startActivity(intent);
                    }
                }, deliverStr.length() - 4, deliverStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.mDeliver.setText(spannableString8);
                holder.mDeliver.setMovementMethod(CustomerLinkMovementMethod.getInstance());
                break;
            // Type 22 formats the content into the cancel text, uses the clock icon, and makes no
            // links.
            case 22:
                holder.mAuthCancelContainer.setVisibility(View.VISIBLE);
                holder.mAuthCancel.setText(String.format(mContext.getString(R.string.auth_cancel_hint), data.getContent()));
                holder.mIcon.setImageResource(R.drawable.ico_clock);
                holder.mTitle.setText(R.string.auth_cancel);
                break;
            // Type 23 links the last four characters of its formatted hint to the H5 page for code
            // 3011, with no parameters. Icon and title are set after the text, which has no effect
            // on the result.
            case 23:
                holder.mAuthUpdateContainer.setVisibility(View.VISIBLE);
                String authUpdateHint = String.format(mContext.getString(R.string.auth_update_hint), data.getContent());
                SpannableString spannableString4_1 = new SpannableString(authUpdateHint);
                spannableString4_1.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("url", NetWorkConfigUtil.getH5UrlByCode(3011));
                        mContext.startActivity(intent);
                    }
                }, authUpdateHint.length() - 4, authUpdateHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.mAuthUpdate.setText(spannableString4_1);
                holder.mAuthUpdate.setMovementMethod(CustomerLinkMovementMethod.getInstance());
                holder.mIcon.setImageResource(R.drawable.ico_clock);
                holder.mTitle.setText(R.string.auth_update);
                break;
            // Type 20 follows type 23's pattern and uses the same code 3011 page, but fills the
            // fail panel and uses the robot icon.
            case 20:
                holder.mAuthFailContainer.setVisibility(View.VISIBLE);
                String authFailHint = String.format(mContext.getString(R.string.auth_fail_hint), data.getContent());
                SpannableString spannableString4_2 = new SpannableString(authFailHint);
                spannableString4_2.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("url", NetWorkConfigUtil.getH5UrlByCode(3011));
                        mContext.startActivity(intent);
                    }
                }, authFailHint.length() - 4, authFailHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.mAuthFail.setText(spannableString4_2);
                holder.mAuthFail.setMovementMethod(CustomerLinkMovementMethod.getInstance());
                holder.mIcon.setImageResource(R.drawable.ico_rebot);
                holder.mTitle.setText(R.string.auth_fail);
                break;
            // Type 24 formats the content into the inviter hint. Its last four characters open the
            // H5 page for code 3006 with no parameters.
            case 24:
                holder.mInviterContainer.setVisibility(View.VISIBLE);
                holder.mIcon.setImageResource(R.drawable.ico_congratulations);
                holder.mTitle.setText(R.string.get_more_one);
                String inviterHint = String.format(mContext.getString(R.string.inviter_hint), data.getContent());
                SpannableString spannableString5_1 = new SpannableString(inviterHint);
                spannableString5_1.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
                    @Override
                    public void onClick(View widget) {
                        String url = NetWorkConfigUtil.getH5UrlByCode(3006);
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("url", url);
                        mContext.startActivity(intent);
                    }
                }, inviterHint.length() - 4, inviterHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.mInviter.setText(spannableString5_1);
                holder.mInviter.setMovementMethod(CustomerLinkMovementMethod.getInstance());
                break;
            // Type 25 uses a fixed invited hint with the same code 3006 link on its last four
            // characters. It shares the get_more_one title with type 24.
            case 25:
                holder.mInvitedContainer.setVisibility(View.VISIBLE);
                holder.mIcon.setImageResource(R.drawable.ico_congratulations);
                holder.mTitle.setText(R.string.get_more_one);
                String invitedHint = mContext.getString(R.string.invited_hint);
                SpannableString spannableString6_1 = new SpannableString(invitedHint);
                spannableString6_1.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
                    @Override
                    public void onClick(View widget) {
                        String url = NetWorkConfigUtil.getH5UrlByCode(3006);
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("url", url);
                        mContext.startActivity(intent);
                    }
                }, invitedHint.length() - 4, invitedHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.mInvited.setText(spannableString6_1);
                holder.mInvited.setMovementMethod(CustomerLinkMovementMethod.getInstance());
                break;
        }

        // Only the first row gets a 12dp top margin. Other rows set it back to 0, because a
        // recycled holder from position 0 would otherwise keep the gap. The cast depends on
        // mContainer being the view that RecyclerView lays out directly.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.mContainer.getLayoutParams();
        if (position == 0) {
            params.topMargin = (int) DimenUtil.dp2px(12);
        } else {
            params.topMargin = 0;
        }
        // The changed params object is set back so the new margin is applied.
        holder.mContainer.setLayoutParams(params);
        // A new listener is set on every bind so it holds this bind's position. It checks
        // mListener at tap time.
        holder.mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Replaces the list reference, not its contents, and redraws every row with
     * notifyDataSetChanged, so row positions and counts come from the new list.
     */
    public void setData(List<SystemMessageEntity.DataEntity.List> dataSource) {
        this.dataSource = dataSource;
        notifyDataSetChanged();
    }

    /**
     * The number of notice rows is the size of the current list. Any extra rows the base class
     * adds are not part of this count.
     */
    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    /**
     * Holds every view of the cell_system_message layout: a container plus text field for each
     * notice type, and the shared header, address and root views. Fields are filled only when the
     * holder is built with isItem true.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * EllipsizeTextView is used for the ticket text and the reported-user text. All other
         * panel texts are plain TextViews.
         */
        EllipsizeTextView mContentReceiveTickets;
        LinearLayout mUserReportSucceedContainer;
        EllipsizeTextView mContentReportUserSucceed;
        LinearLayout mContentReportSucceedContainer;
        TextView mContentReportContentSucceed;
        LinearLayout mUserRecoverContainer;
        TextView mUserForbidden;
        TextView mUserAppeal;
        LinearLayout mUserForbiddenContainer;
        LinearLayout mContentDeleteContainer;
        TextView mContentDelete;
        TextView mContentAppeal;
        LinearLayout mContentRecoverContainer;
        TextView mContentRecover;
        TextView mTitle;
        LinearLayout mOrderCancelContainer;
        TextView mOrderCancelContent;
        ImageView mIcon;
        TextView mDate;
        LinearLayout mGetCardContainer;
        TextView mGetCard;
        /**
         * Row root that receives the first-row top margin and the row click listener.
         */
        LinearLayout mContainer;
        LinearLayout mLiveContainer;
        TextView mLive;
        LinearLayout mReceiveTicketsContainer;

        LinearLayout mSendOutContainer;
        TextView mSendOut;

        /**
         * Address block inside the type 2 panel. Only the type 2 branch shows or hides it.
         */
        LinearLayout mAddressContainer;
        LinearLayout mBuySuccessContainer;
        TextView mBuySuccess;
        TextView mAddressName;
        TextView mAddressPhone;
        TextView mAddressAddress;
        TextView mAddressCerName;
        /**
         * Control that opens the order page from the address block, given a listener on each type
         * 2 bind that has an address.
         */
        TextView mAddressModify;

        LinearLayout mStarWeeklyContainer;
        TextView mStarWeekly;

        LinearLayout mContentFeatureContainer;
        TextView mContentFeature;

        LinearLayout mGetBadgeContainer;
        TextView mGetBadge;

        LinearLayout mVideoPassContainer;
        TextView mVideoPass;

        LinearLayout mStarOwnerContainer;
        TextView mStarOwner;

        LinearLayout mAuthPassContainer;
        TextView mAuthPass;

        LinearLayout mAuthCancelContainer;
        TextView mAuthCancel;

        LinearLayout mAuthUpdateContainer;
        TextView mAuthUpdate;

        LinearLayout mAuthFailContainer;
        TextView mAuthFail;

        LinearLayout mDeliverContainer;
        TextView mDeliver;

        LinearLayout mInviterContainer;
        TextView mInviter;

        LinearLayout mInvitedContainer;
        TextView mInvited;

        /**
         * When isItem is false, no child views are looked up and every field stays null.
         */
        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                // Each view is found by id in the inflated row and cast to the type declared for
                // its field. The cast will fail if the layout uses a different view class for any
                // of these ids.
                mTitle = (TextView) itemView.findViewById(R.id.tv_title);
                mDate = (TextView) itemView.findViewById(R.id.tv_date);
                mContentReceiveTickets = (EllipsizeTextView) itemView.findViewById(R.id.tv_content_receive_tickets);
                mContainer = (LinearLayout) itemView.findViewById(R.id.ll_container);
                mReceiveTicketsContainer = (LinearLayout) itemView.findViewById(R.id.ll_receive_tickets_container);
                mUserReportSucceedContainer = (LinearLayout) itemView.findViewById(R.id.ll_report_user_succeed_container);
                mContentReportUserSucceed = (EllipsizeTextView) itemView.findViewById(R.id.tv_content_report_user_succeed);
                mIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
                mContentReportSucceedContainer = (LinearLayout) itemView.findViewById(R.id.ll_report_content_succeed_container);
                mContentReportContentSucceed = (TextView) itemView.findViewById(R.id.tv_content_report_content_succeed);
                mUserRecoverContainer = (LinearLayout) itemView.findViewById(R.id.ll_user_recover_container);
                mUserForbidden = (TextView) itemView.findViewById(R.id.tv_user_forbidden);
                mUserAppeal = (TextView) itemView.findViewById(R.id.tv_user_appeal);
                mUserForbiddenContainer = (LinearLayout) itemView.findViewById(R.id.ll_user_forbidden_container);
                mContentDeleteContainer = (LinearLayout) itemView.findViewById(R.id.ll_content_delete_container);
                mContentDelete = (TextView) itemView.findViewById(R.id.tv_content_delete);
                mContentAppeal = (TextView) itemView.findViewById(R.id.tv_content_appeal);
                mContentRecoverContainer = (LinearLayout) itemView.findViewById(R.id.ll_content_recover_container);
                mContentRecover = (TextView) itemView.findViewById(R.id.tv_content_recover);
                mOrderCancelContainer = (LinearLayout) itemView.findViewById(R.id.ll_order_cancel_container);
                mOrderCancelContent = (TextView) itemView.findViewById(R.id.tv_order_cancel);
                mGetCardContainer = (LinearLayout) itemView.findViewById(R.id.ll_get_card_container);
                mGetCard = (TextView) itemView.findViewById(R.id.tv_get_card);
                mLiveContainer = (LinearLayout) itemView.findViewById(R.id.ll_live_container);
                mLive = (TextView) itemView.findViewById(R.id.tv_live);
                mSendOutContainer = (LinearLayout) itemView.findViewById(R.id.ll_send_out_container);
                mSendOut = (TextView) itemView.findViewById(R.id.tv_send_out);
                mAddressContainer = (LinearLayout) itemView.findViewById(R.id.ll_address_container);
                mBuySuccessContainer = (LinearLayout) itemView.findViewById(R.id.ll_buy_success_container);
                mBuySuccess = (TextView) itemView.findViewById(R.id.tv_by_success);
                mAddressName = (TextView) itemView.findViewById(R.id.tv_address_name);
                mAddressPhone = (TextView) itemView.findViewById(R.id.tv_address_phone);
                mAddressAddress = (TextView) itemView.findViewById(R.id.tv_address_address);
                mAddressCerName = (TextView) itemView.findViewById(R.id.tv_cer_name);
                mAddressModify = (TextView) itemView.findViewById(R.id.tv_modify);
                mStarWeeklyContainer = (LinearLayout) itemView.findViewById(R.id.ll_star_weekly_container);
                mStarWeekly = (TextView) itemView.findViewById(R.id.tv_star_weekly);
                mContentFeatureContainer = (LinearLayout) itemView.findViewById(R.id.ll_content_feature_container);
                mContentFeature = (TextView) itemView.findViewById(R.id.tv_content_feature);
                mGetBadgeContainer = (LinearLayout) itemView.findViewById(R.id.ll_get_badge_container);
                mGetBadge = (TextView) itemView.findViewById(R.id.tv_get_badge);
                mVideoPassContainer = (LinearLayout) itemView.findViewById(R.id.ll_video_pass_container);
                mVideoPass = (TextView) itemView.findViewById(R.id.tv_video_pass);
                mStarOwnerContainer = (LinearLayout) itemView.findViewById(R.id.ll_star_owner_container);
                mStarOwner = (TextView) itemView.findViewById(R.id.tv_star_owner);
                mAuthPassContainer = (LinearLayout) itemView.findViewById(R.id.ll_auth_pass_container);
                mAuthPass = (TextView) itemView.findViewById(R.id.tv_auth_pass);
                mAuthCancelContainer = (LinearLayout) itemView.findViewById(R.id.ll_auth_cancel_container);
                mAuthCancel = (TextView) itemView.findViewById(R.id.tv_auth_cancel);
                mAuthUpdateContainer = (LinearLayout) itemView.findViewById(R.id.ll_auth_update_container);
                mAuthUpdate = (TextView) itemView.findViewById(R.id.tv_auth_update);
                mAuthFailContainer = (LinearLayout) itemView.findViewById(R.id.ll_auth_fail_container);
                mAuthFail = (TextView) itemView.findViewById(R.id.tv_auth_fail);
                mDeliverContainer = (LinearLayout) itemView.findViewById(R.id.ll_deliver_container);
                mDeliver = (TextView) itemView.findViewById(R.id.tv_deliver);
                mInviterContainer = (LinearLayout) itemView.findViewById(R.id.ll_inviter_container);
                mInviter = (TextView) itemView.findViewById(R.id.tv_inviter);
                mInvitedContainer = (LinearLayout) itemView.findViewById(R.id.ll_invited_container);
                mInvited = (TextView) itemView.findViewById(R.id.tv_invited);
            }
        }
    }
}

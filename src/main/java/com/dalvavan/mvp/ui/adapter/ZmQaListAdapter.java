/*
 * Binds question and comment entries to cards in a youth banner carousel, turning each entry's
 * plain text into a SpannableString with clickable @mentions, #topics, picture placeholders and
 * video time marks. onCreateHolder inflates one card layout, and onBindView fills it and hangs
 * click handlers whose targets depend on the entry type set through setEntry and on the
 * isStarOwner flag. Most navigation handlers and the more menu store the item's index in
 * needUpLoadPosition. top() and featureQa() read that field after a popup button click, send a
 * request through a freshly built presenter, and ask the QaListRefreshListener to reload. Because
 * of this shared field, showQaDeletePopWin must run before either action method.
 */
package com.dalvavan.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.customerView.CustomerLinkMovementMethod;
import com.dalvavan.customerView.EllipsizeTextView;
import com.dalvavan.customerView.QaDeletePopWindow;
import com.dalvavan.customerView.avatar.AvatarView;
import com.dalvavan.customerView.imagePreview.ImagePreviewView;
import com.dalvavan.listener.QaListRefreshListener;
import com.dalvavan.mvp.entity.ButtonsEntity;
import com.dalvavan.mvp.entity.QaEntity;
import com.dalvavan.mvp.entity.base.QaHelper;
import com.dalvavan.mvp.interactor.impl.FeatureInteractorImpl;
import com.dalvavan.mvp.interactor.impl.PersonTopInteractorImpl;
import com.dalvavan.mvp.presenter.impl.FeaturePresenterImpl;
import com.dalvavan.mvp.presenter.impl.PersonTopPresenterImpl;
import com.dalvavan.mvp.ui.activity.mine.ImageGalleryActivity;
import com.dalvavan.mvp.ui.activity.mine.UserHomeActivity;
import com.dalvavan.mvp.ui.activity.qa.QaDetailActivity;
import com.dalvavan.mvp.ui.activity.qa.QaListActivity;
import com.dalvavan.mvp.ui.activity.star.StarContentActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.view.FeatureView;
import com.dalvavan.mvp.view.PersonTopView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DateUtils;
import com.dalvavan.utils.HtmlUtils;
import com.dalvavan.utils.NetWorkConfigUtil;
import com.dalvavan.utils.TextClick;
import com.dalvavan.utils.ToastUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The banner base class supplies the list to the carousel and calls onCreateHolder and onBindView
 * for each page. Each page is one QaEntity.DataEntity.List.
 */
public class ZmQaListAdapter extends BannerAdapter<QaEntity.DataEntity.List, ZmQaListAdapter.ViewHolder> {
    /**
     * Must be an Activity: showQaDeletePopWin casts it to Activity for the popup and its decor
     * view, and every navigation uses it to start activities.
     */
    private Context mContext;
    /**
     * Holds the same list object that is passed to super, so indexes from onBindView line up with
     * it. goToDetail, goToMark, showQaDeletePopWin, top and featureQa all index it by position,
     * and the initial empty ArrayList is replaced in the constructor.
     */
    private List<QaEntity.DataEntity.List> dataSource = new ArrayList<>();
    /**
     * The popup that is showing, if any; itemsOnClick dismisses it and sets it back to null before
     * running the chosen action.
     */
    private QaDeletePopWindow menuWindow;
    /**
     * Values for entry. No branch tests ENTRY_MAIN_PAGE, so that value and the initial -1 both
     * take the default branches in onBindView and showQaDeletePopWin.
     */
    public static final int ENTRY_HOME = 0;//主页
    public static final int ENTRY_STAR_CONTENT = 1;//明星内容
    public static final int ENTRY_USER = 2;//用户主页
    public static final int ENTRY_MAIN_PAGE = 3;
    /**
     * Optional; every call site checks it for null before calling onRefresh.
     */
    private QaListRefreshListener mRefresh;
    /**
     * Index of the item the user last acted on, or -1 before any action. Navigation helpers and
     * showQaDeletePopWin write it, and top() and featureQa() read it, returning early when it is
     * negative or past the end of dataSource.
     */
    private int needUpLoadPosition = -1;
    /**
     * Starts at -1, which matches no constant, so the more button and menu follow the
     * admin-or-author rule until setEntry is called.
     */
    private int entry = -1;
    /**
     * 当前用户是当前明星的负责人或管理员
     */
    private boolean isStarOwner = false;

    /**
     * The list is kept by reference rather than copied, so changes made elsewhere to it are what
     * onBindView and the click handlers see.
     */
    public ZmQaListAdapter(List<QaEntity.DataEntity.List> dataSource, Context context) {
        super(dataSource);
        this.dataSource = dataSource;
        mContext = context;
    }

    /**
     * Rebinds every card because, under ENTRY_STAR_CONTENT, both the more button's visibility and
     * the popup's buttons depend on this flag.
     */
    public void setStarOwner(boolean starOwner) {
        isStarOwner = starOwner;
        notifyDataSetChanged();
    }

    public void setRefreshListener(QaListRefreshListener refresh) {
        mRefresh = refresh;
    }

    /**
     * Does not notify the adapter, so call it before the cards bind; cards already on screen keep
     * the visibility chosen under the old entry.
     */
    public void setEntry(int entry) {
        this.entry = entry;
    }

    private SpannableString getCommentRichText(String text, QaEntity.DataEntity.List data, int questionPosition) {
        // Filled in the same order the placeholders are appended (own pictures first, then the
        // quoted comment's), so the k-th placeholder in the text maps to pictures index k.
        ArrayList<String> pictures = new ArrayList<>();
        if (data.getPictureUrlList() != null && data.getPictureUrlList().size() > 0) {
            for (int j = 0; j < data.getPictureUrlList().size(); j++) {
                text += mContext.getString(R.string.qa_image_placeholder);
                pictures.add(data.getPictureUrlList().get(j));
            }
        }
        // A quoted comment that is neither hidden nor deleted contributes its HTML-stripped text
        // and one placeholder per picture. Otherwise only the nickname and the hidden-comment
        // string are appended, and its pictures are left out of the list.
        if (data.getAssociateComment() != null) {
            if (data.getAssociateComment().getIsHide() != 1 && data.getAssociateComment().getIsDeleted() != 1) {
                text += " // @" + data.getAssociateComment().getNickName() + ": " + HtmlUtils.getTextFromHtml(data.getAssociateComment().getContent());

                if (data.getAssociateComment().getPictureUrlList() != null && data.getAssociateComment().getPictureUrlList().size() > 0) {
                    for (int j = 0; j < data.getAssociateComment().getPictureUrlList().size(); j++) {
                        text += mContext.getString(R.string.qa_image_placeholder);
                        pictures.add(data.getAssociateComment().getPictureUrlList().get(j));
                    }
                }
            } else {
                text += " // @" + data.getAssociateComment().getNickName() + ": " + mContext.getString(R.string.comment_has_been_hidden);
            }

        }
        text += " ";//末尾追加一个空格
        SpannableString tv = new SpannableString(text);
        // When a span range is invalid, setSpan throws. The catch logs the message and returns the
        // string with whatever spans were already set.
        try {
            if (data.getAssociateComment() != null) {
                int index = 0;
                String name = "@" + data.getAssociateComment().getNickName();
                // Takes the first occurrence of "@nickname" anywhere in the built text; its click
                // opens the quoted author's page.
                index = text.indexOf(name);
                int end = index + name.length();
                tv.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
                    public void onClick(View widget) {
                        goToUser(data.getAssociateComment().getAccountId(), questionPosition);
                    }
                }, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // For a hidden or deleted quote, the final 8 characters of the text, including the
                // trailing space, get a gray TextClick whose click does nothing. With a
                // 30-character text the span covers 22 to 30.
                if (data.getAssociateComment().getIsHide() == 1 || data.getAssociateComment().getIsDeleted() == 1) {
                    end = text.length();
                    index = end - 8;
                    tv.setSpan(new TextClick(mContext, R.color.color_gray_hint, false) {
                        public void onClick(View widget) {

                        }
                    }, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Every occurrence of each mention from the quoted comment is linked to that
                // mention's account. The search resumes at the previous match's end, so matches
                // never overlap and the loop ends.
                if (data.getAssociateComment().getStarAtList() != null && data.getAssociateComment().getStarAtList().size() > 0) {
                    for (int i = 0; i < data.getAssociateComment().getStarAtList().size(); i++) {
                        index = 0;
                        name = "@" + data.getAssociateComment().getStarAtList().get(i).getBeName();
                        String account = data.getAssociateComment().getStarAtList().get(i).getBeAccountId();
                        index = text.indexOf(name);
                        while (index > -1) {
                            end = index + name.length();
                            tv.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
                                public void onClick(View widget) {
                                    goToUser(account, questionPosition);
                                }
                            }, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            index = text.indexOf(name, end);
                        }
                    }
                }
            }
            // Placeholder spans are matched to pictures by count: i increases once per placeholder
            // found, and key holds a per-span copy for the click handler. If the text holds more
            // placeholder strings than there are pictures, the extra spans return early through
            // the key check.
            int i = 0;
            String charMate = mContext.getString(R.string.qa_image_placeholder);
            if (pictures.size() > 0) {
                i = 0;
                int index = text.indexOf(charMate);
                while (index >= 0) {
                    int key = i;
                    int end = index + charMate.length();
                    tv.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
                        public void onClick(View widget) {
                            if (key >= pictures.size()) {
                                return;
                            }
                            // Opens the gallery with the whole picture list and the tapped index,
                            // so a tap on the second placeholder opens at picture 1. It then
                            // records the card's position.
                            Intent intent = new Intent(mContext, ImageGalleryActivity.class);
                            intent.putExtra("images", pictures);
                            intent.putExtra("position", key);
                            mContext.startActivity(intent);
                            needUpLoadPosition = questionPosition;
                        }
                    }, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    index = text.indexOf(charMate, end);
                    i++;
                }
            }

            // The comment's own mentions are linked in every place they occur, including inside
            // the quoted text, because the search runs over the whole string.
            if (data.getStarAtList() != null && data.getStarAtList().size() > 0) {
                for (i = 0; i < data.getStarAtList().size(); i++) {
                    int index = 0;
                    String name = "@" + data.getStarAtList().get(i).getBeName();
                    String account = data.getStarAtList().get(i).getBeAccountId();
                    index = text.indexOf(name);
                    while (index > -1) {
                        int end = index + name.length();
                        tv.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
                            public void onClick(View widget) {
                                goToUser(account, questionPosition);
                            }
                        }, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        index = text.indexOf(name, end);
                    }
                }
            }

            // Each "#topicName" occurrence is linked to the topic list for that id. The raw name
            // without "#" is passed on as the title extra.
            if (data.getTopicList() != null && data.getTopicList().size() > 0) {
                for (i = 0; i < data.getTopicList().size(); i++) {
                    int index = 0;
                    String topicNameReal = data.getTopicList().get(i).getTopicName();
                    String topicName = "#" + topicNameReal;
                    String topicId = data.getTopicList().get(i).getTopicId();
                    Log.i("getQaRichText", "topicName:" + topicName);

                    index = text.indexOf(topicName);
                    Log.i("getQaRichText", "start:" + index);
                    while (index > -1) {
                        int end = index + topicName.length();
                        tv.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
                            public void onClick(View widget) {
                                //跳转话题列表
                                goToTopic(topicId, topicNameReal, questionPosition);
                            }
                        }, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        Log.i("getQaRichText", "end:" + index);
                        index = text.indexOf(topicName, end);
                        Log.i("getQaRichText", "nextStart:" + index);
                    }
                }
            }
        } catch (Exception e) {
            Log.i("getQaRichText", "e:" + e.getMessage());
        }

        return tv;
    }

    /**
     * Builds a question title's spans over text that is already HTML-stripped. With aux true, the
     * first character (the icon glyph put in front by onBindView) is drawn 1.3 times larger. The
     * first occurrence of the formatted time mark opens the video at that point, and every topic
     * and mention occurrence is linked. position is only stored by the click handlers.
     */
    private SpannableString getQaRichText(String text, QaEntity.DataEntity.List data, boolean aux, int position) {
        SpannableString tv = new SpannableString(text);
        try {
            if (aux) {
                tv.setSpan(new RelativeSizeSpan(1.3f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (!TextUtils.isEmpty(data.getMarkTimePoint())) {
                // A failure while formatting or locating the time mark skips just that span, so
                // topics and mentions are still applied.
                try {
                    String timeMark = DateUtils.getVideoTimeMark(data.getMarkTimePoint());
                    int index = text.indexOf(timeMark);
                    if (index > -1) {
                        int end = index + timeMark.length();
                        tv.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, true) {
                            public void onClick(View widget) {
                                goToMark(position, data.getMarkTimePoint(), data.getItemCourseId());
                            }
                        }, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } catch (Exception e) {
                    //忽略时间标记解析异常
                }
            }

            // Topic search repeats from each match's end, so a topic written twice yields two
            // spans with the same target.
            if (data.getTopicList() != null && data.getTopicList().size() > 0) {
                for (int i = 0; i < data.getTopicList().size(); i++) {
                    int index;
                    String topicNameReal = data.getTopicList().get(i).getTopicName();
                    String topicName = "#" + topicNameReal;
                    String topicId = data.getTopicList().get(i).getTopicId();
                    Log.i("getQaRichText", "topicName:" + topicName);

                    index = text.indexOf(topicName);
                    Log.i("getQaRichText", "start:" + index);
                    while (index > -1) {
                        int end = index + topicName.length();
                        tv.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
                            public void onClick(View widget) {
                                //跳转话题列表
                                goToTopic(topicId, topicNameReal, position);
                            }
                        }, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        Log.i("getQaRichText", "end:" + index);
                        index = text.indexOf(topicName, end);
                        Log.i("getQaRichText", "nextStart:" + index);
                    }
                }
            }

            // Mention spans open the mentioned account's page. As with topics, every occurrence in
            // the title is linked.
            if (data.getStarAtList() != null && data.getStarAtList().size() > 0) {
                for (int i = 0; i < data.getStarAtList().size(); i++) {
                    int index = 0;
                    String name = "@" + data.getStarAtList().get(i).getBeName();
                    String account = data.getStarAtList().get(i).getBeAccountId();
                    index = text.indexOf(name);
                    while (index > -1) {
                        int end = index + name.length();
                        TextClick textClick;
                        tv.setSpan(textClick = new TextClick(mContext, R.color.colorPrimaryDark, false) {
                            public void onClick(View widget) {
                                //跳转到被@用户的主页
                                goToUser(account, position);
                            }
                        }, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        index = text.indexOf(name, end);
                    }
                }
            }
        } catch (Exception e) {
            Log.i("getQaRichText", "e:" + e.getMessage());
        }
        return tv;
    }


    /**
     * Inflates a card without attaching it, since the banner attaches it. isItem is true, so every
     * child view is looked up.
     */
    @Override
    public ZmQaListAdapter.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_qa_zm, parent, false);
        return new ZmQaListAdapter.ViewHolder(view, true);
    }

    /**
     * Every view whose visibility changes is set in both branches, because holders are reused and
     * a view left alone would keep the state of the last item bound to it.
     */
    @Override
    public void onBindView(ViewHolder holder, QaEntity.DataEntity.List data, int position, int size) {
        // Forced visible on each bind so a reused holder always shows its content block.
        holder.mContentContainer.setVisibility(View.VISIBLE);
        /*
         *    明星身份标识图标说明:
         *    (1)如果有明星身份标识(包括老师,明星,会员),按照以下优先级排序后进行展示：
         *    ①老师->②明星->③会员
         *    ps:明星身份成员(老师),展示老师身份
         */
        if (data.getIdentifyLabel() == 1) {
            // The outer badge shows only the highest-priority label among the three flags. An
            // entry with none hides the badge.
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
        // The creation time is formatted by DateUtils with the context.
        holder.mDate.setText(DateUtils.getQaTime(data.getCreateTime(), mContext));
        // The location row shows only when a location object exists; its name text is used as
        // given.
        if (data.getStarLocation() != null) {
            holder.mLocation.setVisibility(View.VISIBLE);
            holder.mLocation.setText(data.getStarLocation().getLocationName());
        } else {
            holder.mLocation.setVisibility(View.GONE);
        }
        if (data.getType() == 1) {//提问
            holder.mHeader.setData(data.getNickName(), data.getFileUrl(), 32);
            holder.mUserName.setText(data.getNickName());
            /**
             * 标题=icon+文字，icon使用图标字体绘制。
             */
            Typeface iconfont1 = Typeface.createFromAsset(mContext.getAssets(), "iconfont/iconfont_tiwen.ttf");
            // The icon glyph from R.string.icon_font_tiwen is drawn with this asset font. The font
            // is loaded from assets on every bind of a question.
            holder.mTitle.setTypeface(iconfont1);
            String str = mContext.getString(R.string.icon_font_tiwen) + "  " + data.getContent();
            // Markup is stripped from the combined string before spans are built, so the span
            // indices in getQaRichText refer to the displayed text.
            str = HtmlUtils.getTextFromHtml(str);
            // aux is true here so the icon glyph at index 0 is enlarged.
            holder.mTitle.setText(getQaRichText(str, data, true, position));
            holder.mAskerContainer.setVisibility(View.GONE);
            holder.mImagePreview.setVisibility(View.GONE);
        } else {//评论
            holder.mHeader.setData(data.getNickName(), data.getFileUrl(), 32);
            holder.mUserName.setText(data.getNickName());
            // A comment without an associated post shows its own text and hides the image preview
            // and the asker container.
            if (data.getAssociatePosts() != null) {//评论问题
                // A comment on a post shows the comment's rich text as the title, while the quoted
                // post appears in the mAskQuestion line.
                String str = data.getContent();
                str = HtmlUtils.getTextFromHtml(str);
                holder.mTitle.setText(getCommentRichText(str, data, position));
                holder.mAskerContainer.setVisibility(View.GONE);
                // A visible quoted post shows its content. A hidden or deleted one hides that line
                // and shows the placeholder string in its place.
                if (data.getAssociatePosts().getIsHide() != 1 && data.getAssociatePosts().getIsDeleted() != 1) {
                    holder.mAskQuestion.setVisibility(View.VISIBLE);
                    holder.mHiddenDeletePlaceHolder.setVisibility(View.GONE);
                    // A quoted post of type 1 gets the same icon-font prefix and 1.3x
                    // first-character size as a question title, but without clickable spans.
                    if (data.getAssociatePosts().getType() == 1) {
                        Typeface iconfont = Typeface.createFromAsset(mContext.getAssets(), "iconfont/iconfont_wen.ttf");
                        holder.mAskQuestion.setTypeface(iconfont);
                        str = mContext.getString(R.string.icon_font_wen) + "  " + data.getAssociatePosts().getContent();
                        str = HtmlUtils.getTextFromHtml(str);
                        SpannableString tv = new SpannableString(str);
                        tv.setSpan(new RelativeSizeSpan(1.3f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.mAskQuestion.setText(tv);
                    } else {
                        holder.mAskQuestion.setText(HtmlUtils.getTextFromHtml(data.getAssociatePosts().getContent()));
                    }
                } else {//问题原文已隐藏/已被删除
                    holder.mAskQuestion.setVisibility(View.GONE);
                    holder.mHiddenDeletePlaceHolder.setVisibility(View.VISIBLE);
                    holder.mHiddenDeletePlaceHolder.setText(R.string.origin_content_has_been_hidden);
                }
                holder.mAskName.setText(data.getAssociatePosts().getNickName());
                holder.mIvAsker.setData(data.getAssociatePosts().getNickName(), data.getAssociatePosts().getFileUrl(), 20);
                // The inner badge uses the same teacher, star, member priority as the outer badge,
                // applied to the quoted post's author.
                if (data.getAssociatePosts().getIdentifyLabel() == 1) {
                    holder.mInnerTeacher.setVisibility(View.VISIBLE);
                    holder.mInnerTeacher.setImageResource(R.drawable.ico_teacher);
                } else if (data.getAssociatePosts().getPrincipalLabel() == 1) {
                    holder.mInnerTeacher.setVisibility(View.VISIBLE);
                    holder.mInnerTeacher.setImageResource(R.drawable.ico_star_big);
                } else if (data.getAssociatePosts().getMemberShipLabel() == 1) {
                    holder.mInnerTeacher.setVisibility(View.VISIBLE);
                    holder.mInnerTeacher.setImageResource(R.drawable.ico_vip);
                } else {
                    holder.mInnerTeacher.setVisibility(View.GONE);
                }
                // The hidden or deleted check is done again at click time. A tap on a hidden quote
                // passes the login check but then opens nothing.
                holder.mAskerContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.checkLogin(mContext, new AppUtils.CheckLoginEvent() {
                            @Override
                            public void onCheckLoginCompleted() {
                                if (data.getAssociatePosts().getIsHide() == 1 || data.getAssociatePosts().getIsDeleted() == 1) {
                                    return;
                                }
                                Intent intent = new Intent(mContext, QaDetailActivity.class);
                                intent.putExtra("id", data.getAssociatePosts().getId());
                                mContext.startActivity(intent);
                            }
                        });
                    }
                });
                holder.mImagePreview.setVisibility(View.GONE);
            } else {
                holder.mTitle.setText(getCommentRichText(HtmlUtils.getTextFromHtml(data.getContent()), data, position));
                holder.mAskerContainer.setVisibility(View.GONE);
                holder.mImagePreview.setVisibility(View.GONE);
            }
        }
        // The link and course containers are hidden on every bind. Nothing here fills
        // mLinkContainer, mCourseName or mCourseCover.
        holder.mLinkContainer.setVisibility(View.GONE);
        if ((entry == ENTRY_HOME || entry == ENTRY_USER)
                && data.getIsPersonalTop() == 1) {//置顶标识仅在首页和用户主页显示
            holder.mTop.setVisibility(View.VISIBLE);
        } else {
            holder.mTop.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getStarBodyName())) {
            holder.mLLStarLabel.setVisibility(View.VISIBLE);
            holder.mStarLabel.setText(data.getStarBodyName());
            // Opens the star content page for the entry's star body id and records the card
            // position.
            holder.mLLStarLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, StarContentActivity.class);
                    intent.putExtra("id", data.getStarBodyId());
                    mContext.startActivity(intent);
                    needUpLoadPosition = position;
                }
            });
        } else {
            holder.mLLStarLabel.setVisibility(View.GONE);
        }
        // Counts are turned into strings by concatenation, because setText with an int would be
        // read as a resource id.
        holder.mZanNum.setText(data.getThumbsUpQuantity() + "");
        holder.mCommentNum.setText(data.getCommentQuantity() + "");
        holder.mShareNum.setText(data.getShareQuantity() + "");
        // Set on every bind so taps on the TextClick spans in the title go through
        // CustomerLinkMovementMethod.
        holder.mTitle.setMovementMethod(CustomerLinkMovementMethod.getInstance());
        holder.mCourseContainer.setVisibility(View.GONE);
        // The follow button shows only for authors not yet followed (followType not 1) who are not
        // the current user. data.getAccountId() must not be null here.
        if (data.getFollowType() != 1 && !data.getAccountId().equals(AppUtils.getAccountId())) {
            holder.mFocusStatus.setVisibility(View.VISIBLE);

            holder.mFocusStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.checkLogin(mContext, new AppUtils.CheckLoginEvent() {
                        @Override
                        public void onCheckLoginCompleted() {
                            // position was captured at bind time, so it is checked against the
                            // current list size before QaHelper.focus indexes dataSource with it.
                            if (dataSource == null || dataSource.size() <= 0 || position < 0 || position >= dataSource.size()) {
                                return;
                            }
                            QaHelper.focus(dataSource, position, ZmQaListAdapter.this, mContext);
                        }
                    });
                }
            });
        } else {
            holder.mFocusStatus.setVisibility(View.GONE);
        }
        // The icon shows whether the current user has liked the entry; tapping mZanContainer is
        // not handled here.
        if (data.getIsThumbsUp() == 1) {
            holder.mIvZan.setImageResource(R.drawable.ico_thumb_up);
        } else {
            holder.mIvZan.setImageResource(R.drawable.ico_zan);
        }
        // A tap on the card body opens the detail page only after AppUtils.checkLogin reports
        // completion.
        holder.mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.checkLogin(mContext, new AppUtils.CheckLoginEvent() {
                    @Override
                    public void onCheckLoginCompleted() {
                        goToDetail(position);
                    }
                });
            }
        });
        /*
         * 更多按钮显示逻辑，按照入口判断：
         *     未登录：不显示
         *     主页：显示
         *     明星内容列表：仅明星负责人显示
         *     其他入口：仅管理员或本人发布的内容显示
         */
        if (AppUtils.isLogin()) {
            if (entry == ENTRY_HOME) {//登录了呈现更多按钮
                holder.mMore.setVisibility(View.VISIBLE);
            } else if (entry == ENTRY_STAR_CONTENT) {//明星内容列表
                if (isStarOwner) {//明星负责人展示更多按钮
                    holder.mMore.setVisibility(View.VISIBLE);
                } else {
                    holder.mMore.setVisibility(View.GONE);
                }
            } else {
                // The default branch covers ENTRY_USER, ENTRY_MAIN_PAGE and an unset entry: admins
                // and the author see the button.
                if (AppUtils.isAdmin() || data.getAccountId().equals(AppUtils.getAccountId())) {
                    holder.mMore.setVisibility(View.VISIBLE);
                } else {
                    holder.mMore.setVisibility(View.GONE);
                }
            }
        } else {
            holder.mMore.setVisibility(View.GONE);
        }

        // mMore is only visible while logged in, so the else path runs when login state changed
        // after binding. After the login completes, the listener reloads the list so the button's
        // visibility is recomputed.
        holder.mMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isLogin()) {
                    showQaDeletePopWin(position);
                } else {
                    AppUtils.checkLogin(mContext, new AppUtils.CheckLoginEvent() {
                        @Override
                        public void onCheckLoginCompleted() {
                            if (mRefresh != null) {
                                mRefresh.onRefresh();
                            }
                        }
                    });
                }
            }
        });
        // Tapping the author avatar opens the author's page, with no login check.
        holder.mHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToUser(data.getAccountId(), position);
            }
        });
        // Tapping the quoted author's avatar does something only when a quoted post exists, so
        // question cards ignore it.
        holder.mIvAsker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getAssociatePosts() != null) {
                    goToUser(data.getAssociatePosts().getAccountId(), position);
                }
            }
        });

        if (data.getIsFeatured() == 1 && entry == ENTRY_STAR_CONTENT) {//精选内容仅在明星内容列表展示图标
            holder.mFeature.setVisibility(View.VISIBLE);
        } else {
            holder.mFeature.setVisibility(View.GONE);
        }
    }

    /**
     * Records the card position before opening UserHomeActivity. The id is passed as given, and
     * mention spans may supply it from getBeAccountId.
     */
    private void goToUser(String id, int position) {
        needUpLoadPosition = position;
        Intent intent = new Intent(mContext, UserHomeActivity.class);
        intent.putExtra("accountId", id);
        mContext.startActivity(intent);
    }

    /**
     * The parameter shadows the field and is stored into it once the index passes the upper-bound
     * check. The detail page gets the item's id from dataSource.
     */
    private void goToDetail(int needUpLoadPosition) {
        if (needUpLoadPosition >= dataSource.size()) {
            return;
        }
        this.needUpLoadPosition = needUpLoadPosition;
        Intent intent = new Intent(mContext, QaDetailActivity.class);
        intent.putExtra("id", dataSource.get(needUpLoadPosition).getId());
        mContext.startActivity(intent);
    }

    /**
     * A live id takes precedence over a product id. Example: liveId "L9" gives the H5 URL for code
     * 3014 plus "?liveId=L9", and product "P1" gives the URL for code 3015 plus "/P1/null". A
     * product of type 1 shows the offline toast instead, and an item with neither id opens
     * nothing.
     */
    private void goToCourse(int position) {
        if (position >= dataSource.size()) {
            return;
        }
        QaEntity.DataEntity.List data = dataSource.get(position);
        Intent intent = new Intent(mContext, WebViewActivity.class);
        if (!TextUtils.isEmpty(data.getLiveId())) {
            intent.putExtra("url", NetWorkConfigUtil.getH5UrlByCode(3014) + "?liveId=" + data.getLiveId());
        } else if (!TextUtils.isEmpty(data.getProductId())) {
            if (data.getProductType() == 1) {
                //课程已下线
                ToastUtils.showShortSafe(R.string.product_has_offline);
                return;
            } else {
                intent.putExtra("url", NetWorkConfigUtil.getH5UrlByCode(3015) + "/" + data.getProductId() + "/null");
            }
        } else {
            return;
        }
        mContext.startActivity(intent);
    }

    /**
     * When logged out, the login callback is empty, so the user has to tap the topic again after
     * logging in. Only the logged-in path records the position.
     */
    private void goToTopic(String topicId, String topicNameReal, int position) {
        if (AppUtils.isLogin()) {
            needUpLoadPosition = position;
            Intent intent = new Intent(mContext, QaListActivity.class);
            intent.putExtra("topicId", topicId);
            intent.putExtra("topicName", topicNameReal);
            mContext.startActivity(intent);
        } else {
            AppUtils.checkLogin(mContext, new AppUtils.CheckLoginEvent() {
                @Override
                public void onCheckLoginCompleted() {

                }
            });
        }
    }

    /**
     * 跳转视频
     */
    private void goToMark(int position, String time, String itemCourseId) {
        // Logged-out taps start the login flow and stop; the completion callback does nothing, so
        // the time mark must be tapped again.
        if (!AppUtils.isLogin()) {
            AppUtils.checkLogin(mContext, new AppUtils.CheckLoginEvent() {
                @Override
                public void onCheckLoginCompleted() {

                }
            });
            return;
        }
        if (position >= dataSource.size()) {
            return;
        }
        needUpLoadPosition = position;
        QaEntity.DataEntity.List data = dataSource.get(position);
        NetWorkConfigUtil.getBaseUrlByHostName("tms");
        Intent intent = new Intent(mContext, WebViewActivity.class);


        // The URL carries the time mark as markTimePoint. Live "L9" at "120" adds
        // "?liveId=L9&markTimePoint=120", and product "P1" adds
        // "/P1/null?markTimePoint=120&itemCourseId=" plus the course id. Type 1 products and items
        // with no id stop with no navigation.
        if (!TextUtils.isEmpty(data.getLiveId())) {
            intent.putExtra("url", NetWorkConfigUtil.getH5UrlByCode(3014) + "?liveId=" + data.getLiveId() + "&markTimePoint=" + time);
        } else if (!TextUtils.isEmpty(data.getProductId())) {
            if (data.getProductType() == 1) {
                //课程已下线
                ToastUtils.showShortSafe(R.string.product_has_offline);
                return;
            } else {
                intent.putExtra("url", NetWorkConfigUtil.getH5UrlByCode(3015) + "/" + data.getProductId() + "/null" + "?" + "markTimePoint=" + time + "&itemCourseId=" + itemCourseId);
            }
        } else {
            return;
        }

        mContext.startActivity(intent);
    }

    /**
     * 按照入口展示更多菜单：
     * 主页：置顶/取消置顶、删除
     * 明星内容列表：明星负责人可精选/取消精选、从明星移除
     * 其他入口：管理员或本人可删除
     */
    private void showQaDeletePopWin(int position) {
        // Only the upper bound is checked; position comes from onBindView and is not negative.
        if (position >= dataSource.size()) {
            return;
        }
        // Must be stored here because top() and featureQa() run later from the popup and read the
        // item index only from this field.
        needUpLoadPosition = position;
        QaEntity.DataEntity.List data = dataSource.get(position);
        ArrayList<ButtonsEntity> buttons = new ArrayList<>();
        // Buttons follow the same entry rules as the more button. Under ENTRY_STAR_CONTENT a
        // non-owner gets an empty list, yet the popup is still created and shown.
        switch (entry) {
            case ENTRY_HOME:
                // The label toggles with the current flag; top() then sends either the cancel
                // request or the set request to match.
                String top = data.getIsPersonalTop() == 1 ? mContext.getString(R.string.cancel_top) : mContext.getString(R.string.top);
                buttons.add(new ButtonsEntity("top", top, ""));
                String delete = mContext.getString(R.string.delete);
                buttons.add(new ButtonsEntity("delete", delete, ""));
                break;
            case ENTRY_STAR_CONTENT:
                if (isStarOwner) {
                    String feature = data.getIsFeatured() == 1 ? mContext.getString(R.string.cancel_feature_content) : mContext.getString(R.string.feature_content);
                    buttons.add(new ButtonsEntity("feature", feature, ""));
                    String remove = mContext.getString(R.string.remove_from_star);
                    buttons.add(new ButtonsEntity("remove", remove, ""));
                }
                break;
            default:
                if (AppUtils.isAdmin() || data.getAccountId().equals(AppUtils.getAccountId())) {
                    String delete2 = mContext.getString(R.string.delete);
                    buttons.add(new ButtonsEntity("delete", delete2, ""));
                }
                break;
        }
        // A new popup replaces any earlier reference each time. It is anchored to the bottom
        // centre of the Activity's decor view, so mContext must be an Activity.
        menuWindow = new QaDeletePopWindow((Activity) mContext, itemsOnClick, buttons);
        menuWindow.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 置顶
     */
    private void top() {
        // Relies on needUpLoadPosition set by showQaDeletePopWin; with no valid index it sends
        // nothing.
        if (dataSource == null || dataSource.size() <= 0 || needUpLoadPosition < 0 || needUpLoadPosition >= dataSource.size()) {
            return;
        }
        QaEntity.DataEntity.List qaItem = dataSource.get(needUpLoadPosition);
        // A new presenter and an anonymous view are built on every call. The view's progress
        // callbacks show and hide the shared loading dialog through QaHelper.
        PersonTopPresenterImpl presenter = new PersonTopPresenterImpl(new PersonTopInteractorImpl());
        presenter.attachView(new PersonTopView() {
            @Override
            public void personTopCompleted(BaseErrorEntity data) {
                // A null result skips the refresh, so the list keeps its old pin state.
                if (data == null) {
                    return;
                }
                if (mRefresh != null) {
                    mRefresh.onRefresh();
                }
            }

            @Override
            public void showProgress(String tag) {
                QaHelper.showLoadingDialog(mContext);
            }

            @Override
            public void hideProgress(String tag) {
                QaHelper.dismissLoadingDialog(mContext);
            }

            @Override
            public void showErrorMsg(String tag, String s) {
                QaHelper.dismissLoadingDialog(mContext);
            }
        });

        HashMap<String, Object> params = new HashMap<String, Object>();
        // The body carries just the post id under "postsId"; the endpoint chosen below decides
        // whether it is pinned or unpinned.
        params.put("postsId", qaItem.getId());
        presenter.beforeRequest();
        if (qaItem.getIsPersonalTop() == 1) {//已经置顶则点击取消置顶
            presenter.cancelPersonTop(QaHelper.createRequestBody(params));
        } else {//未置顶则请求置顶
            presenter.personTop(QaHelper.createRequestBody(params));
        }
    }

    /**
     * Works like top() but for the featured flag. Here any completion, including a null result,
     * reloads the list, and errors show the message as a toast.
     */
    private void featureQa() {
        if (dataSource == null || dataSource.size() <= 0 || needUpLoadPosition < 0 || needUpLoadPosition >= dataSource.size()) {
            return;
        }
        FeaturePresenterImpl presenter = new FeaturePresenterImpl(new FeatureInteractorImpl());
        presenter.attachView(new FeatureView() {
            @Override
            public void featureCompleted(BaseErrorEntity data) {
                if (mRefresh != null) {
                    mRefresh.onRefresh();
                }
            }

            @Override
            public void showProgress(String tag) {
                QaHelper.showLoadingDialog(mContext);
            }

            @Override
            public void hideProgress(String tag) {
                QaHelper.dismissLoadingDialog(mContext);
            }

            @Override
            public void showErrorMsg(String tag, String s) {
                QaHelper.dismissLoadingDialog(mContext);
                ToastUtils.showShortSafe(s);
            }
        });
        QaEntity.DataEntity.List qaItem = dataSource.get(needUpLoadPosition);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("postsId", qaItem.getId());
        presenter.beforeRequest();
        // The current featured flag decides the request: 1 sends featureCancel, any other value
        // sends feature.
        if (qaItem.getIsFeatured() == 1) {//已经精选则点击取消精选
            presenter.featureCancel(QaHelper.createRequestBody(params));
        } else {//未精选则请求精选
            presenter.feature(QaHelper.createRequestBody(params));
        }
    }

    /**
     * Dismisses and clears the popup before dispatching on the button's view id. Only btn_top and
     * btn_feature lead to actions in this adapter; other ids reach the default branch, which does
     * nothing here.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            if (menuWindow != null) {
                menuWindow.dismiss();
                menuWindow = null;
            }
            switch (v.getId()) {
                case R.id.btn_top:
                    top();
                    break;
                case R.id.btn_feature:
                    featureQa();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Fields are package-private and read directly by onBindView. With isItem false every field
     * stays null, while onCreateHolder always passes true.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        EllipsizeTextView mTitle;
        ImagePreviewView mImagePreview;
        LinearLayout mCourseContainer, mLLStarLabel;
        TextView mCourseName, mStarLabel;
        SimpleDraweeView mCourseCover;
        AvatarView mIvAsker, mHeader;
        TextView mAskName, mUserName, mDate, mZanNum, mCommentNum, mShareNum, mFocusStatus;
        EllipsizeTextView mAskQuestion;
        LinearLayout mAskerContainer, mZanContainer, mLinkContainer, mShareContainer, mContentContainer;
        RelativeLayout mContainer;
        ImageView mIvZan, mMore, mOutTeacher, mInnerTeacher, mFeature;
        TextView mHiddenDeletePlaceHolder;
        TextView mLocation, mTop;

        /**
         * Every lookup is by id in cell_qa_zm. A view missing from the layout leaves its field
         * null, and onBindView would then throw when it uses that field.
         */
        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mTitle = itemView.findViewById(R.id.tv_title);
                mImagePreview = itemView.findViewById(R.id.image_preview);
                mCourseContainer = itemView.findViewById(R.id.ll_course_container);
                mCourseName = itemView.findViewById(R.id.tv_course_name);
                mCourseCover = itemView.findViewById(R.id.iv_course_cover);
                mIvAsker = itemView.findViewById(R.id.iv_asker);
                mAskName = itemView.findViewById(R.id.tv_asker_name);
                mAskQuestion = itemView.findViewById(R.id.tv_asker_question);
                mAskerContainer = itemView.findViewById(R.id.ll_asker_container);
                mHeader = itemView.findViewById(R.id.iv_out_header);
                mUserName = itemView.findViewById(R.id.tv_name);
                mDate = itemView.findViewById(R.id.tv_date);
                mZanNum = itemView.findViewById(R.id.tv_zan_num);
                mCommentNum = itemView.findViewById(R.id.tv_reply);
                mShareNum = itemView.findViewById(R.id.tv_share);
                mFocusStatus = itemView.findViewById(R.id.tv_focus_status);
                mZanContainer = itemView.findViewById(R.id.ll_zan);
                mIvZan = itemView.findViewById(R.id.iv_zan);
                mContainer = itemView.findViewById(R.id.ll_container);
                mMore = itemView.findViewById(R.id.iv_more);
                mShareContainer = itemView.findViewById(R.id.ll_share_container);
                mContentContainer = itemView.findViewById(R.id.ll_content);
                mOutTeacher = itemView.findViewById(R.id.iv_out_teacher);
                mInnerTeacher = itemView.findViewById(R.id.iv_inner_teacher);
                mHiddenDeletePlaceHolder = itemView.findViewById(R.id.tv_delete_hidden_placeholder);
                mLocation = itemView.findViewById(R.id.tv_location);
                mStarLabel = itemView.findViewById(R.id.tv_star);
                mLLStarLabel = itemView.findViewById(R.id.ll_star_label);
                mLinkContainer = itemView.findViewById(R.id.ll_link_container);
                mTop = itemView.findViewById(R.id.tv_top);
                mFeature = itemView.findViewById(R.id.iv_feature);
            }
        }
    }
}

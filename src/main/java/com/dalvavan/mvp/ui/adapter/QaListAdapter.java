/*
 * Renders a feed of question and reply posts into cell_qa rows and turns each row's text, badges,
 * previews and buttons into navigation or server actions. onBindViewHolder fills a row from
 * dataSource, gets clickable text from getQaRichText or getCommentRichText, and wires taps that
 * usually pass through AppUtils.checkLogin before opening another activity. Taps store the row
 * index in needUpLoadPosition, which update() later uses to refresh that row through QaHelper and
 * which the pop-up menu actions (post, top, delete, feature, remove) read. The value given to
 * setEntry selects which badges and menu buttons appear. An empty list passed to setData becomes a
 * single placeholder row.
 */
package com.dalvavan.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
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

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.customerView.CustomerLinkMovementMethod;
import com.dalvavan.customerView.EllipsizeTextView;
import com.dalvavan.customerView.QaDeletePopWindow;
import com.dalvavan.customerView.QaLinkView;
import com.dalvavan.customerView.avatar.AvatarView;
import com.dalvavan.customerView.imagePreview.ImagePreviewView;
import com.dalvavan.event.ShowPostWindowEvent;
import com.dalvavan.listener.OnItemClickListener;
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
import com.dalvavan.mvp.ui.activity.star.AllStarActivity;
import com.dalvavan.mvp.ui.activity.star.StarContentActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.view.FeatureView;
import com.dalvavan.mvp.view.PersonTopView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DateUtils;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.HtmlUtils;
import com.dalvavan.utils.NetWorkConfigUtil;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.TextClick;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adapter over BaseRecyclerAdapter, whose boolean isItem flag separates content rows from other
 * views. removeQa shifts its notify index by one when isHeader(0) is true, so adapter positions
 * can differ from dataSource indices when a header is present.
 */
public class QaListAdapter extends BaseRecyclerAdapter<QaListAdapter.ViewHolder> {

    /**
     * Backing rows. setData may add a placeholder entry to it, removeQa removes from it, and
     * QaHelper methods receive the same list, so all of them work on one shared instance.
     */
    private List<QaEntity.DataEntity.List> dataSource;
    private Context mContext;
    /**
     * Index of the row the user last acted on, or -1 for none. Taps set it before leaving the
     * screen or opening the menu; update() consumes it and resets it to -1, and top, featureQa,
     * removeQa and the delete dialog all read it.
     */
    private int needUpLoadPosition = -1;
    /**
     * Optional callback that reloads the whole list. It is called after a top or feature request
     * succeeds, and after a logged-out user logs in from the more button. Every use checks it for
     * null first.
     */
    private QaListRefreshListener mRefresh;
    /**
     * Menu currently shown by showQaDeletePopWin. itemsOnClick dismisses it and clears it before
     * running the chosen action.
     */
    private QaDeletePopWindow menuWindow;
    /**
     * Screen the list is shown on, compared against the ENTRY_ constants. The default -1 matches
     * none of them, so no top or feature badge is drawn and the menu uses its last branch, which
     * offers delete only to an admin or the author.
     */
    private int entry = -1;
    public static final int ENTRY_HOME = 0;
    public static final int ENTRY_STAR_CONTENT = 1;
    public static final int ENTRY_USER = 2;
    public static final int ENTRY_MAIN_PAGE = 3;
    /**
     * Read only when the menu is built for ENTRY_STAR_CONTENT. When true, that menu gains the
     * feature and remove buttons.
     */
    private boolean isStarOwner = false;
    public static final int ENTRY_RELATIVE = 4;

    public QaListAdapter(List<QaEntity.DataEntity.List> dataSource, Context context) {
        this.dataSource = dataSource;
        this.mContext = context;
    }

    /**
     * Rebinds every row after the flag changes.
     */
    public void setStarOwner(boolean starOwner) {
        isStarOwner = starOwner;
        notifyDataSetChanged();
    }

    public void setRefreshListener(QaListRefreshListener refresh) {
        mRefresh = refresh;
    }

    public void setEntry(int entry) {
        this.entry = entry;
    }

    /**
     * Holder for views that are not content rows. Passing false skips every findViewById, so all
     * of its view fields stay null.
     */
    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    /**
     * Content rows inflate cell_qa without attaching it to the parent. Passing true makes the
     * holder look up all of its child views.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_qa, parent, false);
        return new ViewHolder(view, true);
    }

    /**
     * Rebinds one row and resets every view the row touches, because holders are recycled and
     * would otherwise keep the previous row's state. The row is either a placeholder, a question
     * (type 1), a reply quoting another post, or a reply without a quoted post. After that branch
     * come the branches shared by all types: links, badges, counters, course card, follow, like,
     * more, share and avatar taps. Listeners capture the bind-time position and data, so click
     * handlers re-check bounds against the current list.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        QaEntity.DataEntity.List data = dataSource.get(position);
        // The id "-9999" is the marker setData gives to the row it inserts for an empty list. Only
        // the placeholder layout is shown, and the container's click listener is cleared so a tap
        // cannot open a detail page with that id.
        if (data.getId().equals("-9999")) {
            holder.mContentContainer.setVisibility(View.GONE);
            holder.mStar.setVisibility(View.GONE);
            holder.mPlaceHolderContainer.setVisibility(View.VISIBLE);
            holder.mContainer.setOnClickListener(null);
            // On the main page the empty state also offers the link to AllStarActivity. The early
            // return below skips every other binding step for this row.
            if (entry == ENTRY_MAIN_PAGE) {
                holder.mStar.setVisibility(View.VISIBLE);
                holder.mStar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, AllStarActivity.class);
                        mContext.startActivity(intent);
                    }
                });
            }
            return;
        }
        holder.mContentContainer.setVisibility(View.VISIBLE);
        holder.mPlaceHolderContainer.setVisibility(View.GONE);
        //公共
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
        // DateUtils formats the creation time with the Context, so the displayed text may depend
        // on the current locale or resources.
        holder.mDate.setText(DateUtils.getQaTime(data.getCreateTime(), mContext));
        // A missing location object hides the view. A present object shows its name even when that
        // name is empty.
        if (data.getStarLocation() != null) {
            holder.mLocation.setVisibility(View.VISIBLE);
            holder.mLocation.setText(data.getStarLocation().getLocationName());
        } else {
            holder.mLocation.setVisibility(View.GONE);
        }
        // 提问
        if (data.getType() == 1) {
            //头像
            holder.mHeader.setData(data.getNickName(), data.getFileUrl(), 32);
            //名字
            holder.mUserName.setText(data.getNickName());
            //问题
            Typeface font = Typeface.createFromAsset(mContext.getAssets(), "iconfont/iconfont_tiwen.ttf");
            // The font is loaded from assets on every bind. The string placed in front of the
            // content is drawn as a glyph from this icon font.
            holder.mTitle.setTypeface(font);
            // The title is the glyph string, two spaces, then the content, with the HTML stripped.
            // Passing first=true makes getQaRichText enlarge the character at index 0 by 1.3x.
            holder.mTitle.setText(getQaRichText(HtmlUtils.getTextFromHtml(mContext.getString(R.string.icon_font_tiwen) + "  " + data.getContent()), data, true, position));
            // 评论内容
            holder.mAskerContainer.setVisibility(View.GONE);
            // 附件预览
            if (data.getPictureUrlList() != null && data.getPictureUrlList().size() > 0) {
                // Pictures take priority over videos, so a row with both shows only its pictures.
                // A row with neither hides the preview.
                holder.mImagePreview.setVisibility(View.VISIBLE);
                holder.mImagePreview.setDataSource(data.getPictureUrlList(), new OnItemClickListener() {
                    @Override
                    public void onItemClick(int index) {
                        // Opening a preview records the row so that update() can reload its
                        // counters once the user comes back.
                        needUpLoadPosition = position;
                    }
                });
            } else if (data.getStarVideoList() != null && data.getStarVideoList().size() > 0) {
                holder.mImagePreview.setVisibility(View.VISIBLE);
                holder.mImagePreview.setVideos(data.getStarVideoList(), data.getId(), new OnItemClickListener() {
                    @Override
                    public void onItemClick(int index) {
                        needUpLoadPosition = position;
                    }
                });
            } else {
                holder.mImagePreview.setVisibility(View.GONE);
            }
        } else {// 回复
            //头像
            holder.mHeader.setData(data.getNickName(), data.getFileUrl(), 32);
            //名字
            holder.mUserName.setText(data.getNickName());
            //回复
            if (data.getAssociatePosts() != null) {
                // A reply that quotes a post uses getCommentRichText for its own text. The quoted
                // post is shown in the asker box below, and the reply's own attachments are not
                // previewed.
                holder.mTitle.setText(getCommentRichText(HtmlUtils.getTextFromHtml(data.getContent()), data, position));
                // 评论内容
                holder.mAskerContainer.setVisibility(View.VISIBLE);
                // A flag value of 1 for either hidden or deleted replaces the quoted text with a
                // placeholder message. The quoted author's name and avatar are still filled in
                // below.
                if (data.getAssociatePosts().getIsHide() == 1 || data.getAssociatePosts().getIsDeleted() == 1) {
                    holder.mAskQuestion.setVisibility(View.GONE);
                    holder.mHiddenDeletePlaceHolder.setVisibility(View.VISIBLE);
                    holder.mHiddenDeletePlaceHolder.setText(R.string.origin_content_has_been_hidden);
                } else {
                    holder.mAskQuestion.setVisibility(View.VISIBLE);
                    holder.mHiddenDeletePlaceHolder.setVisibility(View.GONE);
                    if (data.getAssociatePosts().getType() == 1) {
                        //问题
                        Typeface associatedQuestionFont = Typeface.createFromAsset(mContext.getAssets(), "iconfont/iconfont_wen.ttf");
                        holder.mAskQuestion.setTypeface(associatedQuestionFont);
                        // Same glyph prefix as a question title, but using the smaller "wen" icon
                        // font. The 1.3x span enlarges only the first character, which is the
                        // glyph.
                        String questionString = HtmlUtils.getTextFromHtml(mContext.getString(R.string.icon_font_wen) + "  " + data.getAssociatePosts().getContent());
                        SpannableString sp = new SpannableString(questionString);
                        sp.setSpan(new RelativeSizeSpan(1.3f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.mAskQuestion.setText(sp);
                    } else {
                        holder.mAskQuestion.setText(HtmlUtils.getTextFromHtml(data.getAssociatePosts().getContent()));
                    }
                }
                holder.mAskName.setText(data.getAssociatePosts().getNickName());
                // The quoted author's avatar is drawn at size 20, compared with 32 for the row's
                // own author.
                holder.mIvAsker.setData(data.getAssociatePosts().getNickName(), data.getAssociatePosts().getFileUrl(), 20);
                //被评论用户
                if (data.getAssociatePosts().getIdentifyLabel() == 1) {
                    // The quoted author's badge uses the same order of checks as the outer badge:
                    // identify, then principal, then membership.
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
                // Tapping the quoted box opens its detail page only after login succeeds. The
                // hidden and deleted check is repeated inside the callback, so hidden or deleted
                // originals never open.
                holder.mAskerContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.checkLogin(mContext, new AppUtils.CheckLoginEvent() {
                            @Override
                            public void onCheckLoginCompleted() {
                                if (data.getAssociatePosts().getIsHide() != 1 && data.getAssociatePosts().getIsDeleted() != 1) {
                                    Intent intent = new Intent(mContext, QaDetailActivity.class);
                                    intent.putExtra("id", data.getAssociatePosts().getId());
                                    mContext.startActivity(intent);
                                }
                            }
                        });
                    }
                });
                // 附件预览
                holder.mImagePreview.setVisibility(View.GONE);
            } else {
                // A reply without a quoted post is rendered like a question but has no glyph
                // prefix. For that reason first is false, so no character is enlarged.
                holder.mTitle.setText(getQaRichText(HtmlUtils.getTextFromHtml(data.getContent()), data, false, position));
                // 评论内容
                holder.mAskerContainer.setVisibility(View.GONE);
                // 附件预览
                if (data.getPictureUrlList() != null && data.getPictureUrlList().size() > 0) {
                    holder.mImagePreview.setVisibility(View.VISIBLE);
                    holder.mImagePreview.setDataSource(data.getPictureUrlList(), new OnItemClickListener() {
                        @Override
                        public void onItemClick(int index) {
                            needUpLoadPosition = position;
                        }
                    });
                } else if (data.getStarVideoList() != null && data.getStarVideoList().size() > 0) {
                    holder.mImagePreview.setVisibility(View.VISIBLE);
                    holder.mImagePreview.setVideos(data.getStarVideoList(), data.getId(), new OnItemClickListener() {
                        @Override
                        public void onItemClick(int index) {
                            needUpLoadPosition = position;
                        }
                    });
                } else {
                    holder.mImagePreview.setVisibility(View.GONE);
                }
            }
        }

        //文章挂链
        if (data.getPostsLinkList() != null && data.getPostsLinkList().size() > 0) {
            // Old link views are removed first because a recycled holder would otherwise keep the
            // previous row's links as well as adding this row's.
            holder.mLinkContainer.setVisibility(View.VISIBLE);
            holder.mLinkContainer.removeAllViews();
            for (int i = 0; i < data.getPostsLinkList().size(); i++) {
                QaLinkView linkView = new QaLinkView(mContext);
                linkView.setData(data.getPostsLinkList().get(i));
                holder.mLinkContainer.addView(linkView);
            }
        } else {
            holder.mLinkContainer.setVisibility(View.GONE);
        }

        //置顶
        if ((entry == ENTRY_HOME || entry == ENTRY_USER) && data.getIsPersonalTop() == 1) {
            // The pinned badge appears only on the home and user screens, and only when the post
            // is personally pinned (flag value 1).
            holder.mTop.setVisibility(View.VISIBLE);
        } else {
            holder.mTop.setVisibility(View.GONE);
        }
        //标签
        if (!TextUtils.isEmpty(data.getStarBodyName())) {
            // Tapping the label opens that star's content page and marks the row for refresh on
            // return.
            holder.mLLStarLabel.setVisibility(View.VISIBLE);
            holder.mStarLabel.setText(data.getStarBodyName());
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
        //赞评分享
        holder.mZanNum.setText("" + data.getThumbsUpQuantity());
        holder.mCommentNum.setText("" + data.getCommentQuantity());
        holder.mShareNum.setText("" + data.getShareQuantity());
        // A link movement method lets taps reach the clickable spans that the rich-text builders
        // place in the title.
        holder.mTitle.setMovementMethod(CustomerLinkMovementMethod.getInstance());
        //课程
        if (data.getIsShowProduct() == 1) {
            // When both are present, a live stream wins over a course. A live stream needs both
            // liveId and liveName to be non-empty, while a course only needs productId.
            Typeface videoFont = Typeface.createFromAsset(mContext.getAssets(), "iconfont/iconfont_video.ttf");
            holder.mCourseName.setTypeface(videoFont);
            if (!TextUtils.isEmpty(data.getLiveId()) && !TextUtils.isEmpty(data.getLiveName())) {// 直播
                holder.mCourseContainer.setVisibility(View.VISIBLE);
                holder.mCourseCover.setImageURI(data.getLiveCoverUrl());
                holder.mCourseName.setText(mContext.getString(R.string.icon_font_video) + " " + data.getLiveName());
            } else if (!TextUtils.isEmpty(data.getProductId())) {// 课程
                holder.mCourseContainer.setVisibility(View.VISIBLE);
                holder.mCourseCover.setImageURI(data.getCoverUrl());
                holder.mCourseName.setText(mContext.getString(R.string.icon_font_video) + " " + data.getOpenCourseName());
            } else {
                holder.mCourseContainer.setVisibility(View.GONE);
            }
        } else {
            holder.mCourseContainer.setVisibility(View.GONE);
        }

        // The listener is set even when the card is hidden. goToCourse does nothing when neither
        // liveId nor productId is set.
        holder.mCourseContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToCourse(position);
            }
        });

        // A followType of 1 hides the follow button. Any other value shows it and sends taps
        // through QaHelper.focus.
        if (data.getFollowType() == 1) {
            holder.mFocusStatus.setVisibility(View.GONE);
        } else {
            holder.mFocusStatus.setVisibility(View.VISIBLE);
            // 关注
            holder.mFocusStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.checkLogin(mContext, new AppUtils.CheckLoginEvent() {
                        @Override
                        public void onCheckLoginCompleted() {
                            // The bind-time position can be stale if the list changed before the
                            // tap, so it is checked against the current size before QaHelper uses
                            // it.
                            if (null != dataSource && dataSource.size() > 0
                                    && position >= 0 && position < dataSource.size()) {
                                QaHelper.focus(dataSource, position, QaListAdapter.this, mContext);
                            }
                        }
                    });
                }
            });
        }

        //是否赞过
        if (data.getIsThumbsUp() == 1) {
            // The icon reflects whether the current user has already liked the post (flag value
            // 1). QaHelper.zan receives this adapter so it can update the counts.
            holder.mIvZan.setImageResource(R.drawable.ico_thumb_up);
        } else {
            holder.mIvZan.setImageResource(R.drawable.ico_zan);
        }
        holder.mZanContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.checkLogin(mContext, new AppUtils.CheckLoginEvent() {
                    @Override
                    public void onCheckLoginCompleted() {
                        if (null != dataSource && dataSource.size() > 0
                                && position >= 0 && position < dataSource.size()) {
                            QaHelper.zan(dataSource, position, QaListAdapter.this, mContext);
                        }
                    }
                });
            }
        });

        // A tap on the card body requires login, then opens the detail page and marks the row for
        // refresh.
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

        //弹窗
        if (AppUtils.isLogin()) {
            // The more button is visible only when logged in. Its handler still covers the
            // logged-out case: after login it asks mRefresh to reload the list so rows can rebind.
            holder.mMore.setVisibility(View.VISIBLE);
        } else {
            holder.mMore.setVisibility(View.GONE);
        }
        holder.mMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isLogin()) {
                    showQaDeletePopWin(position);
                } else {
                    AppUtils.checkLogin(mContext, new AppUtils.CheckLoginEvent() {
                        @Override
                        public void onCheckLoginCompleted() {
                            if (null != mRefresh) {
                                mRefresh.onRefresh();
                            }
                        }
                    });
                }
            }
        });
        // 分享
        holder.mShareContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.checkLogin(mContext, new AppUtils.CheckLoginEvent() {
                    @Override
                    public void onCheckLoginCompleted() {
                        if (null != dataSource && dataSource.size() > 0
                                && position >= 0 && position < dataSource.size()) {
                            QaHelper.share(dataSource, position, QaListAdapter.this, mContext);
                        }
                    }
                });
            }
        });
        //进用户详情
        holder.mHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The avatar opens the author's home page without a login check.
                goToUser(data.getAccountId(), position);
            }
        });
        holder.mIvAsker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is attached to every row, but it acts only when a quoted post
                // exists, opening the quoted author's page.
                if (data.getAssociatePosts() != null) {
                    goToUser(data.getAssociatePosts().getAccountId(), position);
                }
            }
        });

        // The featured badge shows only on the star content screen and only for posts whose
        // featured flag is 1.
        if (data.getIsFeatured() == 1 && entry == ENTRY_STAR_CONTENT) {
            holder.mFeature.setVisibility(View.VISIBLE);
        } else {
            holder.mFeature.setVisibility(View.GONE);
        }

        // The all-star link also appears under the row marked as the last item, not only in the
        // empty placeholder.
        if (data.isLastItem()) {
            holder.mStar.setVisibility(View.VISIBLE);
            holder.mStar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AllStarActivity.class);
                    mContext.startActivity(intent);
                }
            });
        } else {
            holder.mStar.setVisibility(View.GONE);
        }

        if (entry == ENTRY_RELATIVE) {
            // Assumes the container's layout params are RecyclerView.LayoutParams. Other params
            // would throw a ClassCastException here.
            RecyclerView.LayoutParams lps = (RecyclerView.LayoutParams) holder.mContainer.getLayoutParams();
            // In the relative list, only the first row gets a 12dp top margin. Other rows are
            // reset to 0 because a recycled holder may still carry the first row's margin.
            if (position == 0) {
                lps.topMargin = (int) DimenUtil.dp2px(12);
            } else {
                lps.topMargin = 0;
            }
            holder.mContainer.setLayoutParams(lps);
        }
    }

    private SpannableString getCommentRichText(String textFromHtml, final QaEntity.DataEntity.List data, final int position) {
        String origin = textFromHtml;
        final ArrayList<String> images = new ArrayList<>();
        if (data.getPictureUrlList() != null && data.getPictureUrlList().size() > 0) {
            for (int i = 0; i < data.getPictureUrlList().size(); i++) {
                origin += mContext.getString(R.string.qa_image_placeholder);
                images.add(data.getPictureUrlList().get(i));
            }
        }

        if (data.getAssociateComment() != null) {
            if (data.getAssociateComment().getIsHide() == 1 || data.getAssociateComment().getIsDeleted() == 1) {
                // A hidden or deleted quoted comment contributes only its author's name and a
                // fixed message. Its pictures are not appended.
                origin += " // @" + data.getAssociateComment().getNickName() + ": " + mContext.getString(R.string.comment_has_been_hidden);
            } else {
                origin += " // @" + data.getAssociateComment().getNickName() + ": " + HtmlUtils.getTextFromHtml(data.getAssociateComment().getContent());
                if (data.getAssociateComment().getPictureUrlList() != null && data.getAssociateComment().getPictureUrlList().size() > 0) {
                    for (int i = 0; i < data.getAssociateComment().getPictureUrlList().size(); i++) {
                        origin += mContext.getString(R.string.qa_image_placeholder);
                        images.add(data.getAssociateComment().getPictureUrlList().get(i));
                    }
                }
            }
        }
        // After this step the last character of the string is always this space. The gray span for
        // a hidden comment is measured back from that end.
        origin += " ";
        SpannableString ss = new SpannableString(origin);
        try {
            //回复
            if (data.getAssociateComment() != null) {
                String content = "@" + data.getAssociateComment().getNickName();
                // Links the first occurrence of the quoted author's "@nick" to that author's page.
                int start = origin.indexOf(content);
                int end = start + content.length();
                ss.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
                    @Override
                    public void onClick(View widget) {
                        goToUser(data.getAssociateComment().getAccountId(), position);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // For a hidden or deleted quoted comment, the final eight characters are recolored
                // with an inert span whose onClick does nothing.
                if (data.getAssociateComment().getIsHide() == 1 || data.getAssociateComment().getIsDeleted() == 1) {
                    ss.setSpan(new TextClick(mContext, R.color.color_gray_hint, false) {
                        @Override
                        public void onClick(View widget) {
                        }
                    }, origin.length() - 8, origin.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                //回复@
                if (data.getAssociateComment().getStarAtList() != null && data.getAssociateComment().getStarAtList().size() > 0) {
                    // Every occurrence of each name in the quoted comment's mention list is
                    // linked. Each search starts at the end of the previous match, so the loop
                    // always moves forward and stops when indexOf returns -1.
                    for (int i = 0; i < data.getAssociateComment().getStarAtList().size(); i++) {
                        content = "@" + data.getAssociateComment().getStarAtList().get(i).getBeName();
                        final String account = data.getAssociateComment().getStarAtList().get(i).getBeAccountId();
                        start = origin.indexOf(content);
                        while (start > -1) {
                            end = start + content.length();
                            ss.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
                                @Override
                                public void onClick(View widget) {
                                    goToUser(account, position);
                                }
                            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            start = origin.indexOf(content, end);
                        }
                    }
                }
            }
            // Placeholders are matched left to right and numbered from 0, which lines them up with
            // the order of images. If the text holds more placeholder strings than there are
            // pictures, the extra ones get indices at or past the list size, and onClick ignores
            // them.
            String pictures = mContext.getString(R.string.qa_image_placeholder);
            //评论图片
            if (images.size() > 0) {
                int start = origin.indexOf(pictures);
                int i = 0;
                while (start >= 0) {
                    int end = start + pictures.length();
                    final int imageIndex = i;
                    ss.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
                        @Override
                        public void onClick(View widget) {
                            if (imageIndex >= images.size()) {
                                return;
                            }
                            Intent intent = new Intent(mContext, ImageGalleryActivity.class);
                            // The whole picture list and the tapped index are passed, so the
                            // gallery can open on that picture and page through the rest.
                            intent.putExtra("images", images);
                            intent.putExtra("position", imageIndex);
                            mContext.startActivity(intent);
                            needUpLoadPosition = position;
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    start = origin.indexOf(pictures, end);
                    i += 1;
                }
            }
            //被评论@
            if (data.getStarAtList() != null && data.getStarAtList().size() > 0) {
                // The reply's own mentions are linked at every occurrence, in the same way as the
                // quoted comment's mentions.
                for (int i = 0; i < data.getStarAtList().size(); i++) {
                    String content = "@" + data.getStarAtList().get(i).getBeName();
                    final String account = data.getStarAtList().get(i).getBeAccountId();
                    int start = origin.indexOf(content);
                    while (start > -1) {
                        int end = start + content.length();
                        ss.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
                            @Override
                            public void onClick(View widget) {
                                goToUser(account, position);
                            }
                        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        start = origin.indexOf(content, end);
                    }
                }
            }

            //话题
            final String regTopic = "#";
            // Each topic is matched as "#" followed by its name, and every occurrence opens that
            // topic's list.
            if (data.getTopicList() != null && data.getTopicList().size() > 0) {
                for (int i = 0; i < data.getTopicList().size(); i++) {
                    final String originTopicName = data.getTopicList().get(i).getTopicName();
                    String topicName = regTopic + originTopicName;
                    final String topicId = data.getTopicList().get(i).getTopicId();
                    Log.i("getQaRichText", "topicName:" + topicName);
                    int start = origin.indexOf(topicName);
                    Log.i("getQaRichText", "start:" + start);
                    while (start > -1) {
                        int end = start + topicName.length();
                        ss.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
                            @Override
                            public void onClick(View widget) {
                                goToTopic(topicId, originTopicName, position);
                            }
                        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        Log.i("getQaRichText", "end:" + start);
                        start = origin.indexOf(topicName, end);
                        Log.i("getQaRichText", "nextStart:" + start);
                    }
                }
            }
        } catch (Exception e) {
            // An exception stops span building and returns the spans added so far. For example, if
            // the quoted "@nick" is not found, indexOf gives -1, setSpan throws, and the picture,
            // mention and topic links are all skipped.
            Log.i("getQaRichText", "e:" + e.getMessage());
        }
        return ss;
    }

    /**
     * Adds spans to question text or to reply text without a quoted post. When first is true, the
     * caller has already put the icon-font glyph at index 0. Topics and mentions are linked at
     * every occurrence, but the time mark only at its first.
     */
    private SpannableString getQaRichText(String origin, final QaEntity.DataEntity.List data, boolean first, final int position) {
        SpannableString ss = new SpannableString(origin);
        try {
            if (first) {
                // Enlarges only the glyph at index 0 by 1.3x.
                ss.setSpan(new RelativeSizeSpan(1.3f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            //时间点
            if (!TextUtils.isEmpty(data.getMarkTimePoint())) {
                // This nested try means a failure while linking the time mark does not stop topic
                // and mention links from being added.
                try {
                    // The stored time point is formatted by DateUtils, and that formatted text is
                    // searched for in the content. Only its first occurrence becomes a link.
                    String content = DateUtils.getVideoTimeMark(data.getMarkTimePoint());
                    int start = origin.indexOf(content);
                    if (start > -1) {
                        int end = start + content.length();
                        ss.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, true) {
                            @Override
                            public void onClick(View widget) {
                                goToMark(position, data.getMarkTimePoint(), data.getItemCourseId());
                            }
                        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } catch (Exception e) {

                }
            }

            //话题
            final String regTopic = "#";
            // Topic matching works as in getCommentRichText: "#" plus the name, every occurrence
            // linked, each search starting after the previous match.
            if (data.getTopicList() != null && data.getTopicList().size() > 0) {
                for (int i = 0; i < data.getTopicList().size(); i++) {
                    final String originTopicName = data.getTopicList().get(i).getTopicName();
                    String topicName = regTopic + originTopicName;
                    final String topicId = data.getTopicList().get(i).getTopicId();
                    Log.i("getQaRichText", "topicName:" + topicName);
                    int start = origin.indexOf(topicName);
                    Log.i("getQaRichText", "start:" + start);
                    while (start > -1) {
                        int end = start + topicName.length();
                        ss.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
                            @Override
                            public void onClick(View widget) {
                                goToTopic(topicId, originTopicName, position);
                            }
                        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        Log.i("getQaRichText", "end:" + start);
                        start = origin.indexOf(topicName, end);
                        Log.i("getQaRichText", "nextStart:" + start);
                    }
                }
            }

            //@
            if (data.getStarAtList() != null && data.getStarAtList().size() > 0) {
                // Each mentioned name is linked to its account at every place it occurs.
                for (int i = 0; i < data.getStarAtList().size(); i++) {
                    String content = "@" + data.getStarAtList().get(i).getBeName();
                    final String account = data.getStarAtList().get(i).getBeAccountId();
                    int start = origin.indexOf(content);
                    while (start > -1) {
                        int end = start + content.length();
                        ss.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
                            @Override
                            public void onClick(View widget) {
                                goToUser(account, position);
                            }
                        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        start = origin.indexOf(content, end);
                    }
                }
            }
        } catch (Exception e) {
            // As in getCommentRichText, the spans added before the exception are kept and the rest
            // are skipped.
            Log.i("getQaRichText", "e:" + e.getMessage());
        }
        return ss;
    }

    /**
     * Adds the placeholder to the caller's own list when it is empty, then keeps a reference to
     * that list rather than a copy. As a result, getAdapterItemCount returns 1 for an empty feed,
     * and the caller's list now holds the marker row.
     */
    public void setData(List<QaEntity.DataEntity.List> dataSource) {
        // 空列表时插入占位项
        if (dataSource.size() == 0) {
            QaEntity.DataEntity.List data = new QaEntity.DataEntity.List();
            data.setId("-9999");
            dataSource.add(data);
        }
        this.dataSource = dataSource;
        notifyDataSetChanged();
    }

    /**
     * A logged-in user goes to the topic list and the row is marked. Otherwise login is requested
     * with an empty callback, so nothing opens after login succeeds.
     */
    private void goToTopic(String topicId, String originTopicName, int position) {
        if (AppUtils.isLogin()) {
            needUpLoadPosition = position;
            Intent intent = new Intent(mContext, QaListActivity.class);
            intent.putExtra("topicId", topicId);
            intent.putExtra("topicName", originTopicName);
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
     * Opens the web page for a live stream or course at the tapped time point. Live takes
     * priority; a course with productType 1 only shows the offline toast. For example, liveId "L1"
     * with time "90" gives the 3014 page URL followed by "?liveId=L1&markTimePoint=90". A row with
     * neither id opens nothing.
     */
    private void goToMark(int position, String time, String itemCoursewareId) {
        if (AppUtils.isLogin()) {
            if (position >= dataSource.size()) {
                return;
            }
            needUpLoadPosition = position;
            QaEntity.DataEntity.List data = dataSource.get(position);
            NetWorkConfigUtil.getBaseUrlByHostName("tms");
            Intent intent = new Intent(mContext, WebViewActivity.class);
            if (!TextUtils.isEmpty(data.getLiveId())) {// 直播
                intent.putExtra("url", NetWorkConfigUtil.getH5UrlByCode(3014) + "?liveId=" + data.getLiveId() + "&markTimePoint=" + time);
            } else if (!TextUtils.isEmpty(data.getProductId())) {// 课程
                if (data.getProductType() == 1) {
                    ToastUtils.showShortSafe(R.string.product_has_offline);
                    return;
                } else {
                    intent.putExtra("url", NetWorkConfigUtil.getH5UrlByCode(3015) + "/" + data.getProductId() + "/null?markTimePoint=" + time + "&itemCourseId=" + itemCoursewareId);
                }
            } else {
                return;
            }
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
     * Marks the row and opens the user's home page. There is no login check and no check on
     * accountId.
     */
    private void goToUser(String accountId, int position) {
        needUpLoadPosition = position;
        Intent intent = new Intent(mContext, UserHomeActivity.class);
        intent.putExtra("accountId", accountId);
        mContext.startActivity(intent);
    }

    /**
     * The upper bound check protects against a bind-time position that has gone stale after items
     * were removed.
     */
    private void goToDetail(int position) {
        if (position >= dataSource.size()) {
            return;
        }
        needUpLoadPosition = position;
        Intent intent = new Intent(mContext, QaDetailActivity.class);
        intent.putExtra("id", dataSource.get(position).getId());
        mContext.startActivity(intent);
    }

    /**
     * Builds the same URLs as goToMark but without the time query, and does not mark the row. For
     * example, productId "P7" gives the 3015 page URL followed by "/P7/null".
     */
    private void goToCourse(int position) {
        if (position >= dataSource.size()) {
            return;
        }
        QaEntity.DataEntity.List data = dataSource.get(position);
        Intent intent = new Intent(mContext, WebViewActivity.class);
        if (!TextUtils.isEmpty(data.getLiveId())) {// 直播
            intent.putExtra("url", NetWorkConfigUtil.getH5UrlByCode(3014) + "?liveId=" + data.getLiveId());
        } else if (!TextUtils.isEmpty(data.getProductId())) {// 课程
            if (data.getProductType() == 1) {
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
     * Reloads the last marked row by its id through QaHelper, then clears the mark even when it
     * was invalid. Because of this, a second call does nothing until another tap sets a new
     * position.
     */
    public void update() {
        if (null != dataSource && dataSource.size() > 0
                && needUpLoadPosition >= 0 && needUpLoadPosition < dataSource.size()) {
            QaHelper.update(dataSource.get(needUpLoadPosition).getId(), dataSource, QaListAdapter.this, mContext);
        }
        needUpLoadPosition = -1;
    }


    /**
     * Counts the placeholder row when the feed is empty.
     */
    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    /**
     * Holds the views of one cell_qa row. When the holder is constructed with item false, every
     * field is left null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        EllipsizeTextView mTitle;
        ImagePreviewView mImagePreview;
        LinearLayout mCourseContainer;
        TextView mCourseName;
        SimpleDraweeView mCourseCover;
        AvatarView mIvAsker;
        TextView mAskName;
        EllipsizeTextView mAskQuestion;
        LinearLayout mAskerContainer;
        AvatarView mHeader;
        TextView mUserName;
        TextView mDate;
        TextView mZanNum;
        TextView mCommentNum;
        TextView mShareNum;
        TextView mFocusStatus;
        LinearLayout mZanContainer;
        ImageView mIvZan;
        RelativeLayout mContainer;
        ImageView mMore;
        LinearLayout mShareContainer;
        LinearLayout mContentContainer;
        LinearLayout mPlaceHolderContainer;
        ImageView mOutTeacher;
        ImageView mInnerTeacher;
        TextView mHiddenDeletePlaceHolder;
        TextView mStar;
        TextView mLocation;
        TextView mStarLabel;
        LinearLayout mLLStarLabel;
        LinearLayout mLinkContainer;
        TextView mTop;
        ImageView mFeature;

        public ViewHolder(View itemView, Boolean item) {
            super(itemView);
            if (item) {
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
                mPlaceHolderContainer = itemView.findViewById(R.id.ll_place_holder);
                mOutTeacher = itemView.findViewById(R.id.iv_out_teacher);
                mInnerTeacher = itemView.findViewById(R.id.iv_inner_teacher);
                mHiddenDeletePlaceHolder = itemView.findViewById(R.id.tv_delete_hidden_placeholder);
                mStar = itemView.findViewById(R.id.tv_all_star);
                mLocation = itemView.findViewById(R.id.tv_location);
                mStarLabel = itemView.findViewById(R.id.tv_star);
                mLLStarLabel = itemView.findViewById(R.id.ll_star_label);
                mLinkContainer = itemView.findViewById(R.id.ll_link_container);
                mTop = itemView.findViewById(R.id.tv_top);
                mFeature = itemView.findViewById(R.id.iv_feature);
            }
        }
    }

    /**
     * Builds the menu for one row. Another user's post gets "post" first. On home, the menu adds
     * top (or cancel top) and delete. On star content, feature (or cancel feature) and remove are
     * added only for the star owner. Everywhere else, delete is added only for an admin or the
     * author. For example, a non-admin viewing someone else's post on the user page gets only
     * "post".
     */
    private void showQaDeletePopWin(int position) {
        if (position >= dataSource.size())
            return;
        needUpLoadPosition = position;
        QaEntity.DataEntity.List data = dataSource.get(position);
        ArrayList<ButtonsEntity> buttons = new ArrayList<>();
        if (!data.getAccountId().equals(AppUtils.getAccountId())) {
            String text = mContext.getString(R.string.content_post);
            buttons.add(new ButtonsEntity("post", text, ""));
        }
        if (entry == ENTRY_HOME) {// 首页
            String text = data.getIsPersonalTop() == 1 ? mContext.getString(R.string.cancel_top) : mContext.getString(R.string.top);
            buttons.add(new ButtonsEntity("top", text, ""));
            text = mContext.getString(R.string.delete);
            buttons.add(new ButtonsEntity("delete", text, ""));
        } else if (entry == ENTRY_STAR_CONTENT) {// 内容
            if (isStarOwner) {
                String text = data.getIsFeatured() == 1 ? mContext.getString(R.string.cancel_feature_content) : mContext.getString(R.string.feature_content);
                buttons.add(new ButtonsEntity("feature", text, ""));
                text = mContext.getString(R.string.remove_from_star);
                buttons.add(new ButtonsEntity("remove", text, ""));
            }
        } else {
            if (AppUtils.isAdmin() || data.getAccountId().equals(AppUtils.getAccountId())) {
                String text = mContext.getString(R.string.delete);
                buttons.add(new ButtonsEntity("delete", text, ""));
            }
        }
        // mContext must be an Activity here, or the casts throw. The window is shown at the bottom
        // centre of the activity's decor view.
        menuWindow = new QaDeletePopWindow((Activity) mContext, itemsOnClick, buttons);
        //显示窗口
        menuWindow.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Sends a request that toggles the personal pin based on the row's current flag. A non-null
     * success result reloads the whole list through mRefresh instead of updating the row locally.
     * An error only closes the loading dialog.
     */
    private void top() {
        if (null != dataSource && dataSource.size() > 0
                && needUpLoadPosition >= 0 && needUpLoadPosition < dataSource.size()) {
            QaEntity.DataEntity.List data = dataSource.get(needUpLoadPosition);
            final PersonTopPresenterImpl impl = new PersonTopPresenterImpl(new PersonTopInteractorImpl());
            impl.attachView(new PersonTopView() {
                @Override
                public void personTopCompleted(BaseErrorEntity data) {
                    if (null != data && null != mRefresh) {
                        mRefresh.onRefresh();
                    }
                }

                @Override
                public void showProgress(String reqType) {
                    QaHelper.showLoadingDialog(mContext);
                }

                @Override
                public void hideProgress(String reqType) {
                    QaHelper.dismissLoadingDialog(mContext);
                }

                @Override
                public void showErrorMsg(String reqType, String msg) {
                    QaHelper.dismissLoadingDialog(mContext);
                }
            });
            HashMap<String, Object> params = new HashMap<>();
            params.put("postsId", data.getId());
            // Called on the presenter before either request, in the same way as in featureQa and
            // removeQa.
            impl.beforeRequest();
            if (data.getIsPersonalTop() == 1) {
                impl.cancelPersonTop(QaHelper.createRequestBody(params));
            } else {
                impl.personTop(QaHelper.createRequestBody(params));
            }
        }
    }

    /**
     * Sends a request that toggles the featured state based on the row's current flag. Success
     * reloads the list through mRefresh, and failure shows the server message in a toast.
     */
    private void featureQa() {
        if (null != dataSource && dataSource.size() > 0
                && needUpLoadPosition >= 0 && needUpLoadPosition < dataSource.size()) {
            final FeaturePresenterImpl impl = new FeaturePresenterImpl(new FeatureInteractorImpl());
            impl.attachView(new FeatureView() {
                @Override
                public void featureCompleted(BaseErrorEntity data) {
                    if (null != mRefresh) {
                        mRefresh.onRefresh();
                    }
                }

                @Override
                public void showProgress(String reqType) {
                    QaHelper.showLoadingDialog(mContext);
                }

                @Override
                public void hideProgress(String reqType) {
                    QaHelper.dismissLoadingDialog(mContext);
                }

                @Override
                public void showErrorMsg(String reqType, String msg) {
                    QaHelper.dismissLoadingDialog(mContext);
                    ToastUtils.showShortSafe(msg);
                }
            });
            QaEntity.DataEntity.List data = dataSource.get(needUpLoadPosition);
            HashMap<String, Object> params = new HashMap<>();
            params.put("postsId", data.getId());
            impl.beforeRequest();
            if (data.getIsFeatured() == 1) {
                impl.featureCancel(QaHelper.createRequestBody(params));
            } else {
                impl.feature(QaHelper.createRequestBody(params));
            }
        }
    }

    /**
     * Asks the server to take the post off the star's content. On success the row is removed from
     * the list itself rather than reloaded.
     */
    private void removeQa() {
        if (null != dataSource && dataSource.size() > 0
                && needUpLoadPosition >= 0 && needUpLoadPosition < dataSource.size()) {
            final FeaturePresenterImpl impl = new FeaturePresenterImpl(new FeatureInteractorImpl());
            impl.attachView(new FeatureView() {
                @Override
                public void featureCompleted(BaseErrorEntity data) {
                    // Converts the data index to an adapter position. For example,
                    // needUpLoadPosition 2 with a header removes data item 2 and notifies position
                    // 3, then the rows after it are marked changed.
                    int realOffset = needUpLoadPosition;
                    if (isHeader(0)) {
                        realOffset += 1;
                    }
                    dataSource.remove(needUpLoadPosition);
                    notifyItemRemoved(realOffset);
                    notifyItemRangeChanged(realOffset, dataSource.size() - needUpLoadPosition);
                }

                @Override
                public void showProgress(String reqType) {
                    QaHelper.showLoadingDialog(mContext);
                }

                @Override
                public void hideProgress(String reqType) {
                    QaHelper.dismissLoadingDialog(mContext);
                }

                @Override
                public void showErrorMsg(String reqType, String msg) {
                    QaHelper.dismissLoadingDialog(mContext);
                    ToastUtils.showShortSafe(msg);
                }
            });
            QaEntity.DataEntity.List data = dataSource.get(needUpLoadPosition);
            HashMap<String, Object> params = new HashMap<>();
            params.put("postsId", data.getId());
            impl.beforeRequest();
            impl.featureRemove(QaHelper.createRequestBody(params));
        }
    }

    /**
     * Shared handler for every menu button. It closes the menu first, then dispatches on the
     * tapped button's id and acts on the row stored in needUpLoadPosition.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (menuWindow != null) {
                menuWindow.dismiss();
                menuWindow = null;
            }
            switch (v.getId()) {
                case R.id.btn_post:
                    // Publishes a ShowPostWindowEvent on RxBus with the post id. Whatever
                    // subscribes to that event opens the post window.
                    RxBus.getInstance().post(new ShowPostWindowEvent(dataSource.get(needUpLoadPosition).getId(), 1));
                    break;
                case R.id.btn_top:
                    top();
                    break;
                case R.id.btn_delete:
                    // Delete asks for confirmation first. The row index is checked again when
                    // confirm is pressed, because other taps can change needUpLoadPosition while
                    // the dialog is open.
                    new AlertDialog.Builder(mContext)
                            .setTitle(mContext.getString(R.string.hint))
                            .setMessage(mContext.getString(R.string.confirm_delete_now))
                            .setCancelable(true)
                            .setPositiveButton(mContext.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (null != dataSource && dataSource.size() > 0
                                            && needUpLoadPosition >= 0 && needUpLoadPosition < dataSource.size()) {
                                        QaHelper.delete(dataSource, needUpLoadPosition, QaListAdapter.this, mContext);
                                    }
                                }
                            }).setNegativeButton(mContext.getString(R.string.cancel)
                            , new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .show();
                    break;
                case R.id.btn_feature:
                    featureQa();
                    break;
                case R.id.btn_remove:
                    removeQa();
                    break;
                default:
                    break;
            }
        }
    };
}

/*
 * A header view for a Q&A post detail screen. The constructor inflates the layout, looks up the
 * child views and shows the empty-comment placeholder. It then asks a presenter for the post with
 * the given id and stays hidden until the reply arrives. On success the host's OnDetailListener
 * gets the post first, then setData fills every section and builds clickable rich text through
 * getQaRichText or getCommentRichText. Click handlers are built inside setData and capture that
 * post, and most of them run a login check before acting. The host calls setReplyListener and
 * setCommentNumber to receive reply taps and errors and to update the comment count row.
 */
package com.dalvavan.customerView.qaView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.customerView.CustomerLinkMovementMethod;
import com.dalvavan.customerView.QaLinkView;
import com.dalvavan.customerView.avatar.AvatarView;
import com.dalvavan.customerView.imagePreview.ImagePreviewView;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.QaDetailEntity;
import com.dalvavan.mvp.entity.QaEntity;
import com.dalvavan.mvp.entity.base.QaHelper;
import com.dalvavan.mvp.interactor.impl.QaDetailInteractorImpl;
import com.dalvavan.mvp.presenter.impl.QaDetailPresenterImpl;
import com.dalvavan.mvp.ui.activity.mine.ImageGalleryActivity;
import com.dalvavan.mvp.ui.activity.mine.UserHomeActivity;
import com.dalvavan.mvp.ui.activity.qa.QaDetailActivity;
import com.dalvavan.mvp.ui.activity.qa.QaListActivity;
import com.dalvavan.mvp.ui.activity.star.StarContentActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.view.QaDetailView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DateUtils;
import com.dalvavan.utils.HtmlUtils;
import com.dalvavan.utils.NetWorkConfigUtil;
import com.dalvavan.utils.TextClick;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A LinearLayout that owns its inflated child views and loads its own data. Because of that,
 * building one starts a network request.
 */
public class QaDetailHeader extends LinearLayout {

    /**
     * All of these child view fields are assigned in initView by id lookup, so none of them can be
     * used before the constructor has called initView.
     */
    LinearLayout mContentContainer;
    ImageView mOutTeacher;
    ImageView mInnerTeacher;
    TextView mTitle;
    ImagePreviewView mImagePreview;
    LinearLayout mAskerContainer;
    LinearLayout mCourseContainer;
    TextView mCourseName;
    SimpleDraweeView mCourseCover;
    AvatarView mIvAsker;
    TextView mAskName;
    TextView mAskQuestion;
    AvatarView mHeader;
    TextView mUserName;
    TextView mDate;
    TextView mNumber;
    TextView mTop;
    LinearLayout mLinkContainer;
    LinearLayout mLLStarLabel;
    TextView mStarLabel;
    TextView mLocation;
    TextView mZanNum;
    TextView mCommentNum;
    TextView mShareNum;
    TextView mFocusStatus;
    TextView mHiddenDeletePlaceHolder;
    ImageView mIvZan;
    ImageView mMore;
    RelativeLayout mContainer;
    LinearLayout mReplyContainer;
    LinearLayout mZanContainer;
    LinearLayout mShareContainer;
    LinearLayout mPlaceHolderContainer;
    /**
     * Receives the post as soon as it loads, before the views are filled. It may be null, and
     * getData checks for that.
     */
    private OnDetailListener listener;
    private Context mContext;
    /**
     * Stays null until setReplyListener is called. Every use checks for null, so reply taps and
     * errors are dropped silently until it is set.
     */
    private OnReplyListener mReplyListener;
    /**
     * Only stored here; nothing in this class reads it back after setCommentNumber writes it.
     */
    private int commentNumber = 0;
    /**
     * The post id sent to the server under the "postsId" key when the detail is requested.
     */
    private String id;

    /**
     * The order matters. The layout must be inflated before initView looks up children, and
     * initView must run before setCommentNumber, which writes to mNumber. The request starts
     * before the view is hidden, and setData makes it visible again. An error that arrives before
     * setReplyListener is called only shows a toast.
     */
    public QaDetailHeader(Context context, String id, OnDetailListener listener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_qa_detail_header, this);
        mContext = context;
        this.listener = listener;
        this.id = id;
        ButterKnife.bind(this);
        initView();
        setCommentNumber(0);
        getData();
        setVisibility(GONE);
        // Each visibility change in this class is repeated to VdsAgent with the same view and
        // value, so changes stay paired with that tracking hook.
        VdsAgent.onSetViewVisibility(this, GONE);
    }

    /**
     * Resolves each child view from the layout inflated in the constructor. If the layout lacks an
     * id, the field stays null and the first use of it fails.
     */
    private void initView() {
        mTitle = findViewById(R.id.tv_title);
        mImagePreview = findViewById(R.id.image_preview);
        mCourseContainer = findViewById(R.id.ll_course_container);
        mCourseName = findViewById(R.id.tv_course_name);
        mCourseCover = findViewById(R.id.iv_course_cover);
        mIvAsker = findViewById(R.id.iv_asker);
        mAskName = findViewById(R.id.tv_asker_name);
        mAskQuestion = findViewById(R.id.tv_asker_question);
        mAskerContainer = findViewById(R.id.ll_asker_container);
        mHeader = findViewById(R.id.iv_out_header);
        mUserName = findViewById(R.id.tv_name);
        mDate = findViewById(R.id.tv_date);
        mZanNum = findViewById(R.id.tv_zan_num);
        mCommentNum = findViewById(R.id.tv_reply);
        mPlaceHolderContainer = findViewById(R.id.ll_place_holder);
        mShareNum = findViewById(R.id.tv_share);
        mFocusStatus = findViewById(R.id.tv_focus_status);
        mZanContainer = findViewById(R.id.ll_zan);
        mIvZan = findViewById(R.id.iv_zan);
        mContainer = findViewById(R.id.ll_container);
        mMore = findViewById(R.id.iv_more);
        mShareContainer = findViewById(R.id.ll_share_container);
        mContentContainer = findViewById(R.id.ll_content);
        mOutTeacher = findViewById(R.id.iv_out_teacher);
        mInnerTeacher = findViewById(R.id.iv_inner_teacher);
        mHiddenDeletePlaceHolder = findViewById(R.id.tv_delete_hidden_placeholder);
        mLocation = findViewById(R.id.tv_location);
        mStarLabel = findViewById(R.id.tv_star);
        mLLStarLabel = findViewById(R.id.ll_star_label);
        mLinkContainer = findViewById(R.id.ll_link_container);
        mTop = findViewById(R.id.tv_top);
        mNumber = findViewById(R.id.tv_number);
        mReplyContainer = findViewById(R.id.ll_reply_container);
    }

    /**
     * Fills the header from one post and turns the header visible. Every optional section is set
     * explicitly to VISIBLE or GONE in each branch, so a second call with different data leaves no
     * stale sections. Click listeners are replaced on each call and capture this data.
     */
    private void setData(QaEntity.DataEntity.List data) {
        setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(this, VISIBLE);
        mContentContainer.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mContentContainer, View.VISIBLE);
        // Only one badge shows, checked in this order. For example, a post with identifyLabel 1
        // and memberShipLabel 1 shows the teacher icon, and the VIP icon is ignored.
        if (data.getIdentifyLabel() == 1) {
            mOutTeacher.setVisibility(View.VISIBLE);
            mOutTeacher.setImageResource(R.drawable.ico_teacher);
        } else if (data.getPrincipalLabel() == 1) {
            mOutTeacher.setVisibility(View.VISIBLE);
            mOutTeacher.setImageResource(R.drawable.ico_star_big);
        } else if (data.getMemberShipLabel() == 1) {
            mOutTeacher.setVisibility(View.VISIBLE);
            mOutTeacher.setImageResource(R.drawable.ico_vip);
        } else {
            mOutTeacher.setVisibility(View.GONE);
        }

        // DateUtils.getQaTime formats the creation time using the context.
        mDate.setText(DateUtils.getQaTime(data.getCreateTime(), mContext));

        // The location row appears only when a star location object exists, and it shows that
        // object's location name.
        if (data.getStarLocation() != null) {
            mLocation.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mLocation, VISIBLE);
            mLocation.setText(data.getStarLocation().getLocationName());
        } else {
            mLocation.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mLocation, GONE);
        }

        // Type 1 posts get an icon-font glyph in front of the title, and they show their pictures
        // or videos in the preview widget instead of in the text.
        if (data.getType() == 1) {
            mHeader.setData(data.getNickName(), data.getFileUrl(), 32);
            mUserName.setText(data.getNickName());
            //内容
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "iconfont/iconfont_tiwen.ttf");
            mTitle.setTypeface(typeface);
            // The glyph plus two spaces is put before the content, and only then is HTML stripped.
            // getQaRichText with asking set to true enlarges character 0, so this relies on the
            // glyph still being the first character after stripping.
            final String textContent = mContext.getString(R.string.icon_font_tiwen) + "  " + data.getContent();
            String originContent = HtmlUtils.getTextFromHtml(textContent);
            SpannableString text = getQaRichText(originContent, data, true);
            mTitle.setText(text);
            //asker container
            mAskerContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mAskerContainer, View.GONE);
            //内容
            if (data.getPictureUrlList() != null && data.getPictureUrlList().size() > 0) {
                mImagePreview.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mImagePreview, View.VISIBLE);
                mImagePreview.setDataSource(data.getPictureUrlList(), new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                    }
                });

            } else if (data.getStarVideoList() != null && data.getStarVideoList().size() > 0) {
                mImagePreview.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mImagePreview, View.VISIBLE);
                mImagePreview.setVideos(data.getStarVideoList(), data.getId(), new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                    }
                });
            } else {
                mImagePreview.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mImagePreview, View.GONE);
            }
        } else {
            mHeader.setData(data.getNickName(), data.getFileUrl(), 32);
            mUserName.setText(data.getNickName());

            // With an associated post, the title is built as a comment. Its pictures and the
            // quoted comment are folded into the text, and the original post is shown in the asker
            // box below it.
            if (data.getAssociatePosts() != null) {
                //评论
                final String originContent = HtmlUtils.getTextFromHtml(data.getContent());
                final SpannableString text = getCommentRichText(originContent, data);
                mTitle.setText(text);
                //current comment asker container
                mAskerContainer.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mAskerContainer, View.VISIBLE);
                // A hidden or deleted original keeps the asker box and its author, but its text is
                // swapped for the hidden-content placeholder.
                if (data.getAssociatePosts().getIsHide() == 1 || data.getAssociatePosts().getIsDeleted() == 1) {
                    mAskQuestion.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(mAskQuestion, GONE);
                    mHiddenDeletePlaceHolder.setVisibility(VISIBLE);
                    VdsAgent.onSetViewVisibility(mHiddenDeletePlaceHolder, VISIBLE);
                    mHiddenDeletePlaceHolder.setText(R.string.origin_content_has_been_hidden);
                } else {
                    mAskQuestion.setVisibility(VISIBLE);
                    VdsAgent.onSetViewVisibility(mAskQuestion, VISIBLE);
                    mHiddenDeletePlaceHolder.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(mHiddenDeletePlaceHolder, GONE);
                    // An associated post of type 1 gets the same glyph treatment as the main
                    // title, using a different icon font and glyph resource.
                    if (data.getAssociatePosts().getType() == 1) {
                        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "iconfont/iconfont_wen.ttf");
                        mAskQuestion.setTypeface(typeface);
                        final String textAsk = mContext.getString(R.string.icon_font_wen) + "  " + data.getAssociatePosts().getContent();
                        String originContentAsk = HtmlUtils.getTextFromHtml(textAsk);
                        SpannableString textAskString = new SpannableString(originContentAsk);
                        // Enlarges only the first character, the glyph, by 1.3 times. The span is
                        // exclusive at both ends, so text added later would not inherit it.
                        textAskString.setSpan(new RelativeSizeSpan(1.3f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mAskQuestion.setText(textAskString);
                    } else {
                        mAskQuestion.setText(HtmlUtils.getTextFromHtml(data.getAssociatePosts().getContent()));
                    }
                }
                mAskName.setText(data.getAssociatePosts().getNickName());
                mIvAsker.setData(data.getAssociatePosts().getNickName(), data.getAssociatePosts().getFileUrl(), 20);

                // Same badge priority as for the author: teacher, then star, then VIP, else
                // hidden.
                if (data.getAssociatePosts().getIdentifyLabel() == 1) {
                    mInnerTeacher.setVisibility(View.VISIBLE);
                    mInnerTeacher.setImageResource(R.drawable.ico_teacher);
                } else if (data.getAssociatePosts().getPrincipalLabel() == 1) {
                    mInnerTeacher.setVisibility(View.VISIBLE);
                    mInnerTeacher.setImageResource(R.drawable.ico_star_big);
                } else if (data.getAssociatePosts().getMemberShipLabel() == 1) {
                    mInnerTeacher.setVisibility(View.VISIBLE);
                    mInnerTeacher.setImageResource(R.drawable.ico_vip);
                } else {
                    mInnerTeacher.setVisibility(View.GONE);
                }

                // Opens the associated post in a new detail screen after the login check. The
                // hidden or deleted state is checked again at tap time, so taps on hidden
                // originals do nothing.
                mAskerContainer.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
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
                //内容
                mImagePreview.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mImagePreview, View.GONE);
            } else {
                //评论
                final String originContent = HtmlUtils.getTextFromHtml(data.getContent());
                // asking is false here, so no character is enlarged; the title has no glyph in
                // this branch.
                SpannableString text = getQaRichText(originContent, data, false);
                mTitle.setText(text);
                mAskerContainer.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mAskerContainer, View.GONE);

                //内容
                if (data.getPictureUrlList() != null && data.getPictureUrlList().size() > 0) {
                    mImagePreview.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mImagePreview, View.VISIBLE);
                    mImagePreview.setDataSource(data.getPictureUrlList(), new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {

                        }
                    });

                } else if (data.getStarVideoList() != null && data.getStarVideoList().size() > 0) {
                    mImagePreview.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mImagePreview, View.VISIBLE);
                    mImagePreview.setVideos(data.getStarVideoList(), data.getId(), new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {

                        }
                    });
                } else {
                    mImagePreview.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mImagePreview, View.GONE);
                }
            }
        }

        //link
        if (data.getPostsLinkList() != null && data.getPostsLinkList().size() > 0) {
            mLinkContainer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLinkContainer, View.VISIBLE);
            mLinkContainer.removeAllViews();
            for (int i = 0; i < data.getPostsLinkList().size(); i++) {
                QaLinkView qaLinkView = new QaLinkView(mContext);
                qaLinkView.setData(data.getPostsLinkList().get(i));
                mLinkContainer.addView(qaLinkView);
            }
        } else {
            mLinkContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mLinkContainer, View.GONE);
        }

        //top 默认不置顶
        mTop.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mTop, GONE);
        //star
        if (!TextUtils.isEmpty(data.getStarBodyName())) {
            mLLStarLabel.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLLStarLabel, View.VISIBLE);
            mStarLabel.setText(data.getStarBodyName());
            mLLStarLabel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(mContext, StarContentActivity.class);
                    intent.putExtra("id", data.getStarBodyId());
                    mContext.startActivity(intent);
                }
            });
        } else {
            mLLStarLabel.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mLLStarLabel, View.GONE);
        }
        //底部数据
        mZanNum.setText("" + data.getThumbsUpQuantity());
        mCommentNum.setText("" + data.getCommentQuantity());
        mShareNum.setText("" + data.getShareQuantity());
        //设置触摸 clickableSpan
        mTitle.setMovementMethod(CustomerLinkMovementMethod.getInstance());
        //课程
        if (data.getIsShowProduct() == 1) {
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "iconfont/iconfont_video.ttf");
            mCourseName.setTypeface(typeface);
            if (!TextUtils.isEmpty(data.getLiveId()) && !TextUtils.isEmpty(data.getLiveName())) {
                mCourseContainer.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mCourseContainer, View.VISIBLE);
                mCourseCover.setImageURI(data.getLiveCoverUrl());
                mCourseName.setText(mContext.getString(R.string.icon_font_video) + " " + data.getLiveName());
            } else if (!TextUtils.isEmpty(data.getProductId())) {
                mCourseContainer.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mCourseContainer, View.VISIBLE);
                mCourseCover.setImageURI(data.getCoverUrl());
                mCourseName.setText(mContext.getString(R.string.icon_font_video) + " " + data.getOpenCourseName());
            } else {
                mCourseContainer.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mCourseContainer, View.GONE);
            }
        } else {
            mCourseContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mCourseContainer, View.GONE);
        }

        // Taps on the course box are only reported to VdsAgent, and no screen opens.
        mCourseContainer.setOnClickListener(new OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    VdsAgent.onClick(this, view);
                                                }
                                            }

        );

        // followType 1 hides the follow button. Any other value shows it and wires a login-checked
        // follow action.
        if (data.getFollowType() == 1) {
            mFocusStatus.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mFocusStatus, View.GONE);
        } else {
            mFocusStatus.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mFocusStatus, View.VISIBLE);
            mFocusStatus.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    AppUtils.checkLogin(mContext, new AppUtils.CheckLoginEvent() {
                        @Override
                        public void onCheckLoginCompleted() {
                            // QaHelper takes a list plus a position, so the post is wrapped in a
                            // one-item list and position 0 points at it.
                            QaHelper.focus(createDs(data), 0, null, mContext);
                        }
                    });
                }
            });
        }
        //赞
        if (data.getIsThumbsUp() == 1) {
            mIvZan.setImageResource(R.drawable.ico_thumb_up);
        } else {
            mIvZan.setImageResource(R.drawable.ico_zan);
        }

        // A reply tap is handed to the host through OnReplyListener and does nothing when no
        // listener is set.
        mReplyContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mReplyListener != null) {
                    mReplyListener.onReply();
                }
            }
        });

        mZanContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                AppUtils.checkLogin(mContext, new AppUtils.CheckLoginEvent() {
                    @Override
                    public void onCheckLoginCompleted() {
                        QaHelper.zan(createDs(data), 0, null, mContext);
                    }
                });
            }
        });


        // The container tap only triggers the login check, with an empty completion callback.
        mContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                AppUtils.checkLogin(mContext, new AppUtils.CheckLoginEvent() {
                    @Override
                    public void onCheckLoginCompleted() {

                    }
                });
            }
        });

        // The more button is always hidden in this header.
        mMore.setVisibility(View.GONE);
        mShareContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                AppUtils.checkLogin(mContext, new AppUtils.CheckLoginEvent() {
                    @Override
                    public void onCheckLoginCompleted() {
                        QaHelper.share(createDs(data), 0, null, mContext);
                    }
                });
            }
        });

        // A tap on the author avatar opens that author's home page, with no login check.
        mHeader.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                goToUser(data.getAccountId());
            }
        });

        // The asker avatar only does something when there is an associated post; for plain posts
        // the tap is ignored.
        mIvAsker.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (data.getAssociatePosts() != null) {
                    goToUser(data.getAssociatePosts().getAccountId());
                }
            }
        });

    }


    /**
     * Each call builds a new presenter and an anonymous view, so calling it again sends a new
     * request. Progress callbacks are ignored. On success the host listener runs before setData
     * fills the header; a null entity changes nothing.
     */
    public void getData() {
        QaDetailPresenterImpl presenter = new QaDetailPresenterImpl(new QaDetailInteractorImpl());
        presenter.attachView(new QaDetailView() {
            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void getQaDetailCompleted(QaDetailEntity qaDetailEntity) {
                if (qaDetailEntity != null) {
                    if (listener != null) {
                        listener.onDetail(qaDetailEntity.getData());
                    }
                    setData(qaDetailEntity.getData());
                }
            }

            // Every error message is shown as a short toast. Only one exact message text also
            // calls onError on the reply listener.
            @Override
            public void showErrorMsg(String reqType, String message) {
                ToastUtils.showShortSafe(message);
                if ("帖子不存在".equals(message)) {
                    if (mReplyListener != null) {
                        mReplyListener.onError();
                    }
                }
            }
        });
        // The request body holds a single postsId entry, taken from the id given to the
        // constructor.
        HashMap<String, Object> params = new HashMap<>();
        params.put("postsId", id);
        presenter.getQaDetail(AppUtils.createRequestBody(params));
    }

    private SpannableString getCommentRichText(String originContent, QaEntity.DataEntity.List data) {

        // Image URLs are added in the same order as their placeholders are appended, so the nth
        // placeholder in the text matches images index n.
        ArrayList images = new ArrayList<>();
        if (data.getPictureUrlList() != null && data.getPictureUrlList().size() > 0) {
            String placeholder = mContext.getString(R.string.qa_image_placeholder);
            for (int i = 0; i < data.getPictureUrlList().size(); i++) {
                originContent = originContent + placeholder;
                images.add(data.getPictureUrlList().get(i));
            }
        }

        if (data.getAssociateComment() != null) {
            if (data.getAssociateComment().getIsHide() == 1 || data.getAssociateComment().getIsDeleted() == 1) {
                // A hidden or deleted quoted comment keeps its author mention, but its content is
                // replaced by the comment-hidden string and its pictures are skipped.
                originContent = originContent + " // @" + data.getAssociateComment().getNickName() + ": " + mContext.getString(R.string.comment_has_been_hidden);
            } else {
                originContent = originContent + " // @" + data.getAssociateComment().getNickName() + ": " + HtmlUtils.getTextFromHtml(data.getAssociateComment().getContent());
                if (data.getAssociateComment().getPictureUrlList() != null && data.getAssociateComment().getPictureUrlList().size() > 0) {
                    String placeholder = mContext.getString(R.string.qa_image_placeholder);
                    for (int i = 0; i < data.getAssociateComment().getPictureUrlList().size(); i++) {
                        originContent = originContent + placeholder;
                        images.add(data.getAssociateComment().getPictureUrlList().get(i));
                    }
                }
            }
        }
        originContent = originContent + " ";
        // Spans are set on a copy made after all the text is assembled, so every index below
        // refers to the final string.
        SpannableString spannableString = new SpannableString(originContent);
        // Any exception in this block ends all remaining span work, and the text is returned with
        // only the spans added so far. A missing mention, for example, gives indexOf -1 and
        // setSpan throws.
        try {
            if (data.getAssociateComment() != null) {
                String nameStr = "@" + data.getAssociateComment().getNickName();
                // Only the first occurrence of "@name" is linked to the quoted author; it opens
                // that author's home page.
                int strKeyIndex_name = originContent.indexOf(nameStr);
                int strKeyIndex_next = strKeyIndex_name + nameStr.length();
                spannableString.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
                    @Override
                    public void onClick(View widget) {
                        VdsAgent.onClick(this, widget);
                        goToUser(data.getAssociateComment().getAccountId());
                    }
                }, strKeyIndex_name, strKeyIndex_next, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // For hidden or deleted quotes, the final eight characters, including the trailing
                // space, get a gray span whose tap does nothing.
                if (data.getAssociateComment().getIsHide() == 1 || data.getAssociateComment().getIsDeleted() == 1) {
                    spannableString.setSpan(new TextClick(mContext, R.color.color_gray_hint, false) {
                        @Override
                        public void onClick(View widget) {
                            VdsAgent.onClick(this, widget);
                        }
                    }, originContent.length() - 8, originContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // Every occurrence of each mention from the quoted comment is linked across the
                // whole string. The search restarts at the end of each match, so matches never
                // overlap.
                if (data.getAssociateComment().getStarAtList() != null && data.getAssociateComment().getStarAtList().size() > 0) {

                    for (int i = 0; i < data.getAssociateComment().getStarAtList().size(); i++) {
                        String topicName = "@" + data.getAssociateComment().getStarAtList().get(i).getBeName();
                        String account = data.getAssociateComment().getStarAtList().get(i).getBeAccountId();
                        int start = originContent.indexOf(topicName);
                        while (start > -1) {
                            int end = start + topicName.length();
                            int finalStart = start;
                            spannableString.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
                                @Override
                                public void onClick(View widget) {
                                    VdsAgent.onClick(this, widget);
                                    goToUser(account);
                                }
                            }, finalStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            start = originContent.indexOf(topicName, end);
                        }
                    }
                }

            }

            // Walks the placeholder occurrences left to right and counts them in index, so the
            // first tap target opens image 0, the second image 1, and so on.
            if (!images.isEmpty()) {
                String imageKey = mContext.getString(R.string.qa_image_placeholder);
                int index = 0;
                int strKeyIndex = originContent.indexOf(imageKey);
                while (strKeyIndex >= 0) {
                    int strKeyIndex_next = strKeyIndex + imageKey.length();
                    final int position = index;
                    spannableString.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
                        @Override
                        public void onClick(View widget) {
                            VdsAgent.onClick(this, widget);
                            // A placeholder found past the number of collected images does nothing
                            // on tap; this stops the gallery from getting a position past the end
                            // of the list.
                            if (position >= images.size()) {
                                return;
                            }
                            Intent intent = new Intent(QaDetailHeader.this.mContext, ImageGalleryActivity.class);
                            // The gallery receives the full image list, covering both the comment
                            // and quoted pictures, plus the index that was tapped.
                            intent.putExtra("images", images);
                            intent.putExtra("position", position);
                            QaDetailHeader.this.mContext.startActivity(intent);
                        }
                    }, strKeyIndex, strKeyIndex_next, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    strKeyIndex = originContent.indexOf(imageKey, strKeyIndex_next);
                    index++;
                }
            }

            // The post's own mentions are searched across the whole assembled text, the quoted
            // part included, and every match opens the mentioned account.
            if (data.getStarAtList() != null && data.getStarAtList().size() > 0) {

                for (int i = 0; i < data.getStarAtList().size(); i++) {
                    String topicName = "@" + data.getStarAtList().get(i).getBeName();
                    String account = data.getStarAtList().get(i).getBeAccountId();
                    int start = originContent.indexOf(topicName);
                    while (start > -1) {
                        int end = start + topicName.length();
                        int finalStart = start;
                        spannableString.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
                            @Override
                            public void onClick(View widget) {
                                VdsAgent.onClick(this, widget);
                                goToUser(account);
                            }
                        }, finalStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        start = originContent.indexOf(topicName, end);
                    }

                }

            }

            // Each topic is matched as "#" plus its name, and every occurrence opens the topic
            // list with that topic's id and name.
            if (data.getTopicList() != null && data.getTopicList().size() > 0) {
                for (int i = 0; i < data.getTopicList().size(); i++) {
                    String originTopicName = data.getTopicList().get(i).getTopicName();
                    String topicName = "#" + originTopicName;
                    String topicId = data.getTopicList().get(i).getTopicId();
                    Log.i("getQaRichText", "topicName:" + topicName);
                    int start = originContent.indexOf(topicName);
                    Log.i("getQaRichText", "start:" + start);
                    while (start > -1) {
                        int end = start + topicName.length();
                        int finalStart = start;
                        spannableString.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
                            @Override
                            public void onClick(View widget) {
                                VdsAgent.onClick(this, widget);
                                goToTopic(topicId, originTopicName);
                            }
                        }, finalStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        Log.i("getQaRichText", "end:" + start);
                        start = originContent.indexOf(topicName, end);
                        Log.i("getQaRichText", "nextStart:" + start);
                    }
                }

            }
        } catch (Exception e) {
            Log.i("getQaRichText", "e:" + e.getMessage());
        }
        return spannableString;
    }

    /**
     * Opens the user home page for an account id; callers pass the author, the quoted author or a
     * mentioned account.
     */
    private void goToUser(String accountId) {
        Intent intent = new Intent(mContext, UserHomeActivity.class);
        intent.putExtra("accountId", accountId);
        mContext.startActivity(intent);
    }

    /**
     * Uses the same "id" extra key that the associated-post tap uses to open a detail screen.
     */
    private void goToDetail(String id) {
        Intent intent = new Intent(mContext, QaDetailActivity.class);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    /**
     * When the user is logged out, only the login check runs, and its callback is empty, so the
     * user must tap the topic again after logging in.
     */
    private void goToTopic(String topicId, String originTopicName) {
        if (AppUtils.isLogin()) {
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
     * Opens the web page for a video time mark. A live id is used first. Otherwise a product id is
     * used, unless productType is 1, which only shows the offline toast. With neither id nothing
     * happens, and logged-out users only get the login check.
     */
    private void goToMark(QaEntity.DataEntity.List data, String time, String itemCourseId) {
        if (AppUtils.isLogin()) {
            NetWorkConfigUtil.getBaseUrlByHostName("tms");
            Intent intent = new Intent(mContext, WebViewActivity.class);
            if (!TextUtils.isEmpty(data.getLiveId())) {

                // The live URL adds the live id and the mark time as query parameters to the page
                // URL that NetWorkConfigUtil returns for this code.
                String liveUrl = NetWorkConfigUtil.getH5UrlByCode(3014) + "?liveId=" + data.getLiveId() + "&markTimePoint=" + time;
                intent.putExtra("url", liveUrl);
            } else if (!TextUtils.isEmpty(data.getProductId())) {
                if (data.getProductType() == 1) {
                    ToastUtils.showShortSafe(R.string.product_has_offline);
                    return;
                }
                // The product URL puts the product id and a literal "/null" into the path, then
                // adds the mark time and item course id as query parameters.
                String videoUrl = NetWorkConfigUtil.getH5UrlByCode(3015) + "/" + data.getProductId() + "/null" + "?markTimePoint=" + time + "&itemCourseId=" + itemCourseId;
                intent.putExtra("url", videoUrl);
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
     * Turns plain post text into a SpannableString. When asking is true it enlarges the first
     * character, then links the time mark, topics and mentions in that order. Failures in the
     * time-mark step are swallowed on their own, so topics and mentions are still linked.
     */
    private SpannableString getQaRichText(String originContent, QaEntity.DataEntity.List data, boolean asking) {
        SpannableString spannableString = new SpannableString(originContent);
        try {
            if (asking) {
                spannableString.setSpan(new RelativeSizeSpan(1.3f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (!TextUtils.isEmpty(data.getMarkTimePoint())) {
                try {
                    // The mark time is formatted as it appears in the text, and only its first
                    // occurrence becomes a link that opens goToMark. TextClick gets true here,
                    // while every other link passes false.
                    String timeText = DateUtils.getVideoTimeMark(data.getMarkTimePoint());
                    int start = originContent.indexOf(timeText);
                    if (start > -1) {
                        int end = start + timeText.length();
                        spannableString.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, true) {
                            @Override
                            public void onClick(View widget) {
                                VdsAgent.onClick(this, widget);
                                goToMark(data, data.getMarkTimePoint(), data.getItemCourseId());
                            }
                        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } catch (Exception e) {

                }
            }

            // Every occurrence of each "#topic" is linked, with the search moving past the end of
            // the previous match.
            if (data.getTopicList() != null && data.getTopicList().size() > 0) {
                for (int i = 0; i < data.getTopicList().size(); i++) {
                    String originTopicName = data.getTopicList().get(i).getTopicName();
                    String topicName = "#" + originTopicName;
                    String topicId = data.getTopicList().get(i).getTopicId();
                    Log.i("getQaRichText", "topicName:" + topicName);
                    int start = originContent.indexOf(topicName);
                    Log.i("getQaRichText", "start:" + start);
                    while (start > -1) {
                        int end = start + topicName.length();
                        int finalStart = start;
                        spannableString.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
                            @Override
                            public void onClick(View widget) {
                                VdsAgent.onClick(this, widget);
                                goToTopic(topicId, originTopicName);
                            }
                        }, finalStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        Log.i("getQaRichText", "end:" + start);
                        start = originContent.indexOf(topicName, end);
                        Log.i("getQaRichText", "nextStart:" + start);
                    }
                }

            }

            // Every occurrence of each "@name" mention opens that account's home page; if the
            // names of two mentions overlap, both spans are kept.
            if (data.getStarAtList() != null && data.getStarAtList().size() > 0) {

                for (int i = 0; i < data.getStarAtList().size(); i++) {
                    String topicName = "@" + data.getStarAtList().get(i).getBeName();
                    String account = data.getStarAtList().get(i).getBeAccountId();
                    int start = originContent.indexOf(topicName);
                    while (start > -1) {
                        int end = start + topicName.length();
                        int finalStart = start;
                        spannableString.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
                            @Override
                            public void onClick(View widget) {
                                VdsAgent.onClick(this, widget);
                                goToUser(account);
                            }
                        }, finalStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        start = originContent.indexOf(topicName, end);
                    }

                }

            }
        } catch (Exception e) {
            Log.i("getQaRichText", "e:" + e.getMessage());
        }
        return spannableString;
    }

    /**
     * Wraps the single post in a new one-item list for the QaHelper calls, which all pass position
     * 0 and null for their third argument.
     */
    private ArrayList<QaEntity.DataEntity.List> createDs(QaEntity.DataEntity.List data) {
        ArrayList<QaEntity.DataEntity.List> ds = new ArrayList<>();
        ds.add(data);
        return ds;
    }


    /**
     * onReply fires when the reply box is tapped. onError fires only on the specific error message
     * in getData.
     */
    public interface OnReplyListener {
        void onReply();

        void onError();
    }

    /**
     * Must be set for reply taps and the error callback to reach the host. Setting it again
     * replaces the old listener.
     */
    public void setReplyListener(OnReplyListener mReplyListener) {
        this.mReplyListener = mReplyListener;
    }

    /**
     * Formats the count into the all-comments string and shows the empty placeholder only at zero.
     * For example, 0 shows the placeholder and 5 hides it; the constructor starts at 0.
     */
    public void setCommentNumber(int commentNumber) {
        this.commentNumber = commentNumber;
        mNumber.setText(String.format(mContext.getString(R.string.all_comment_number), commentNumber));
        if (commentNumber == 0) {
            mPlaceHolderContainer.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mPlaceHolderContainer, VISIBLE);
        } else {
            mPlaceHolderContainer.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mPlaceHolderContainer, GONE);
        }
    }


    /**
     * Lets the host receive the loaded post before setData fills the header views.
     */
    public interface OnDetailListener {
        void onDetail(QaEntity.DataEntity.List data);
    }
}

/*
 * Plays one video named by intent extras and lays over it the author, counts and rich text of the
 * related post, which a detail presenter fetches. initViews reads the url and id extras, wires the
 * player listeners and then requests details. getQaDetailCompleted reveals the hidden top and
 * bottom bars, fills them and stores the post in mData, which the share, like, follow, profile and
 * detail clicks read. Playback state lives in isPrepared and isCompleted: preparation starts
 * playback, completion shows the restart control, and taps, the start button and onResume choose
 * between restart and start by these two flags. Follow, like and share each build a one-off
 * presenter whose success callback requests details again so the counts refresh, and two builders
 * turn post text into spans with clickable topics, mentions, time marks and image placeholders.
 */
package com.dalvavan.mvp.ui.activity.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.customerView.CustomerLinkMovementMethod;
import com.dalvavan.customerView.EllipsizeTextView;
import com.dalvavan.customerView.avatar.AvatarView;
import com.dalvavan.mvp.entity.QaDetailEntity;
import com.dalvavan.mvp.entity.QaEntity;
import com.dalvavan.mvp.interactor.impl.FollowInteractorImpl;
import com.dalvavan.mvp.interactor.impl.ShareWithOtherInteractorImpl;
import com.dalvavan.mvp.interactor.impl.ThumbsUpInteractorImpl;
import com.dalvavan.mvp.presenter.impl.FollowPresenterImpl;
import com.dalvavan.mvp.presenter.impl.QaDetailPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ShareWithOtherPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ThumbsUpPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.activity.mine.ImageGalleryActivity;
import com.dalvavan.mvp.ui.activity.mine.UserHomeActivity;
import com.dalvavan.mvp.ui.activity.qa.QaDetailActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.view.FollowView;
import com.dalvavan.mvp.view.QaDetailView;
import com.dalvavan.mvp.view.ShareWithOtherView;
import com.dalvavan.mvp.view.ThumbsUpView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DateUtils;
import com.dalvavan.utils.HtmlUtils;
import com.dalvavan.utils.MusicPlayerUtils;
import com.dalvavan.utils.NetWorkConfigUtil;
import com.dalvavan.utils.TextClick;
import com.dalvavan.utils.TmToast;
import com.dalvavan.utils.ToastUtils;
import com.umeng.UMShare;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * Implements QaDetailView so the injected presenter can report the detail result, progress and
 * errors back to this activity once initViews has attached it.
 */
public class VideoPlayerActivity extends BaseActivity implements QaDetailView {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.video_view)
    VideoView mVideo;
    private String url;
    /**
     * Post from the last detail response; it stays null until getQaDetailCompleted runs with a
     * non-null result, and the share, like, follow, profile and detail actions read it.
     */
    private QaEntity.DataEntity.List mData;
    /**
     * Set by the prepared listener and cleared in onDestroy; the tap, start-button and onResume
     * paths do nothing until it is true, so input before loading has no effect.
     */
    private boolean isPrepared = false;
    @BindView(R.id.ll_restart)
    LinearLayout mRestart;
    @BindView(R.id.ll_start_container)
    LinearLayout mStartContainer;
    /**
     * True from playback completion until the next restart; it makes taps, the start button and
     * onResume replay from the beginning instead of calling start.
     */
    private boolean isCompleted;
    @BindView(R.id.iv_out_header)
    AvatarView mHeader;
    @BindView(R.id.tv_name)
    TextView mName;
    @BindView(R.id.tv_date)
    TextView mDate;
    @BindView(R.id.tv_location)
    TextView mLocation;
    @BindView(R.id.tv_title)
    EllipsizeTextView mTitle;
    @BindView(R.id.iv_out_teacher_label)
    ImageView mLabel;
    @BindView(R.id.tv_focus_status)
    TextView mFocus;
    @BindView(R.id.ll_top_right)
    LinearLayout mTopContainer;
    @BindView(R.id.ll_bottom_container)
    LinearLayout mBottomContainer;
    @BindView(R.id.tv_share)
    TextView mShareNumber;
    @BindView(R.id.tv_zan_num)
    TextView mZanNumber;
    @BindView(R.id.tv_reply)
    TextView mReplyNum;
    @Inject
    QaDetailPresenterImpl mQaDetailPresenterImpl;
    /**
     * Post id from the intent; when it is null or empty, getDetail sends no request and the info
     * bars stay invisible.
     */
    private String id;

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is already in place while the base class
        // runs its own creation steps.
        mIsStatusTranslucent = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    public void initViews() {
        // Clears only the light-status-bar bit with a bitwise AND of its inverse, keeping every
        // other visibility flag, so the status bar icons draw light on the black bar.
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Translucent status is cleared and bar backgrounds enabled so the colour set below
        // applies; setStatusBarColor exists only from Lollipop, hence the version check.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.BLACK);
        }
        url = getIntent().getStringExtra("url");
        if (!url.startsWith("http")) {
            url = "file://" + url;
        }
        id = getIntent().getStringExtra("id");
        Log.i("sendVideo", "url:" + url);
        // Both info bars start invisible and are only revealed when a non-null detail result
        // arrives, so empty fields are never shown.
        mTopContainer.setVisibility(View.INVISIBLE);
        mBottomContainer.setVisibility(View.INVISIBLE);
        // The view must be attached before getDetail runs, otherwise the presenter has nowhere to
        // deliver the result.
        mQaDetailPresenterImpl.attachView(this);
        // Video loading begins here, independently of the detail request that follows, so playback
        // does not wait on the post data.
        setupVideoView();
        getDetail();

    }

    /**
     * Requests the post detail with postsId; called at start-up and again after follow, like and
     * share succeed so the overlay and counts are rewritten from the server response.
     */
    private void getDetail() {
        if (!TextUtils.isEmpty(id)) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("postsId", id);
            mQaDetailPresenterImpl.getQaDetail(createRequestBody(params));
        }
    }

    /**
     * One ButterKnife handler for all the bound views; share, like and follow run only from the
     * login-check callback, so their actions happen after AppUtils.checkLogin calls back.
     */
    @OnClick({R.id.back, R.id.ll_restart, R.id.ll_share_container, R.id.ll_start_container, R.id.ll_zan,
            R.id.tv_focus_status, R.id.iv_more, R.id.iv_out_header, R.id.ell_container, R.id.ll_bottom_bar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_share_container:
                AppUtils.checkLogin(this, new AppUtils.CheckLoginEvent() {
                    @Override
                    public void onCheckLoginCompleted() {
                        share();
                    }
                });
                break;
            case R.id.iv_more:
                AppUtils.checkLogin(this, new AppUtils.CheckLoginEvent() {
                    @Override
                    public void onCheckLoginCompleted() {
                    }
                });
                break;
            case R.id.ll_zan:
                AppUtils.checkLogin(this, new AppUtils.CheckLoginEvent() {
                    @Override
                    public void onCheckLoginCompleted() {
                        zan();
                    }
                });
                break;
            case R.id.tv_focus_status:
                AppUtils.checkLogin(this, new AppUtils.CheckLoginEvent() {
                    @Override
                    public void onCheckLoginCompleted() {
                        focus();
                    }
                });
                break;
            // Opens the author's profile with the account id from the loaded post.
            case R.id.iv_out_header:
                Intent userHomeIntent = new Intent(VideoPlayerActivity.this, UserHomeActivity.class);
                userHomeIntent.putExtra("accountId", mData.getAccountId());
                startActivity(userHomeIntent);
                break;
            case R.id.ll_restart:
                restart();
                break;
            // The text area and the bottom bar both open the full post page, and only once detail
            // data has arrived and set mData.
            case R.id.ell_container:
            case R.id.ll_bottom_bar:
                if (mData != null) {
                    Intent it = new Intent(this, QaDetailActivity.class);
                    it.putExtra("id", mData.getId());
                    startActivity(it);
                }
                break;
            // Same start-or-restart choice as a single tap on the video, guarded by isPrepared so
            // the button has no effect before the video is ready.
            case R.id.ll_start_container:
                if (mVideo != null && isPrepared) {
                    if (isCompleted) {
                        restart();
                    } else {
                        start();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Forwards every touch on the video to a GestureDetector and always returns true, consuming
     * the event, so the only action taken is on a confirmed single tap.
     */
    protected class TouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
        protected GestureDetector gestureDetector;

        public TouchListener(Context context) {
            this.gestureDetector = new GestureDetector(context, this);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            this.gestureDetector.onTouchEvent(event);
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (mVideo != null && mVideo.isPlaying()) {
                pause();
            } else if (mVideo != null && isPrepared) {
                if (isCompleted) {
                    restart();
                } else {
                    start();
                }
            }
            return true;
        }
    }

    /**
     * Calls MusicPlayerUtils.dismiss, installs the tap handler and the prepared and completion
     * listeners, and then sets the URI, so those listeners are in place before loading begins.
     */
    private void setupVideoView() {
        MusicPlayerUtils.dismiss(this);
        TouchListener listener = new TouchListener(this);
        mVideo.setOnTouchListener(listener);
        mVideo.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared() {
                // Preparation marks the player ready, clears any old completion flag and starts
                // playback at once, so a freshly loaded video plays without a tap.
                isPrepared = true;
                isCompleted = false;
                start();
            }
        });
        mVideo.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion() {
                // Completion only records the state and shows the restart control; the next tap,
                // start-button press or onResume then takes the restart path.
                isCompleted = true;
                mRestart.setVisibility(View.VISIBLE);
            }
        });

        mVideo.setVideoURI(Uri.parse(url));
        mVideo.setOnErrorListener(new OnErrorListener() {
            @Override
            public boolean onError(Exception e) {
                // Logs the error and calls restartOverridePosition on the player; returning false
                // reports the error to the library as not consumed.
                Log.i("videoPlayer", "e:" + e.getMessage());
                mVideo.restartOverridePosition();
                return false;
            }
        });

    }

    /**
     * Hides both overlay controls, clears isCompleted so later taps call start again, and asks the
     * player to play from the beginning.
     */
    private void restart() {
        Log.i("videoPlayer", "restart");
        mRestart.setVisibility(View.GONE);
        mStartContainer.setVisibility(View.GONE);
        isCompleted = false;
        mVideo.restart();
    }

    /**
     * Stops and releases the player, clears isPrepared and nulls mVideo; the tap, start-button,
     * stop and resume paths check mVideo for null before using it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideo != null) {
            mVideo.stopPlayback();
            mVideo.release();
            isPrepared = false;
            mVideo = null;
        }
    }

    /**
     * Pauses only while playing, which also shows the start control, so returning to the screen
     * finds a paused state that onResume can continue.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mVideo != null && mVideo.isPlaying()) {
            pause();
        }
    }

    /**
     * Pauses and swaps the overlays: the restart control is hidden and the start control shown,
     * which the start container click or a tap then uses to continue.
     */
    private void pause() {
        Log.i("videoPlayer", "pause");
        mVideo.pause();
        mRestart.setVisibility(View.GONE);
        mStartContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Resumes on return to the screen: after completion it replays from the start, otherwise it
     * continues. On first launch isPrepared is still false, so the prepared listener makes the
     * first start instead.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mVideo != null && isPrepared) {
            if (isCompleted) {
                restart();
            } else {
                start();
            }
        }
    }

    /**
     * Hides both overlay controls before starting so neither the restart nor the start button
     * stays over the playing video.
     */
    private void start() {
        Log.i("videoPlayer", "start");
        mRestart.setVisibility(View.GONE);
        mStartContainer.setVisibility(View.GONE);
        mVideo.start();
    }

    /**
     * Stores the post as mData and fills the overlay; a null result leaves the bars hidden and
     * mData as it was. It runs again after each follow, like or share, so every field is rewritten
     * each time.
     */
    @Override
    public void getQaDetailCompleted(QaDetailEntity data) {
        if (data != null) {
            mTopContainer.setVisibility(View.VISIBLE);
            mBottomContainer.setVisibility(View.VISIBLE);
            mData = data.getData();
            mHeader.setData(data.getData().getNickName(), data.getData().getFileUrl(), 32);
            mName.setText(data.getData().getNickName());
            mDate.setText(DateUtils.getQaTime(data.getData().getCreateTime(), VideoPlayerActivity.this));
            // The location line appears only when the post has a star location and is collapsed
            // otherwise, so a missing location takes no space.
            if (data.getData().getStarLocation() != null) {
                mLocation.setVisibility(View.VISIBLE);
                mLocation.setText(data.getData().getStarLocation().getLocationName());
            } else {
                mLocation.setVisibility(View.GONE);
            }

            // String concatenation turns each count into text for setText, which would otherwise
            // read an int as a resource id; these values come straight from the response with no
            // local increment.
            mZanNumber.setText(data.getData().getThumbsUpQuantity() + "");
            mReplyNum.setText(data.getData().getCommentQuantity() + "");
            mShareNumber.setText(data.getData().getShareQuantity() + "");

            // The follow button is hidden when followType is 1 and shown for any other value, so a
            // successful follow hides it once details are fetched again.
            if (data.getData().getFollowType() == 1) {
                mFocus.setVisibility(View.GONE);
            } else {
                mFocus.setVisibility(View.VISIBLE);
            }
            // Questions use the icon font, and the glyph string is prepended with two spaces so
            // that getQaRichText, called with isQuestion true, enlarges that first character.
            if (data.getData().getType() == 1) {// 提问
                Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont_tiwen.ttf");
                mTitle.setTypeface(iconfont);
                mTitle.setText(getQaRichText(HtmlUtils.getTextFromHtml(getString(R.string.icon_font_tiwen) + "  " + data.getData().getContent()), data.getData(), true));
            } else {
                // Posts with an associated post go through getCommentRichText, which appends the
                // associated comment and image placeholders; other posts use getQaRichText without
                // the enlarged first character.
                if (data.getData().getAssociatePosts() != null) {// 有关联帖子 转发
                    mTitle.setText(getCommentRichText(HtmlUtils.getTextFromHtml(data.getData().getContent()), data.getData()));
                } else {  // 普通qa
                    mTitle.setText(getQaRichText(HtmlUtils.getTextFromHtml(data.getData().getContent()), data.getData(), false));
                }
            }
            // The link movement method is set so the spans' onClick handlers receive taps on the
            // title text.
            mTitle.setMovementMethod(CustomerLinkMovementMethod.getInstance());
            // Only one badge is shown, checked in order teacher, then principal, then membership;
            // the first flag equal to 1 wins and the label is hidden when none match.
            if (data.getData().getIdentifyLabel() == 1) {  // 已认证老师
                mLabel.setVisibility(View.VISIBLE);
                mLabel.setImageResource(R.drawable.ico_teacher);

            } else if (data.getData().getPrincipalLabel() == 1) { // 明星用户
                mLabel.setVisibility(View.VISIBLE);
                mLabel.setImageResource(R.drawable.ico_star_big);
            } else if (data.getData().getMemberShipLabel() == 1) { // VIP
                mLabel.setVisibility(View.VISIBLE);
                mLabel.setImageResource(R.drawable.ico_vip);
            } else {
                mLabel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showProgress(String reqType) {
        showLoadingDialog();
    }

    @Override
    public void hideProgress(String reqType) {
        dismissLoadingDialog();
    }

    /**
     * Also dismisses the loading dialog so a failed request does not leave it on screen.
     */
    @Override
    public void showErrorMsg(String reqType, String msg) {
        ToastUtils.showShortSafe(msg);
        dismissLoadingDialog();
    }

    /**
     * Builds a one-off follow presenter for the post's author; on success it shows a toast and
     * requests details again, which hides the follow button if followType comes back as 1. Its
     * progress and error callbacks have empty bodies.
     */
    private void focus() {
        FollowPresenterImpl presenter = new FollowPresenterImpl(new FollowInteractorImpl());
        presenter.attachView(new FollowView() {
            @Override
            public void followCompleted(BaseErrorEntity data) {
                TmToast.showSuccess(VideoPlayerActivity.this, getString(R.string.focus_success));
                getDetail();
            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String msg) {

            }
        });
        presenter.follow(mData.getAccountId());
    }

    /**
     * Sends the author as beAccountId and the post as postsId; the success callback only requests
     * details again, so the shown like count is whatever the server returns afterwards.
     */
    private void zan() {
        ThumbsUpPresenterImpl presenter = new ThumbsUpPresenterImpl(new ThumbsUpInteractorImpl());
        presenter.attachView(new ThumbsUpView() {
            @Override
            public void thumbsUpCompleted(BaseErrorEntity data) {
                getDetail();
            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String msg) {

            }
        });
        HashMap<String, Object> params = new HashMap<>();
        params.put("beAccountId", mData.getAccountId());
        params.put("postsId", mData.getId());
        presenter.thumbsUp(createRequestBody(params));
    }

    /**
     * Opens the share board with the post's plain text and a link made by appending postsId to the
     * H5 address for code 3007, then reports the share to the server. The report is sent straight
     * after the share board call in the same method, and its success refreshes the counts through
     * getDetail.
     */
    private void share() {
        String shareContent = HtmlUtils.getTextFromHtml(mData.getContent());
        String shareTitle = getString(R.string.qa_detail);
        String shareTarget = NetWorkConfigUtil.getH5UrlByCode(3007);
        HashMap<String, Object> params = new HashMap<>();
        params.put("postsId", mData.getId());
        String shareTargetUrl = AppUtils.appendParams(shareTarget, params);
        ArrayList<Double> share_media = new ArrayList<>();
        share_media.add(2.0);
        share_media.add(3.0);
        UMShare.shareboardWithCopy(this, shareContent, "", shareTargetUrl, shareTitle, share_media, null);
        HashMap<String, Object> body = new HashMap<>();
        body.put("beAccountId", mData.getAccountId());
        body.put("postsId", mData.getId());
        ShareWithOtherPresenterImpl presenter = new ShareWithOtherPresenterImpl(new ShareWithOtherInteractorImpl());
        presenter.attachView(new ShareWithOtherView() {
            @Override
            public void shareWithOtherCompleted(BaseErrorEntity data) {
                getDetail();
            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String msg) {

            }
        });
        presenter.shareWithOther(createRequestBody(body));
    }

    private SpannableString getQaRichText(String text, QaEntity.DataEntity.List data, boolean isQuestion) {
        SpannableString spannableString = new SpannableString(text);
        try {
            if (isQuestion) {
                // Scales the range 0 to 1 only, the first character, which the question caller
                // made the icon-font glyph.
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.3f);
                spannableString.setSpan(sizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
            // The time mark is formatted with DateUtils.getVideoTimeMark and searched in the text;
            // only its first occurrence becomes clickable.
            if (!TextUtils.isEmpty(data.getMarkTimePoint())) {
                String action = "";
                try {
                    action = DateUtils.getVideoTimeMark(data.getMarkTimePoint());
                } catch (Exception e) {
                }
                int start = text.indexOf(action);
                if (start > -1) {
                    int end = action.length() + start;
                    spannableString.setSpan(new TextClick(VideoPlayerActivity.this, R.color.colorPrimaryDark, true) {

                        @Override
                        public void onClick(View widget) {
                            NetWorkConfigUtil.getBaseUrlByHostName("tms");
                            Intent intent = new Intent(VideoPlayerActivity.this, WebViewActivity.class);
                            // The live id takes precedence over the product id; with neither set
                            // the click returns without opening anything, and productType 1 shows
                            // an offline toast instead.
                            if (!TextUtils.isEmpty(data.getLiveId())) { // 圈子问答直播
                                intent.putExtra("url", NetWorkConfigUtil.getH5UrlByCode(3014) + "?liveId=" + data.getLiveId());
                            } else if (!TextUtils.isEmpty(data.getProductId())) { // 圈子问答课程
                                if (data.getProductType() == 1) { // 课程已下架
                                    ToastUtils.showShortSafe(R.string.product_has_offline);
                                    return;
                                } else {
                                    // With productId p1, markTimePoint 90 and itemCourseId c2 the
                                    // address becomes the base for code 3015 followed by
                                    // /p1/null?markTimePoint=90&itemCourseId=c2.
                                    intent.putExtra("url", NetWorkConfigUtil.getH5UrlByCode(3015) + "/"
                                            + data.getProductId() + "/null" + "?markTimePoint=" + data.getMarkTimePoint() + "&itemCourseId=" + data.getItemCourseId());
                                }
                            } else {
                                return;
                            }
                            startActivity(intent);
                        }
                    }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            // Every occurrence of each #topic is spanned: the search resumes at the end of the
            // previous match, so in "#a x #a" both tokens link to the same topic page.
            if (data.getTopicList() != null && data.getTopicList().size() > 0) {
                for (int i = 0; i < data.getTopicList().size(); i++) {
                    final String topic = data.getTopicList().get(i).getTopicName();
                    final String topicName = "#" + topic;
                    final String topicId = data.getTopicList().get(i).getTopicId();
                    Log.i("getQaRichText", "topicName:" + topicName);
                    int start = text.indexOf(topicName);
                    Log.i("getQaRichText", "start:" + start);
                    while (start > -1) {
                        int end = start + topicName.length();
                        spannableString.setSpan(new TextClick(VideoPlayerActivity.this, R.color.colorPrimaryDark, false) {
                            @Override
                            public void onClick(View widget) {
                                Intent intent = new Intent(VideoPlayerActivity.this, WebViewActivity.class);
                                intent.putExtra("url", NetWorkConfigUtil.getH5UrlByCode(3016) + "?topicId=" + topicId + "&topicName=" + topic);
                                startActivity(intent);
                            }
                        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        Log.i("getQaRichText", "end:" + start);
                        start = text.indexOf(topicName, end);
                        Log.i("getQaRichText", "nextStart:" + start);
                    }

                }
            }

            // Each @name from the mention list is spanned at every occurrence and opens that
            // user's profile with the matching account id captured for the click.
            if (data.getStarAtList() != null && data.getStarAtList().size() > 0) {
                for (int i = 0; i < data.getStarAtList().size(); i++) {
                    final String name = "@" + data.getStarAtList().get(i).getBeName();
                    final String account = data.getStarAtList().get(i).getBeAccountId();
                    int start = text.indexOf(name);
                    while (start > -1) {
                        int end = start + name.length();
                        spannableString.setSpan(new TextClick(VideoPlayerActivity.this, R.color.colorPrimaryDark, false) {
                            @Override
                            public void onClick(View widget) {
                                Intent intent = new Intent(VideoPlayerActivity.this, UserHomeActivity.class);
                                intent.putExtra("accountId", account);
                                startActivity(intent);
                            }
                        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        start = text.indexOf(name, end);
                    }

                }
            }

        } catch (Exception e) {
            Log.i("getQaRichText", "e:" + e.getMessage());
        }
        return spannableString;
    }

    private SpannableString getCommentRichText(String text, QaEntity.DataEntity.List data) {
        // Collects image URLs in the order their placeholders are appended, so the nth placeholder
        // in the text maps to position n in this list.
        final ArrayList<String> images = new ArrayList<>();
        if (data.getPictureUrlList() != null && data.getPictureUrlList().size() > 0) {
            for (int j = 0; j < data.getPictureUrlList().size(); j++) {
                // For a post with two pictures, two placeholders follow the text and images holds
                // their two URLs at positions 0 and 1.
                text = text + getString(R.string.qa_image_placeholder);
                images.add(data.getPictureUrlList().get(j));
            }
        }
        if (data.getAssociateComment() != null) {
            // A hidden or deleted comment shows the notice instead of its content, and its
            // pictures are neither appended nor added to images.
            if (data.getAssociateComment().getIsHide() == 1 || data.getAssociateComment().getIsDeleted() == 1) { // 被隐藏或者被删除
                text = text + " // @" + data.getAssociateComment().getNickName() + ": " + getString(R.string.comment_has_been_hidden);
            } else {
                text = text + " // @" + data.getAssociateComment().getNickName() + ": " + HtmlUtils.getTextFromHtml(data.getAssociateComment().getContent());
                if (data.getAssociateComment().getPictureUrlList() != null && data.getAssociateComment().getPictureUrlList().size() > 0) {
                    for (int j = 0; j < data.getAssociateComment().getPictureUrlList().size(); j++) {
                        text = text + getString(R.string.qa_image_placeholder);
                        images.add(data.getAssociateComment().getPictureUrlList().get(j));
                    }
                }
            }
        }
        text = text + " ";
        SpannableString spannableString = new SpannableString(text);
        try {
            if (data.getAssociateComment() != null) {
                final String name = "@" + data.getAssociateComment().getNickName();
                // The nick span uses the first indexOf match of "@nick" in the combined text and
                // opens the associated comment author's profile.
                int start = text.indexOf(name);
                int end = start + name.length();
                spannableString.setSpan(new TextClick(VideoPlayerActivity.this, R.color.colorPrimaryDark, false) {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(VideoPlayerActivity.this, UserHomeActivity.class);
                        intent.putExtra("accountId", data.getAssociateComment().getAccountId());
                        startActivity(intent);
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Recolours the tail of the text, where the hidden notice sits, with a click span
                // whose onClick body is empty.
                if (data.getAssociateComment().getIsHide() == 1 || data.getAssociateComment().getIsDeleted() == 1) { // 被隐藏或者被删除
                    spannableString.setSpan(new TextClick(VideoPlayerActivity.this, R.color.color_gray_hint, false) {
                        @Override
                        public void onClick(View widget) {
                            // nothing
                        }
                    }, text.length() - 7, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // 处理关联评论的@人
                if (data.getAssociateComment().getStarAtList() != null && data.getAssociateComment().getStarAtList().size() > 0) {
                    for (int i = 0; i < data.getAssociateComment().getStarAtList().size(); i++) {
                        final String u = "@" + data.getAssociateComment().getStarAtList().get(i).getBeName();
                        final String account = data.getAssociateComment().getStarAtList().get(i).getBeAccountId();
                        int s = text.indexOf(u);
                        while (s > -1) {
                            int e = s + u.length();
                            spannableString.setSpan(new TextClick(VideoPlayerActivity.this, R.color.colorPrimaryDark, false) {
                                @Override
                                public void onClick(View widget) {
                                    Intent intent = new Intent(VideoPlayerActivity.this, UserHomeActivity.class);
                                    intent.putExtra("accountId", account);
                                    startActivity(intent);
                                }
                            }, s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            s = text.indexOf(u, e);
                        }

                    }
                }
            }

            // Walks placeholders left to right, giving each the next index; if more placeholder
            // strings are found than image URLs, clicks on the extra ones return early.
            String placeholder = getString(R.string.qa_image_placeholder);
            if (images.size() > 0) {
                int start = text.indexOf(placeholder);
                int index = 0;
                while (start >= 0) {
                    int end = start + placeholder.length();
                    final int position = index;
                    spannableString.setSpan(new TextClick(VideoPlayerActivity.this, R.color.colorPrimaryDark, false) {
                        @Override
                        public void onClick(View widget) {
                            if (position >= images.size()) {
                                return;
                            }
                            Intent intent = new Intent(VideoPlayerActivity.this, ImageGalleryActivity.class);
                            intent.putExtra("images", images);
                            intent.putExtra("position", position);
                            startActivity(intent);
                        }
                    }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    start = text.indexOf(placeholder, end);
                    index++;
                }
            }

            // Mentions are matched across the whole combined text, so a mention that also appears
            // in the appended comment is linked there too.
            if (data.getStarAtList() != null && data.getStarAtList().size() > 0) {
                for (int i = 0; i < data.getStarAtList().size(); i++) {
                    final String name = "@" + data.getStarAtList().get(i).getBeName();
                    final String account = data.getStarAtList().get(i).getBeAccountId();
                    int start = text.indexOf(name);
                    while (start > -1) {
                        int end = start + name.length();
                        spannableString.setSpan(new TextClick(VideoPlayerActivity.this, R.color.colorPrimaryDark, false) {
                            @Override
                            public void onClick(View widget) {
                                Intent intent = new Intent(VideoPlayerActivity.this, UserHomeActivity.class);
                                intent.putExtra("accountId", account);
                                startActivity(intent);
                            }
                        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        start = text.indexOf(name, end);


                    }

                }
            }

            // Topic links repeat getQaRichText's loop over the combined text, so topics named in
            // the appended comment become clickable as well.
            if (data.getTopicList() != null && data.getTopicList().size() > 0) {
                for (int i = 0; i < data.getTopicList().size(); i++) {
                    final String topic = data.getTopicList().get(i).getTopicName();
                    final String topicName = "#" + topic;
                    final String topicId = data.getTopicList().get(i).getTopicId();
                    Log.i("getQaRichText", "topicName:" + topicName);
                    int start = text.indexOf(topicName);
                    Log.i("getQaRichText", "start:" + start);
                    while (start > -1) {
                        int end = start + topicName.length();
                        spannableString.setSpan(new TextClick(VideoPlayerActivity.this, R.color.colorPrimaryDark, false) {
                            @Override
                            public void onClick(View widget) {
                                Intent intent = new Intent(VideoPlayerActivity.this, WebViewActivity.class);
                                intent.putExtra("url", NetWorkConfigUtil.getH5UrlByCode(3016) + "?topicId=" + topicId + "&topicName=" + topic);
                                startActivity(intent);
                            }
                        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        Log.i("getQaRichText", "end:" + start);
                        start = text.indexOf(topicName, end);
                        Log.i("getQaRichText", "nextStart:" + start);
                    }

                }
            }

        } catch (Exception e) {
            Log.i("getQaRichText", "e:" + e.getMessage());
        }

        return spannableString;
    }
}

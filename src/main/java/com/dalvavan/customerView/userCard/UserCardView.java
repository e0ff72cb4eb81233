/*
 * Builds a profile card that shows a user's avatar, name, intro, counters, info blocks and labels,
 * and lets the viewer follow, unfollow or open related screens. The host pushes data in through
 * the setters. setIsLogin picks between the logged-in layout and the login prompt. setUserInfo
 * stores the follow state and account that the status button and the follow and unfollow requests
 * later read. Clicks arrive through the ButterKnife-bound onClick or the status listener and start
 * activities or presenter requests. Those requests show and hide one shared loading dialog and
 * post a FollowUpdateEvent on success.
 */
package com.dalvavan.customerView.userCard;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.customerView.UserInfoBlock;
import com.dalvavan.customerView.avatar.AvatarView;
import com.dalvavan.customerView.label.LabelView;
import com.dalvavan.event.FollowUpdateEvent;
import com.dalvavan.mvp.entity.PersonHomeEntity;
import com.dalvavan.mvp.interactor.impl.CancelFollowInteractorImpl;
import com.dalvavan.mvp.interactor.impl.FollowInteractorImpl;
import com.dalvavan.mvp.presenter.impl.CancelFollowPresenterImpl;
import com.dalvavan.mvp.presenter.impl.FollowPresenterImpl;
import com.dalvavan.mvp.ui.activity.mine.FollowListActivity;
import com.dalvavan.mvp.ui.activity.mine.ImageGalleryActivity;
import com.dalvavan.mvp.ui.activity.mine.UserInfoActivity;
import com.dalvavan.mvp.view.CancelFollowView;
import com.dalvavan.mvp.view.FollowView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.ConstellationUtils;
import com.dalvavan.utils.DialogUtils;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.TmToast;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;

public class UserCardView extends LinearLayout {

    @BindView(R.id.no_login_container)
    CardView mNoLoginContainer;
    @BindView(R.id.login_container)
    RelativeLayout mLoginContainer;
    @BindView(R.id.card_avatar)
    AvatarView mAvatar;
    @BindView(R.id.tv_name)
    TextView mName;
    @BindView(R.id.tv_introduce)
    TextView mIntroduce;
    @BindView(R.id.tv_zan_num)
    TextView mZanNum;
    @BindView(R.id.tv_focus_num)
    TextView mFocusNum;
    @BindView(R.id.tv_fans_num)
    TextView mFanNum;
    @BindView(R.id.tv_edit_info)
    TextView mEditInfo;
    @BindView(R.id.tv_status)
    TextView mStatus;
    @BindView(R.id.iv_teacher)
    ImageView mTeacher;
    @BindView(R.id.ll_user_info_bar)
    LinearLayout mUserInfoBar;
    @BindView(R.id.ll_label_container)
    LinearLayout mLabelContainer;
    /**
     * Kept from construction and used for inflating blocks, strings and activity launches;
     * dismissLoadingDialog casts it to Activity, so the card must be built with an Activity
     * context.
     */
    private Context context;
    /**
     * Target of follow and unfollow requests; set by setUserInfo and reset to empty by init.
     */
    private String accountId;
    private String lectureId = "";
    /**
     * Created lazily by showLoadingDialog and set back to null on dismiss, so each request cycle
     * gets a fresh dialog.
     */
    protected DialogUtils mLoadDialog;
    private int identifyLabel;
    /**
     * Follow state read when the status button is tapped: 0 or 2 means a tap follows, any other
     * value means a tap asks to unfollow.
     */
    private int followType;
    /**
     * True when the card shows someone else's profile; it disables the follow and fan list
     * shortcuts and shows the status button instead of edit.
     */
    private boolean isOther = false;
    /**
     * Last image URL given to setAvatar; an empty value makes avatar taps do nothing.
     */
    private String avatarUrl = "";

    @OnClick({R.id.tv_edit_info, R.id.ll_focus_container, R.id.ll_fan_container, R.id.no_login_container, R.id.card_avatar})
    public void onClick(View view) {
        // Each branch launches an activity from the stored context; only the two list branches
        // check isOther and return early for another user's card.
        switch (view.getId()) {
            case R.id.tv_edit_info: {
                Intent intent = new Intent(context, UserInfoActivity.class);
                intent.putExtra("lectureId", lectureId);
                context.startActivity(intent);
                break;
            }
            case R.id.ll_focus_container: {
                if (isOther) {
                    return;
                }
                Intent intent = new Intent(context, FollowListActivity.class);
                // Type 0 opens the follow list and type 1, below, opens the fan list on the same
                // activity.
                intent.putExtra("type", 0);
                context.startActivity(intent);
                break;
            }
            case R.id.ll_fan_container: {
                if (isOther) {
                    return;
                }
                Intent intent = new Intent(context, FollowListActivity.class);
                intent.putExtra("type", 1);
                context.startActivity(intent);
                break;
            }
            case R.id.no_login_container:
                AppUtils.doLogin(context);
                break;
            case R.id.card_avatar:
                // Wraps the single URL in a list and opens the gallery at index 0.
                if (!TextUtils.isEmpty(avatarUrl)) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(avatarUrl);
                    Intent intent = new Intent(context, ImageGalleryActivity.class);
                    intent.putExtra("images", list);
                    intent.putExtra("position", 0);
                    context.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    public UserCardView(Context context) {
        this(context, null);
    }

    public UserCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating must come before ButterKnife.bind, because binding looks up these child ids,
        // and init runs last because it touches the bound views.
        LayoutInflater.from(context).inflate(R.layout.layout_user_view, this);
        this.context = context;
        ButterKnife.bind(this);
        init();
    }

    /**
     * Clears the shown identity and follow fields; it runs on construction and again when
     * setIsLogin(false) logs the card out. isOther and avatarUrl are left as they were.
     */
    private void init() {
        mName.setText("");
        mAvatar.setVisibility(INVISIBLE);
        followType = 0;
        mLabelContainer.setVisibility(View.INVISIBLE);
        accountId = "";
        identifyLabel = 0;
        lectureId = "";
    }


    /**
     * Makes the avatar visible again after init hid it, and remembers imgUrl for the gallery tap.
     */
    public void setAvatar(String avatar, String imgUrl, int level) {
        mAvatar.setVisibility(VISIBLE);
        Log.i("YYYY", "url:" + imgUrl);
        mAvatar.setData(avatar, imgUrl, level);
        avatarUrl = imgUrl;
    }

    public void setName(String name) {
        mName.setText(name);
    }

    /**
     * An empty or null description hides the line entirely instead of leaving blank space.
     */
    public void setIntroduce(String des) {
        if (TextUtils.isEmpty(des)) {
            mIntroduce.setVisibility(View.GONE);
        } else {
            mIntroduce.setVisibility(View.VISIBLE);
            mIntroduce.setText(des);
        }
    }

    /**
     * Rebuilds the info bar and label row from homeData. Info blocks are cleared first so repeated
     * calls don't pile up. A null homeData only hides the bar and leaves labels and the badge icon
     * as they were. getBaseInfo() and getExtraInfo() are used without null checks, so both must be
     * non-null.
     */
    public void setDetails(PersonHomeEntity.DataEntity homeData) {
        mUserInfoBar.removeAllViews();
        if (homeData != null) {
            mUserInfoBar.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(homeData.getBaseInfo().getGender())) {
                UserInfoBlock infoBlock = new UserInfoBlock(context);
                // Only the values "10" and "20" add a block; any other non-empty gender adds
                // nothing.
                switch (homeData.getBaseInfo().getGender()) {
                    case "10":
                        infoBlock.setText(context.getString(R.string.male));
                        mUserInfoBar.addView(infoBlock);
                        break;
                    case "20":
                        infoBlock.setText(context.getString(R.string.female));
                        mUserInfoBar.addView(infoBlock);
                        break;
                }
            }
            if (!TextUtils.isEmpty(homeData.getBaseInfo().getLocation())) {
                String location = homeData.getBaseInfo().getLocation();
                // Example: "x__y&&z" splits into ["x","y&&z"], then "y&&z" into ["y","z"], and "z"
                // is shown; "x" alone or "x__" gives one segment and no block.
                String[] segments = location.split("__");
                if (segments.length > 1) {
                    String province = segments[1];
                    String[] parts = province.split("&&");
                    if (parts.length > 0) {
                        UserInfoBlock infoBlock = new UserInfoBlock(context);
                        infoBlock.setText(parts[parts.length - 1]);
                        mUserInfoBar.addView(infoBlock);
                    }
                }
            }
            if (!TextUtils.isEmpty(homeData.getBaseInfo().getBirth())) {
                // The birth string must parse as a decimal long, or parseLong throws
                // NumberFormatException.
                String cons = ConstellationUtils.getConstellation(Long.parseLong(homeData.getBaseInfo().getBirth()));
                UserInfoBlock infoBlock = new UserInfoBlock(context);
                infoBlock.setText(cons);
                mUserInfoBar.addView(infoBlock);
            }

            // Preference and school are each shown only when non-empty and their show flag equals
            // 1.
            if (!TextUtils.isEmpty(homeData.getPreferenceName())) {
                if (homeData.getBaseInfo().getShowIdentity() == 1) {
                    UserInfoBlock infoBlock = new UserInfoBlock(context);
                    infoBlock.setText(homeData.getPreferenceName());
                    mUserInfoBar.addView(infoBlock);
                }
            }

            if (!TextUtils.isEmpty(homeData.getBaseInfo().getGraduated())) {
                if (homeData.getBaseInfo().getShowGraduated() == 1) {
                    UserInfoBlock infoBlock = new UserInfoBlock(context);
                    infoBlock.setText(homeData.getBaseInfo().getGraduated());
                    mUserInfoBar.addView(infoBlock);
                }
            }


            // Labels are added in a fixed order: teacher, star auth, star owners, badges, then
            // VIP; null star entries and empty badges are skipped.
            mLabelContainer.removeAllViews();
            if (homeData.getIdentifyLabel() == 1) {
                addLabelView(LabelView.LABEL_TYPE_TEACHER, "");
            }
            if (!TextUtils.isEmpty(homeData.getUserAuthName())) {
                addLabelView(LabelView.LABEL_TYPE_STAR_AUTH, homeData.getUserAuthName());
            }
            if (homeData.getExtraInfo().getStarBodyList() != null && homeData.getExtraInfo().getStarBodyList().size() > 0) {
                for (int i = 0; i < homeData.getExtraInfo().getStarBodyList().size(); i++) {
                    PersonHomeEntity.DataEntity.ExtraInfo.StarBody starBody = homeData.getExtraInfo().getStarBodyList().get(i);
                    if (starBody != null) {
                        addLabelView(LabelView.LABEL_TYPE_STAR_OWNER, starBody.getName() + context.getString(R.string.owner));
                    }
                }
            }
            if (homeData.getExtraInfo().getBadgeList() != null && homeData.getExtraInfo().getBadgeList().size() > 0) {
                for (int i = 0; i < homeData.getExtraInfo().getBadgeList().size(); i++) {
                    String badge = homeData.getExtraInfo().getBadgeList().get(i);
                    if (!TextUtils.isEmpty(badge)) {
                        addLabelView(LabelView.LABEL_TYPE_OTHER, badge);
                    }
                }
            }
            if (homeData.getExtraInfo().getMemberShipLabel() == 1) {
                addLabelView(LabelView.LABEL_TYPE_VIP, "");
            }

            // The single big icon follows a priority: teacher first, then principal label, then
            // membership, otherwise it is hidden.
            if (homeData.getIdentifyLabel() == 1) {
                mTeacher.setVisibility(VISIBLE);
                mTeacher.setImageResource(R.drawable.ico_teacher);
            } else if (homeData.getExtraInfo().getPrincipalLabel() == 1) {
                mTeacher.setVisibility(VISIBLE);
                mTeacher.setImageResource(R.drawable.ico_star_big);
            } else if (homeData.getExtraInfo().getMemberShipLabel() == 1) {
                mTeacher.setVisibility(VISIBLE);
                mTeacher.setImageResource(R.drawable.ico_vip);
            } else {
                mTeacher.setVisibility(GONE);
            }

        } else {
            mUserInfoBar.setVisibility(GONE);
        }
    }


    public void setNumbers(int zan, int fans, int follow) {
        // Concatenating with "" turns each count into its decimal text, e.g. 12 becomes "12".
        mZanNum.setText(zan + "");
        mFanNum.setText(fans + "");
        mFocusNum.setText(follow + "");
    }

    public void setPreference(String name) {
        if (!TextUtils.isEmpty(name)) {

        }
    }

    /**
     * Exactly one of the two containers is visible after each call; logging out also resets the
     * shown data through init.
     */
    public void setIsLogin(boolean isLogin) {
        if (isLogin) {
            mLoginContainer.setVisibility(VISIBLE);
            mNoLoginContainer.setVisibility(GONE);
        } else {
            mNoLoginContainer.setVisibility(VISIBLE);
            mLoginContainer.setVisibility(GONE);
            init();
        }
    }

    /**
     * Only this method makes the label row visible, so a refresh that adds no label keeps whatever
     * visibility the row had.
     */
    private void addLabelView(int type, String info) {
        mLabelContainer.setVisibility(View.VISIBLE);
        LabelView labelView = new LabelView(context);
        labelView.setData(type, info);
        mLabelContainer.addView(labelView);
    }

    /**
     * Stores the follow context, then styles the status button and replaces its click listener, so
     * each call overrides the previous one.
     */
    public void setUserInfo(int type, String accountId, int identifyLabel, String lectureId, boolean isOther, int memberShipLabel) {
        this.followType = type;
        this.accountId = accountId;
        this.identifyLabel = identifyLabel;
        this.isOther = isOther;
        this.lectureId = lectureId;

        if (isOther) {
            // Hides the status button when the profile is the viewer's own account;
            // AppUtils.getAccountId() must not return null here.
            if (AppUtils.getAccountId().equals(accountId)) {
                mStatus.setVisibility(INVISIBLE);
            } else {
                mStatus.setVisibility(VISIBLE);
            }
            mEditInfo.setVisibility(GONE);

            // Types 0 and 2 share the filled follow style, and 1 and 3 the outlined followed or
            // mutual style; any other type hides the button.
            switch (type) {
                case 0:
                    mStatus.setText(context.getString(R.string.focus));
                    mStatus.setBackgroundResource(R.drawable.shape_fouce_bac);
                    mStatus.setTextColor(context.getResources().getColor(R.color.white));
                    break;
                case 1:
                    mStatus.setText(context.getString(R.string.focused));
                    mStatus.setBackgroundResource(R.drawable.shape_fouce_bac_2);
                    mStatus.setTextColor(context.getResources().getColor(R.color.black));
                    break;
                case 2:
                    mStatus.setText(context.getString(R.string.focus));
                    mStatus.setBackgroundResource(R.drawable.shape_fouce_bac);
                    mStatus.setTextColor(context.getResources().getColor(R.color.white));
                    break;
                case 3:
                    mStatus.setText(context.getString(R.string.focus_each_other));
                    mStatus.setBackgroundResource(R.drawable.shape_fouce_bac_2);
                    mStatus.setTextColor(context.getResources().getColor(R.color.black));
                    break;
                default:
                    mStatus.setVisibility(INVISIBLE);
                    break;
            }
        } else {
            mStatus.setVisibility(GONE);
            mEditInfo.setVisibility(VISIBLE);
        }


        mStatus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isLogin()) {
                    // The listener reads the followType field at click time, so it uses the type
                    // from the latest setUserInfo call.
                    if (followType == 2 || followType == 0) {
                        follow();
                    } else {
                        // Unfollow requires confirmation; the negative button only closes the
                        // dialog.
                        new AlertDialog.Builder(context).setTitle(context.getString(R.string.hint)).setMessage(context.getString(R.string.confirm_cancel_follow)).setCancelable(true).setPositiveButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                cancelFollow();
                            }
                        }).setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
                    }
                } else {
                    // A logged-out tap only runs the login check; the empty callback means no
                    // follow is retried after login.
                    AppUtils.checkLogin(context, new AppUtils.CheckLoginEvent() {
                        @Override
                        public void onCheckLoginCompleted() {
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds a new presenter and view per tap, so no state carries over between requests. The
     * attached view routes progress to the shared loading dialog.
     */
    private void follow() {
        FollowPresenterImpl followPresenter = new FollowPresenterImpl(new FollowInteractorImpl());
        followPresenter.attachView(new FollowView() {
            @Override
            public void followCompleted(BaseErrorEntity data) {
                // A null result means no success toast and no event, so other screens listening on
                // RxBus are not told to refresh.
                if (data != null) {
                    TmToast.showSuccess(context, context.getString(R.string.focus_success));
                    RxBus.getInstance().post(new FollowUpdateEvent());
                }
            }

            @Override
            public void showProgress(String type) {
                showLoadingDialog();
            }

            @Override
            public void hideProgress(String type) {
                dismissLoadingDialog();
            }

            @Override
            public void showErrorMsg(String type, String message) {
                ToastUtils.showShortSafe(message);
            }
        });
        // beforeRequest is called before the request itself, matching the order used in
        // cancelFollow.
        followPresenter.beforeRequest();
        followPresenter.follow(accountId);
    }

    /**
     * Mirrors follow(): a fresh presenter per confirmed unfollow that sends accountId and posts
     * FollowUpdateEvent when the result is non-null.
     */
    private void cancelFollow() {
        CancelFollowPresenterImpl presenter = new CancelFollowPresenterImpl(new CancelFollowInteractorImpl());
        presenter.attachView(new CancelFollowView() {
            @Override
            public void cancelFollowCompleted(BaseErrorEntity data) {
                if (data != null) {
                    TmToast.showSuccess(context, context.getString(R.string.cancel_focus_success));
                    RxBus.getInstance().post(new FollowUpdateEvent());
                }
            }

            @Override
            public void showProgress(String type) {
                showLoadingDialog();
            }

            @Override
            public void hideProgress(String type) {
                dismissLoadingDialog();
            }

            // Errors on unfollow toast the message, as in follow().
            @Override
            public void showErrorMsg(String type, String message) {
                ToastUtils.showShortSafe(message);
            }
        });
        presenter.beforeRequest();
        presenter.cancelFollow(accountId);
    }

    /**
     * Reuses the current dialog if one exists, so a second show before dismiss doesn't create
     * another.
     */
    protected void showLoadingDialog() {
        if (mLoadDialog == null) {
            mLoadDialog = DialogUtils.create(context);
        }
        mLoadDialog.showLoadingDialog();
    }

    protected void dismissLoadingDialog() {
        if (mLoadDialog != null) {
            // Skips dismissing when the host activity is already destroyed, but still drops the
            // reference below.
            if (!((Activity) context).isDestroyed()) {
                mLoadDialog.dismiss();
            }
            // Clearing the field makes the next showLoadingDialog create a new dialog.
            mLoadDialog = null;
        }
    }
}

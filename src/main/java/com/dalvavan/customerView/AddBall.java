/*
 * Draws a round button with a plus sign and toggles an overlay of action buttons that the screen
 * supplies. The screen wires it up by passing the overlay to setFloat and each action view to one
 * of the set...Button methods. open then shows only the overlay rows whose button was passed in.
 * Both open and close animate the plus between 0 and 45 degrees, so it reads as a cross while
 * open. isOpen is the one toggle state shared by the ball's own tap, the overlay tap and each
 * action tap, and each action tap closes the overlay before it acts.
 */
package com.dalvavan.customerView;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dalvavan.R;
import com.dalvavan.event.BannerNativeJumpEvent;
import com.dalvavan.listener.VideoQueryListener;
import com.dalvavan.mvp.entity.VideoApproveQueryEntity;
import com.dalvavan.mvp.ui.activity.qa.AskQaActivity;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DialogUtils;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.RxBus;

/**
 * The floating "+" ball. A tap opens the float layer with the action buttons the screen hands in
 * (ask a question, post news, help-enroll a patient for suppliers, fast match for pioneers) and
 * turns the "+" into "×"; a second tap or a tap on the layer closes it. Posts made from a topic or
 * star page carry that topic / star.
 */
public class AddBall extends View {

    /**
     * Overlay passed in by setFloat. open does nothing while it is null, and its rows are looked
     * up again on every open.
     */
    private ViewGroup mFloat;
    /**
     * Kept only to record which actions this screen offers: open shows an overlay row only when
     * the matching field is non-null.
     */
    private View mQaButton, mDynamicButton, mHelpEnrollButton, mFastMatchButton;
    /**
     * Shared by the help-enroll and fast-match setters, so the last one called sets it. The
     * fast-match tap reads it at tap time.
     */
    private RxPermissions rxPermissions;

    /**
     * Empty until setTopic / setStar are called. They are sent as extras only for a new question
     * or post, not when a rejected post is reopened.
     */
    private String topicId = "";
    private String topicName = "";
    private String starId = "";
    private String starName = "";

    /**
     * Radius of the blue ball in dp; 0 means half the view size.
     */
    private int startRadius = 0;
    /**
     * The main screen's ball sits in the tab bar, so it gets a white ring around it.
     */
    private boolean startBac = false;
    /**
     * mRotation is the current angle of the plus in degrees. It is 0 when closed and 45 when open,
     * and onDraw reads it on every frame.
     */
    private boolean isOpen = false;
    private float mRotation = 0f;

    private final Paint mBallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPlusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AddBall(Context context) {
        this(context, null);
    }

    public AddBall(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBallPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        mRingPaint.setColor(Color.WHITE);
        mPlusPaint.setColor(Color.WHITE);
        mPlusPaint.setStrokeCap(Paint.Cap.ROUND);
        mPlusPaint.setStrokeWidth(DimenUtil.dp2px(2.5f));
        setClickable(true);
        setContentDescription(context.getString(R.string.trialnet_more));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (isOpen) {
                    close();
                } else {
                    open();
                }
            }
        });
    }

    // ---------- set up by the screen ----------

    public void setFloat(ViewGroup floatView) {
        // Hidden at once so the overlay starts closed, matching isOpen being false. A tap on the
        // overlay that none of its children consumes closes it.
        mFloat = floatView;
        mFloat.setVisibility(GONE);
        mFloat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                close();
            }
        });
    }

    public void setQaButton(View button) {
        mQaButton = button;
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // close runs before login and navigation so the overlay is already gone when the
                // next screen appears. ask(1) is a question and ask(2) a news post.
                close();
                ask(1);
            }
        });
    }

    public void setDynamicButton(View button) {
        mDynamicButton = button;
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                close();
                ask(2);
            }
        });
    }

    /**
     * Suppliers: opens the enroll form to sign a patient up (no project chosen yet).
     */
    public void setHelpEnrollButton(View button, RxPermissions rxPermissions) {
        mHelpEnrollButton = button;
        this.rxPermissions = rxPermissions;
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                close();
                // The enroll screen opens only when checkLogin calls onCheckLoginCompleted.
                AppUtils.checkLogin(getContext(), new AppUtils.CheckLoginEvent() {
                    @Override
                    public void onCheckLoginCompleted() {
                        AppUtils.startMdmActivityHelpEnrollWithProject(getContext(), null);
                    }
                });
            }
        });
    }

    /**
     * Pioneers: adds a reserve subject, then shows the fast-match tab with the new list.
     */
    public void setFastMatchButton(View button, RxPermissions rxPermissions) {
        mFastMatchButton = button;
        this.rxPermissions = rxPermissions;
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                close();
                // The dialog needs an Activity. When the view's context is not an Activity itself,
                // the tap only closes the overlay.
                if (!(getContext() instanceof Activity)) {
                    return;
                }
                final Activity activity = (Activity) getContext();
                // A null entity makes the dialog add a new subject instead of editing one.
                AddVirtualSubjectDialog.create(activity).initView(activity, new AddVirtualSubjectDialog.AddSubjectCompletedListener() {
                    @Override
                    public void addCompleted() {
                        // After a subject is saved, "fastMatch" is posted on RxBus for a listener
                        // that switches to that tab.
                        RxBus.getInstance().post(new BannerNativeJumpEvent("fastMatch"));
                    }
                }, AddBall.this.rxPermissions, null);
            }
        });
    }

    public void setTopic(String topicId, String topicName) {
        this.topicId = topicId;
        this.topicName = topicName;
    }

    public void setStar(String starId, String starName) {
        this.starId = starId;
        this.starName = starName;
    }

    /**
     * The radius is in dp. requestLayout makes onMeasure switch to a fixed square size derived
     * from it, and invalidate redraws the ball.
     */
    public void setStartRadius(int radius) {
        startRadius = radius;
        requestLayout();
        invalidate();
    }

    /**
     * One-way switch: nothing here turns the ring off again. It adds 3 dp per side in onDraw and 6
     * dp to the measured size when startRadius is set.
     */
    public void setStartBac() {
        startBac = true;
        invalidate();
    }

    /**
     * Distance in dp from the parent's right edge.
     */
    public void setRightMargin(int margin) {
        // This needs layout params from the parent to already exist. For a RelativeLayout the view
        // is pinned to the right edge, for a FrameLayout RIGHT is added to its gravity, and for
        // any other parent only the margin changes. Nothing is applied when the params carry no
        // margins.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else if (params instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) params;
            // UNSPECIFIED_GRAVITY is -1, so OR-ing RIGHT into it would leave every bit set; it is
            // reset to NO_GRAVITY first. Example: an unspecified gravity becomes RIGHT, and BOTTOM
            // becomes BOTTOM|RIGHT.
            if (frameParams.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
                frameParams.gravity = Gravity.NO_GRAVITY;
            }
            frameParams.gravity |= Gravity.RIGHT;
        }
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).rightMargin = (int) DimenUtil.dp2px(margin);
            // setLayoutParams makes the parent lay the view out again with the new rule and
            // margin.
            setLayoutParams(params);
        }
    }

    /**
     * Distance in dp from the parent's bottom edge.
     */
    public void setBottomMargin(int margin) {
        // Same steps as setRightMargin, for the bottom edge: ALIGN_PARENT_BOTTOM or
        // Gravity.BOTTOM, then bottomMargin in px.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else if (params instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) params;
            if (frameParams.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
                frameParams.gravity = Gravity.NO_GRAVITY;
            }
            frameParams.gravity |= Gravity.BOTTOM;
        }
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).bottomMargin = (int) DimenUtil.dp2px(margin);
            setLayoutParams(params);
        }
    }

    // ---------- behaviour ----------

    /**
     * type 1 asks a question, 2 posts news. A video post still under review (1) only shows the
     * review notice, a rejected one (3) reopens that post for editing.
     */
    private void ask(final int type) {
        final Context context = getContext();
        AppUtils.checkLogin(context, new AppUtils.CheckLoginEvent() {
            @Override
            public void onCheckLoginCompleted() {
                // isVideoQuery reports the review status of the user's video post before any
                // screen opens. Statuses other than 1 and 3 open a fresh post with type, topic and
                // star extras.
                AppUtils.isVideoQuery(new VideoQueryListener() {
                    @Override
                    public void onVideoQuery(VideoApproveQueryEntity.DataEntity data) {
                        if (data.getVideoReviewStatus() == 1) {
                            DialogUtils.create(context).showVideoCheckAlert();
                        } else if (data.getVideoReviewStatus() == 3) {
                            Intent intent = new Intent(context, AskQaActivity.class);
                            intent.putExtra("editId", data.getPostsId());
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, AskQaActivity.class);
                            intent.putExtra("type", type);
                            intent.putExtra("topicId", topicId);
                            intent.putExtra("topicName", topicName);
                            intent.putExtra("starId", starId);
                            intent.putExtra("starName", starName);
                            context.startActivity(intent);
                        }
                    }
                });
            }
        });
    }

    private void open() {
        // Without an overlay from setFloat the tap does nothing and isOpen stays false, so the
        // next tap tries to open again.
        if (mFloat == null) {
            return;
        }
        isOpen = true;
        // Buttons of the layer that this screen did not hand in stay hidden.
        hideIfUnset(mFloat.findViewById(R.id.ll_add_qa), mQaButton);
        hideIfUnset(mFloat.findViewById(R.id.ll_add_dynamic), mDynamicButton);
        hideIfUnset(mFloat.findViewById(R.id.ll_help_enroll), mHelpEnrollButton);
        hideIfUnset(mFloat.findViewById(R.id.ll_add_fast_match), mFastMatchButton);
        mFloat.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(mFloat, VISIBLE);
        animateTo(45f);
    }

    private void close() {
        // When already closed this returns early, so the unconditional close calls in the action
        // handlers do no work and start no animation.
        if (!isOpen) {
            return;
        }
        isOpen = false;
        if (mFloat != null) {
            mFloat.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mFloat, GONE);
        }
        animateTo(0f);
    }

    /**
     * A row missing from the overlay layout (null) is left alone.
     */
    private void hideIfUnset(View view, View set) {
        if (view != null) {
            view.setVisibility(set != null ? VISIBLE : GONE);
        }
    }

    private void animateTo(float target) {
        // The animation starts from the current angle, not from the far end, so a tap during an
        // animation turns it back smoothly. Example: closing at 30 degrees animates 30 to 0 over
        // 200 ms, invalidating on each frame.
        ValueAnimator animator = ValueAnimator.ofFloat(mRotation, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mRotation = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With startRadius set, the view ignores the parent's constraints and takes a square of
        // the diameter plus the ring. Example: a radius of 20 dp with the ring gives dp2px(46),
        // which is 3 dp of ring on each side. Otherwise it keeps the normal measured size.
        if (startRadius > 0) {
            int size = (int) DimenUtil.dp2px(startRadius * 2 + (startBac ? 6 : 0));
            setMeasuredDimension(size, size);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ball is centred and fits the shorter side, with the ring width taken off so the
        // white ring still fits. Example: a 100×80 px view without startRadius and with a 6 px
        // ring gives max 40 and radius 34.
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float max = Math.min(cx, cy);
        float ring = startBac ? DimenUtil.dp2px(3) : 0;
        float radius = startRadius > 0 ? Math.min(DimenUtil.dp2px(startRadius), max - ring) : max - ring;
        // A view too small to hold the ring draws nothing.
        if (radius <= 0) {
            return;
        }
        if (startBac) {
            canvas.drawCircle(cx, cy, radius + ring, mRingPaint);
        }
        canvas.drawCircle(cx, cy, radius, mBallPaint);
        // Each arm is 0.45 of the radius, so the plus is 0.9 of the radius across; a radius of 20
        // px gives a plus 18 px wide.
        float half = radius * 0.45f;
        // Only the plus is rotated. The circles are drawn before save, and restore keeps the
        // rotation off any later drawing.
        canvas.save();
        canvas.rotate(mRotation, cx, cy);
        canvas.drawLine(cx - half, cy, cx + half, cy, mPlusPaint);
        canvas.drawLine(cx, cy - half, cx, cy + half, mPlusPaint);
        canvas.restore();
    }
}

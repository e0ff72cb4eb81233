// Stand-in for EasyFloat: shows a draggable view in its own window (an app overlay when allowed, else a window of the calling activity), kept by tag until dismissed.
package com.lzf.easyfloat;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;

import java.util.HashMap;
import java.util.Map;

public final class EasyFloat {

    private static final String DEFAULT_TAG = "default";
    private static final Map<String, FloatWindow> sFloats = new HashMap<>();

    private EasyFloat() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static void dismiss(String tag, boolean force) {
        // The force flag is ignored and the window is always removed at once; in EasyFloat it
        // makes the float close straight away, skipping any exit animation.
        FloatWindow window = sFloats.remove(tag != null ? tag : DEFAULT_TAG);
        if (window != null) {
            window.remove();
        }
    }

    public static class Builder {
        private final Context mContext;
        private View mLayout;
        private ShowPattern mShowPattern = ShowPattern.ALL_TIME;
        private SidePattern mSidePattern;
        private int mGravity = Gravity.START;
        private int mOffsetX;
        private int mOffsetY;
        private OnFloatCallbacks mCallbacks;
        private String mTag = DEFAULT_TAG;

        Builder(Context context) {
            mContext = context;
        }

        public Builder setLayout(View layout) {
            mLayout = layout;
            return this;
        }

        public Builder setShowPattern(ShowPattern showPattern) {
            mShowPattern = showPattern;
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            mSidePattern = sidePattern;
            return this;
        }

        /** gravity picks the side (START or END); the offsets are from that side and from the top. */
        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            mGravity = gravity;
            mOffsetX = offsetX;
            mOffsetY = offsetY;
            return this;
        }

        public Builder registerCallbacks(OnFloatCallbacks callbacks) {
            mCallbacks = callbacks;
            return this;
        }

        public Builder setTag(String tag) {
            mTag = tag != null ? tag : DEFAULT_TAG;
            return this;
        }

        public void show() {
            if (mLayout == null) {
                created(false, "no layout");
                return;
            }
            if (sFloats.containsKey(mTag)) {
                created(false, "a float with tag " + mTag + " is already shown");
                return;
            }
            WindowManager windowManager;
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            // Without the overlay permission this stub falls back to a window of the calling
            // activity, or reports failure through createdResult. EasyFloat itself asks the user
            // for that permission before showing a system float.
            boolean overlay = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(mContext);
            if (overlay && mShowPattern == ShowPattern.ALL_TIME) {
                windowManager = (WindowManager) mContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE;
            } else if (mContext instanceof Activity) {
                windowManager = ((Activity) mContext).getWindowManager();
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            } else {
                created(false, "overlay permission is missing");
                return;
            }
            params.format = PixelFormat.RGBA_8888;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Only the horizontal side of the requested gravity is used, and y is always counted
            // from the top of the screen. EasyFloat also places a float by vertical gravity, such
            // as BOTTOM or CENTER_VERTICAL.
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = mOffsetX;
            params.y = mOffsetY;

            FloatWindow window = new FloatWindow(mContext, windowManager, params, mLayout, mCallbacks,
                    mSidePattern, (Gravity.getAbsoluteGravity(mGravity, mLayout.getLayoutDirection())
                    & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT, mOffsetX);
            try {
                window.add();
            } catch (RuntimeException e) {
                created(false, String.valueOf(e.getMessage()));
                return;
            }
            sFloats.put(mTag, window);
            if (mCallbacks != null) {
                mCallbacks.createdResult(true, null, mLayout);
                mCallbacks.show(mLayout);
            }
        }

        private void created(boolean ok, String msg) {
            if (mCallbacks != null) {
                mCallbacks.createdResult(ok, msg, mLayout);
            }
        }
    }

    /** The window holding one float: passes taps to the layout and moves on drags. */
    private static class FloatWindow extends FrameLayout {
        private final WindowManager mWindowManager;
        private final WindowManager.LayoutParams mParams;
        private final View mLayout;
        private final OnFloatCallbacks mCallbacks;
        private final SidePattern mSidePattern;
        private final boolean mFromEnd;
        private final int mOffsetX;
        private final int mTouchSlop;
        private boolean mPlaced;
        private boolean mDragging;
        private float mDownRawX;
        private float mDownRawY;
        private int mDownX;
        private int mDownY;

        FloatWindow(Context context, WindowManager windowManager, WindowManager.LayoutParams params, View layout,
                    OnFloatCallbacks callbacks, SidePattern sidePattern, boolean fromEnd, int offsetX) {
            super(context);
            mWindowManager = windowManager;
            mParams = params;
            mLayout = layout;
            mCallbacks = callbacks;
            mSidePattern = sidePattern;
            mFromEnd = fromEnd;
            mOffsetX = offsetX;
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            if (layout.getParent() instanceof ViewGroup) {
                ((ViewGroup) layout.getParent()).removeView(layout);
            }
            addView(layout);
        }

        void add() {
            mWindowManager.addView(this, mParams);
        }

        void remove() {
            if (isAttachedToWindow()) {
                mWindowManager.removeViewImmediate(this);
            }
            removeView(mLayout);
            if (mCallbacks != null) {
                mCallbacks.dismiss();
            }
        }

        private int screenWidth() {
            return getResources().getDisplayMetrics().widthPixels;
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (!mPlaced && getWidth() > 0) {
                mPlaced = true;
                if (mFromEnd) {
                    mParams.x = screenWidth() - getWidth() - mOffsetX;
                    mWindowManager.updateViewLayout(this, mParams);
                }
            }
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            if (mCallbacks != null) {
                mCallbacks.touchEvent(mLayout, ev);
            }
            return super.dispatchTouchEvent(ev);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            track(ev);
            return mDragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            track(ev);
            return true;
        }

        private void track(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownRawX = ev.getRawX();
                    mDownRawY = ev.getRawY();
                    mDownX = mParams.x;
                    mDownY = mParams.y;
                    mDragging = false;
                    break;
                case MotionEvent.ACTION_MOVE: {
                    float dx = ev.getRawX() - mDownRawX;
                    float dy = ev.getRawY() - mDownRawY;
                    if (!mDragging && Math.hypot(dx, dy) > mTouchSlop) {
                        mDragging = true;
                    }
                    if (mDragging) {
                        mParams.x = mDownX + (int) dx;
                        mParams.y = Math.max(0, mDownY + (int) dy);
                        mWindowManager.updateViewLayout(this, mParams);
                        if (mCallbacks != null) {
                            mCallbacks.drag(mLayout, ev);
                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mDragging) {
                        mDragging = false;
                        if (mSidePattern == SidePattern.RESULT_HORIZONTAL) {
                            boolean left = mParams.x + getWidth() / 2 < screenWidth() / 2;
                            mParams.x = left ? 0 : screenWidth() - getWidth();
                            mWindowManager.updateViewLayout(this, mParams);
                        }
                        if (mCallbacks != null) {
                            // Reported after the window has moved to its final place.
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    mCallbacks.dragEnd(mLayout);
                                }
                            });
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}

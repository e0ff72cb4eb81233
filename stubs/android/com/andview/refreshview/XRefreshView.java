// Stand-in for XRefreshView: a FrameLayout around one scrolling child that adds pull-down refresh, load-more at the bottom (footer kept by BaseRecyclerAdapter) and an empty view.
package com.andview.refreshview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.callback.IFooterCallBack;
import com.andview.refreshview.callback.IHeaderCallBack;
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

public class XRefreshView extends FrameLayout {

    private static final int DEFAULT_SCROLL_BACK_DURATION = 300;
    private static final float DRAG_RATE = 0.5f;

    private View mContentView;
    private View mHeaderView;
    private View mEmptyView;
    private BaseRecyclerAdapter<?> mAdapter;
    private XRefreshViewListener mListener;
    private RecyclerView.OnScrollListener mScrollListener;
    private OnTouchListener mTouchListener;
    private final XRefreshContentView mContent = new XRefreshContentView();

    private boolean mPullRefreshEnable = true;
    private boolean mPullLoadEnable = false;
    private boolean mAutoLoadMore = true;
    private boolean mRecyclerViewPullUp = true;
    private boolean mMoveForHorizontal = false;
    private boolean mHideFooterWhenComplete = true;
    private boolean mSilenceLoadMore = false;
    private boolean mDisallowIntercept = false;
    private int mPinnedTime = 0;
    private int mScrollBackDuration = DEFAULT_SCROLL_BACK_DURATION;

    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mLoadComplete;
    private boolean mEmptyShown;

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    private boolean mHorizontal;
    private float mOffset;
    private ValueAnimator mAnimator;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (mContentView == null && getChildCount() > 0) {
            setContent(getChildAt(0));
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mContentView == null && child != mHeaderView && child != mEmptyView) {
            setContent(child);
        }
    }

    private void setContent(View content) {
        mContentView = content;
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (mScrollListener != null) {
                        mScrollListener.onScrollStateChanged(recyclerView, newState);
                    }
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !mAutoLoadMore
                            && recyclerView.canScrollVertically(-1) && !recyclerView.canScrollVertically(1)) {
                        postLoadMore();
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (mScrollListener != null) {
                        mScrollListener.onScrolled(recyclerView, dx, dy);
                    }
                    if (mAutoLoadMore && dy > 0 && !recyclerView.canScrollVertically(1)) {
                        postLoadMore();
                    }
                }
            });
        }
    }

    /** Called by BaseRecyclerAdapter when it is attached to this view's RecyclerView. */
    public void bindAdapter(BaseRecyclerAdapter<?> adapter) {
        mAdapter = adapter;
        updateFooter();
    }

    // ---- settings ----

    public void setPinnedTime(int pinnedTime) {
        mPinnedTime = pinnedTime;
    }

    public void setMoveForHorizontal(boolean moveForHorizontal) {
        mMoveForHorizontal = moveForHorizontal;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
        updateFooter();
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        mAutoLoadMore = autoLoadMore;
    }

    /**
     * The argument is ignored in this stub, whereas XRefreshView uses it to switch
     * release-to-load-more on or off.
     */
    public void enableReleaseToLoadMore(boolean enable) {
        // Load-more starts when the bottom is reached or a pull-up at the bottom is released.
    }

    public void enableRecyclerViewPullUp(boolean enable) {
        mRecyclerViewPullUp = enable;
    }

    /**
     * The argument is ignored in this stub, whereas XRefreshView uses it to decide whether a list
     * that has finished loading can still be pulled up.
     */
    public void enablePullUpWhenLoadCompleted(boolean enable) {
        // A completed list does not load more; the content itself is not moved on pull-up.
    }

    public void setHideFooterWhenComplete(boolean hide) {
        mHideFooterWhenComplete = hide;
        updateFooter();
    }

    public void setSilenceLoadMore(boolean silence) {
        mSilenceLoadMore = silence;
    }

    public void setScrollBackDuration(int duration) {
        mScrollBackDuration = duration;
    }

    public void disallowInterceptTouchEvent(boolean disallow) {
        mDisallowIntercept = disallow;
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        mListener = listener;
    }

    public void setOnRecyclerViewScrollListener(RecyclerView.OnScrollListener listener) {
        mScrollListener = listener;
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        // Called from dispatchTouchEvent with every event, whether or not a child takes it.
        mTouchListener = listener;
    }

    public void setCustomHeaderView(View header) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = header;
        if (header != null) {
            addView(header, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
            applyOffset(mOffset);
        }
    }

    public void setEmptyView(int layoutId) {
        setEmptyView(LayoutInflater.from(getContext()).inflate(layoutId, this, false));
    }

    public void setEmptyView(View emptyView) {
        if (mEmptyView != null) {
            removeView(mEmptyView);
        }
        mEmptyView = emptyView;
        if (emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        addView(emptyView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        enableEmptyView(mEmptyShown);
    }

    public void enableEmptyView(boolean enable) {
        mEmptyShown = enable;
        if (mEmptyView == null) {
            return;
        }
        mEmptyView.setVisibility(enable ? VISIBLE : GONE);
        if (mContentView != null) {
            mContentView.setVisibility(enable ? GONE : VISIBLE);
        }
    }

    public XRefreshContentView getContentView() {
        return mContent;
    }

    // ---- state changes from the app ----

    public void stopRefresh() {
        stopRefresh(true);
    }

    public void stopRefresh(boolean success) {
        if (!mRefreshing) {
            return;
        }
        mRefreshing = false;
        if (mHeaderView instanceof IHeaderCallBack) {
            ((IHeaderCallBack) mHeaderView).onStateFinish(success);
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                animateOffset(0);
            }
        }, mPinnedTime);
    }

    public void stopLoadMore() {
        stopLoadMore(true);
    }

    /**
     * hideFooter is ignored in this stub, and the footer stays visible as before, whereas
     * XRefreshView uses the flag to decide whether the footer is hidden once loading stops.
     */
    public void stopLoadMore(boolean hideFooter) {
        mLoading = false;
        updateFooter();
    }

    public void setLoadComplete(boolean complete) {
        mLoadComplete = complete;
        if (complete) {
            mLoading = false;
        }
        updateFooter();
    }

    private void updateFooter() {
        if (mAdapter == null) {
            return;
        }
        mAdapter.setFooterVisible(mPullLoadEnable && !(mLoadComplete && mHideFooterWhenComplete));
        View footer = mAdapter.getCustomLoadMoreView();
        if (footer instanceof IFooterCallBack) {
            IFooterCallBack callBack = (IFooterCallBack) footer;
            if (mLoadComplete) {
                callBack.onStateComplete();
            } else if (mLoading) {
                callBack.onStateRefreshing();
            } else {
                callBack.onStateReady();
            }
        }
    }

    // ---- load more ----

    private void postLoadMore() {
        post(new Runnable() {
            @Override
            public void run() {
                loadMore();
            }
        });
    }

    private void loadMore() {
        if (!mPullLoadEnable || mLoading || mLoadComplete || mRefreshing || mListener == null || mEmptyShown) {
            return;
        }
        mLoading = true;
        updateFooter();
        mListener.onLoadMore(mSilenceLoadMore);
    }

    // ---- pull-down refresh ----

    private boolean canPullDown() {
        View target = mEmptyShown && mEmptyView != null ? mEmptyView : mContentView;
        return mPullRefreshEnable && !mRefreshing && target != null && !target.canScrollVertically(-1);
    }

    private int refreshDistance() {
        if (mHeaderView != null && mHeaderView.getHeight() > 0) {
            return mHeaderView.getHeight();
        }
        return (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mTouchListener != null) {
            mTouchListener.onTouch(this, ev);
        }
        if (mDisallowIntercept) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                mLastY = mDownY;
                mDragging = false;
                mHorizontal = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float y = ev.getRawY();
                float dy = y - mLastY;
                mLastY = y;
                float totalX = ev.getRawX() - mDownX;
                float totalY = y - mDownY;
                if (!mDragging && !mHorizontal) {
                    if (mMoveForHorizontal && Math.abs(totalX) > mTouchSlop && Math.abs(totalX) > Math.abs(totalY)) {
                        mHorizontal = true;
                    } else if (totalY > mTouchSlop && canPullDown()) {
                        mDragging = true;
                        if (mAnimator != null) {
                            mAnimator.cancel();
                        }
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        return true;
                    }
                }
                if (mDragging) {
                    applyOffset(Math.max(0, mOffset + dy * DRAG_RATE));
                    if (mHeaderView instanceof IHeaderCallBack) {
                        if (mOffset >= refreshDistance()) {
                            ((IHeaderCallBack) mHeaderView).onStateReady();
                        } else {
                            ((IHeaderCallBack) mHeaderView).onStateNormal();
                        }
                    }
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && mOffset >= refreshDistance()) {
                        startRefresh();
                    } else {
                        animateOffset(0);
                    }
                    return true;
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && mRecyclerViewPullUp && !mHorizontal
                        && mDownY - ev.getRawY() > mTouchSlop
                        && mContentView != null && !mContentView.canScrollVertically(1)) {
                    postLoadMore();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void startRefresh() {
        mRefreshing = true;
        if (mHeaderView instanceof IHeaderCallBack) {
            ((IHeaderCallBack) mHeaderView).onStateRefreshing();
        }
        animateOffset(refreshDistance());
        if (mListener != null) {
            mListener.onRefresh(true);
        }
    }

    private void animateOffset(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mScrollBackDuration <= 0 || mOffset == target) {
            applyOffset(target);
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(mScrollBackDuration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyOffset((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private void applyOffset(float offset) {
        mOffset = offset;
        if (mContentView != null) {
            mContentView.setTranslationY(offset);
        }
        if (mEmptyView != null) {
            mEmptyView.setTranslationY(offset);
        }
        if (mHeaderView != null) {
            mHeaderView.setTranslationY(offset - mHeaderView.getHeight());
            mHeaderView.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyOffset(mOffset);
    }

    /** The wrapped content, as the app asks about it. */
    public class XRefreshContentView {

        public boolean isBottom() {
            return mContentView != null && !mContentView.canScrollVertically(1);
        }
    }

    public interface XRefreshViewListener {

        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);
    }

    public static class SimpleXRefreshListener implements XRefreshViewListener {

        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }
    }
}

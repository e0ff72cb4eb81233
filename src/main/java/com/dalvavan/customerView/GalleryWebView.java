package com.dalvavan.customerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * WebView shown as one page of a swipeable gallery. While the finger is on a page that can still
 * scroll sideways, the gallery is told to stop paging, so the page scrolls instead; at the page's
 * left or right edge paging is handed back.
 */
public class GalleryWebView extends WebView {

    private IWebViewPager mFragment;

    public GalleryWebView(Context context) {
        super(context);
    }

    public GalleryWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFragment(IWebViewPager fragment) {
        mFragment = fragment;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mFragment != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mFragment.setPagerScrollable(!canScrollHorizontally(-1) && !canScrollHorizontally(1));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mFragment.setPagerScrollable(true);
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // Reaching a side edge lets the gallery page again.
        if (clampedX && mFragment != null) {
            mFragment.setPagerScrollable(true);
        }
    }

    /**
     * Implemented by the gallery page holding this view.
     */
    public interface IWebViewPager {
        void setPagerScrollable(boolean scrollable);
    }
}

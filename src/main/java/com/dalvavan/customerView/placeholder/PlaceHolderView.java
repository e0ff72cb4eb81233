/*
 * Shows an empty-state panel with one image and a message chosen by a type code: content empty,
 * message empty, or search result empty for any other value. After the first global layout it
 * waits 200 ms and then sizes its inner container to the parent's current width and height.
 * setType swaps the message later, and setBac sets the container's background from a color
 * resource.
 */
package com.dalvavan.customerView.placeholder;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvavan.R;
import com.dalvavan.listener.TimerCallback;
import com.dalvavan.utils.TimerUtils;

public class PlaceHolderView extends LinearLayout {

    /**
     * Type codes compared in the constructor and in setType; any value other than 0 or 2 selects
     * the search-result text.
     */
    public static int PLACE_HOLDER_SEARCH = 1;
    public static int PLACE_HOLDER_CONTENT = 0;
    public static int PLACE_HOLDER_MESSAGE = 2;
    @BindView(R.id.ll_container)
    LinearLayout mContainer;
    @BindView(R.id.iv_image)
    ImageView mImage;
    @BindView(R.id.tv_content)
    TextView mContent;

    public PlaceHolderView(Context context, AttributeSet attrs) {
        // Inflation from XML ignores attrs and always uses the content-empty type.
        this(context, PLACE_HOLDER_CONTENT);
    }

    public PlaceHolderView(Context context, int type) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.comp_place_holder, this);
        // Binding must follow inflation so that the bound ids exist in this view.
        ButterKnife.bind(this);
        if (type == PLACE_HOLDER_CONTENT) {
            mImage.setImageResource(R.drawable.common_empty);
            mContent.setText(R.string.content_is_empty);
        } else if (type == PLACE_HOLDER_MESSAGE) {
            mImage.setImageResource(R.drawable.common_empty);
            mContent.setText(R.string.message_is_empty);
        } else {
            mImage.setImageResource(R.drawable.common_empty);
            mContent.setText(R.string.search_result_is_empty);
        }
        ViewTreeObserver vto = getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewTreeObserver obs = getViewTreeObserver();
                // Removed at once, so the delayed resize is scheduled only for the first layout
                // pass.
                obs.removeOnGlobalLayoutListener(this);
                // Stretch the container to the parent's size once the parent has been laid out
                TimerUtils.delay(200L, new TimerCallback() {
                    @Override
                    public void onTimerEnd() {
                        ViewGroup parent = (ViewGroup) getParent();
                        // The view may have lost its parent during the delay, and then nothing is
                        // resized.
                        if (parent == null) {
                            return;
                        }
                        int mParentWidth = parent.getWidth();
                        int mParentHeight = parent.getHeight();
                        Log.i("PlaceHolderView", "mParentWidth:" + mParentWidth);
                        Log.i("PlaceHolderView", "mParentHeight:" + mParentHeight);

                        // The cast needs the container's own parent to be a LinearLayout, or it
                        // throws ClassCastException.
                        LinearLayout.LayoutParams params = (LayoutParams) mContainer.getLayoutParams();
                        params.width = mParentWidth;
                        params.height = mParentHeight;
                        mContainer.setLayoutParams(params);
                    }
                });
            }
        });
    }

    /**
     * res must be a color resource id, not a color value; it is resolved through the context's
     * resources.
     */
    public void setBac(int res) {
        mContainer.setBackgroundColor(getContext().getResources().getColor(res));
    }

    /**
     * Applies the same type-to-text mapping as the constructor, so the message can change after
     * creation.
     */
    public void setType(int type) {
        if (type == PLACE_HOLDER_CONTENT) {
            mImage.setImageResource(R.drawable.common_empty);
            mContent.setText(R.string.content_is_empty);
        } else if (type == PLACE_HOLDER_MESSAGE) {
            mImage.setImageResource(R.drawable.common_empty);
            mContent.setText(R.string.message_is_empty);
        } else {
            mImage.setImageResource(R.drawable.common_empty);
            mContent.setText(R.string.search_result_is_empty);
        }
    }
}

package com.dalvavan.customerView.openClassType;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.utils.DimenUtil;

/**
 * One course category entry (icon above name) of the open-class bar; a tap reports the category
 * id.
 */
public class OpenClassTypeItem extends LinearLayout {

    private ImageView mIcon;
    private TextView mName;
    /**
     * Starts as "", so a tap before setId reports an empty id.
     */
    private String id = "";
    /**
     * May be null, and then taps are ignored.
     */
    private OnTypeSelectListener mListener;

    public OpenClassTypeItem(Context context) {
        this(context, null);
    }

    public OpenClassTypeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // dp2px is cast to int, so fractional pixels are dropped.
        int padding = (int) DimenUtil.dp2px(8);
        setPadding(padding, padding, padding, padding);
        int size = (int) DimenUtil.dp2px(36);
        mIcon = new ImageView(context);
        addView(mIcon, new LayoutParams(size, size));
        mName = new TextView(context);
        mName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mName.setTextColor(Color.parseColor("#333333"));
        mName.setSingleLine(true);
        LayoutParams nameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameParams.topMargin = (int) DimenUtil.dp2px(4);
        addView(mName, nameParams);
        // The whole item is the click target, icon, name and padding included.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    // Reads id at tap time, so a later setId changes what is reported.
                    mListener.onTypeSelect(id);
                }
            }
        });
    }

    public void setIcon(int resId) {
        mIcon.setImageResource(resId);
    }

    public void setName(String name) {
        mName.setText(name);
    }

    /**
     * Category id handed to the listener ("All" and "Add" for the two fixed entries).
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * The row holds count items of equal width across the screen; call after the item is added.
     */
    public void setCount(int count) {
        // Before the item is added to a parent, getLayoutParams can be null, so params are created
        // then.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Example: a screen 1080 px wide and count 5 give each item 216 px, with the remainder
        // from integer division lost. A count of 0 or below keeps WRAP_CONTENT and avoids dividing
        // by zero.
        params.width = count > 0 ? DimenUtil.getScreenWidth() / count : ViewGroup.LayoutParams.WRAP_CONTENT;
        setLayoutParams(params);
    }

    public void setOnTypeSelectListener(OnTypeSelectListener listener) {
        mListener = listener;
    }

    /**
     * Gets the id set through setId, unchanged.
     */
    public interface OnTypeSelectListener {
        void onTypeSelect(String id);
    }
}

/*
 * Inflates a key-and-value row into itself and binds both text views with ButterKnife; the bind
 * must follow the inflate or the fields stay null.
 */
package com.dalvavan.customerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvavan.R;

/**
 * One "key：value" line of a task's form.
 */
public class CommonKeyValueView extends LinearLayout {
    @BindView(R.id.tv_key)
    TextView mKey;
    @BindView(R.id.tv_value)
    TextView mValue;

    public CommonKeyValueView(Context context) {
        this(context, null);
    }

    public CommonKeyValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_common_key_value, this);
        ButterKnife.bind(this);
    }

    public void setKeyAndValue(String key, String value) {
        // A null key shows nothing, not even the full-width colon; a key "Name" shows "Name：".
        mKey.setText(key == null ? "" : key + "：");
        mValue.setText(value);
    }
}

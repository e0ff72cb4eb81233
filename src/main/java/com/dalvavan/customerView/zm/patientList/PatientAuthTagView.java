/*
 * A single selectable tag chip that holds an id and a display name. A tap only reports the stored
 * id to the TagSelectListener; the chip's look changes only when setSelectId is called, so the
 * owner decides which chip counts as selected. setData must run before setSelectId, which
 * dereferences the stored id.
 */
package com.dalvavan.customerView.zm.patientList;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvavan.R;

public class PatientAuthTagView extends LinearLayout {
    @BindView(R.id.tv_tag)
    TextView mTag;

    private Context context;
    private String id;
    private String name;

    private TagSelectListener listener;

    /**
     * Does nothing when no listener has been set.
     */
    @OnClick({R.id.tv_tag})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tag:
                if (listener != null) {
                    listener.onTagSelected(id);
                }
                break;
        }
    }

    public PatientAuthTagView(Context context) {
        this(context, null);
    }

    public PatientAuthTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_zm_auth_tag, this);
        this.context = context;
        ButterKnife.bind(this);
    }

    /**
     * A selected chip gets the view's selected state and white text; an unselected chip loses the
     * state and gets grey text.
     */
    private void setIsSelect(boolean isSelect) {
        if (isSelect) {
            mTag.setSelected(true);
            mTag.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            mTag.setSelected(false);
            mTag.setTextColor(Color.parseColor("#818990"));
        }
    }

    public void setData(String id, String name) {
        this.id = id;
        this.name = name;
        mTag.setText(name);
    }

    /**
     * An exact string match decides selection: with stored id "3", setSelectId("3") selects the
     * chip, while "4" or null deselects it.
     */
    public void setSelectId(String id) {
        if (this.id.equals(id)) {
            setIsSelect(true);
        } else {
            setIsSelect(false);
        }
    }

    public void setListener(TagSelectListener listener) {
        this.listener = listener;
    }

    public interface TagSelectListener {
        void onTagSelected(String id);
    }
}

/*
 * Edits one form item's multi-line text and writes every change back into the item's value list.
 * setData binds the item, fills the field from the first stored value and disables it when the
 * item is not editable. The watcher set up in the constructor stores a one-element list for
 * non-empty text, or null for empty text.
 */
package com.tm.mdm.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.mdm.R;
import com.tm.mdm.R2;
import com.tm.mdm.entity.MdmFormValueEntity;
import com.tm.mdm.utils.MdmCmnUtils;

import java.util.ArrayList;

/**
 * 3 TextArea 多行文本 4 Functional 功能描述
 */

public class TextAreaView extends LinearLayout {

    private Context context;
    @BindView(R2.id.base_title)
    BaseTitleView mBaseTitleView;
    @BindView(R2.id.et_input)
    EditText mEdit;

    private MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item mItem;

    /**
     * Keeps the setText in setData from counting as a user change.
     */
    private boolean isFirstValueChanged = true;

    public TextAreaView(Context context) {
        this(context, null);
    }

    public TextAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_mdm_text_area_view, this);
        this.context = context;
        ButterKnife.bind(this);

        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Needs mItem, so setData must be called before any text is entered.
                String value = s.toString();
                if (TextUtils.isEmpty(value)) {
                    mItem.setValue(null);
                } else {
                    ArrayList<String> values = new ArrayList<>();
                    values.add(value);
                    mItem.setValue(values);
                }

                // From the second change on, every edit marks the item changed, even one that
                // restores the original text.
                if (!isFirstValueChanged){
                    mItem.setValueHasChanged(true);
                }

                isFirstValueChanged = false;
            }
        });
    }

    public void setData(MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item item) {
        MdmCmnUtils.setWidgetVisible(item,this);
        MdmCmnUtils.setBaseTitle(item, mBaseTitleView);
        this.mItem = item;

        if (item.getValue() != null && item.getValue().size() > 0) {
            // Only the first stored value is shown.
            mEdit.setText(item.getValue().get(0));
        } else {
            mEdit.setText("");
        }

        if (!mItem.getExtraData().isModifyEditable()) {
            // Never enabled again here, so a reused view stays disabled.
            mEdit.setEnabled(false);
        }
    }
}

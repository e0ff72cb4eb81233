/*
 * Edits one form item's text or numeric value in a single-line field and keeps the item's value
 * list in step with every edit. setData binds the item and picks text or decimal-number input from
 * the item code. It also reads the minLength, maxLength and precision rules and fills the field
 * from the item's first value. The text watcher set up in the constructor then writes each change
 * back. The first change is treated as loading and does not mark the item changed.
 */
package com.tm.mdm.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.mdm.R;
import com.tm.mdm.R2;
import com.tm.mdm.entity.MdmFormValueEntity;
import com.tm.mdm.utils.DecimalDigitsInputFilter;
import com.tm.mdm.utils.MdmCmnUtils;

import java.util.ArrayList;

/**
 * 2 InputText 单行文本 InputNumber 输入数字
 */

public class SingleLineInputView extends LinearLayout {

    private Context context;
    @BindView(R2.id.base_title)
    BaseTitleView mBaseTitleView;
    @BindView(R2.id.et_input)
    EditText mEdit;
    @BindView(R2.id.iv_delete)
    ImageView mDelete;

    private MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item mItem;

    /**
     * Taken from validation rules in setData; null means no such rule was found.
     */
    private Long min = null;
    private Long max = null;
    private Integer precision = null;

    /**
     * Lets the first text change, normally the setText in setData, pass without marking the item
     * changed.
     */
    private boolean isFirstValueChanged = true;

    public SingleLineInputView(Context context) {
        this(context, null);
    }

    public SingleLineInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_mdm_single_line_input_view, this);
        this.context = context;
        ButterKnife.bind(this);

        mDelete.setVisibility(View.GONE);

        mDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Clearing goes through the text watcher, so the item's value becomes null.
                mEdit.setText("");
            }
        });

        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Needs mItem, so setData must run before any text reaches the field. Empty text
                // stores null rather than an empty list.
                String value = s.toString();
                if (TextUtils.isEmpty(value)) {
                    mItem.setValue(null);
                } else {
                    ArrayList<String> values = new ArrayList<>();
                    values.add(value);
                    mItem.setValue(values);
                }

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

        // equals is called on the item code, so a null code throws here.
        if (item.getItemCode().equals("InputNumber")){
            Log.i("qqqq","itemoid:"+mItem.getItemOid());
            Log.i("qqqq","numbernumber");
            mEdit.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        }else{
            mEdit.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        }

        if (item.getValidateRules() != null && item.getValidateRules().size() > 0) {
            for (MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item.ValidateRule validateRule : item.getValidateRules()) {
                // If several rules share a name, the last one in the list wins.
                if (validateRule.getCreatorName().equals("minLength")) {
                    min = validateRule.getMin();
                }

                if (validateRule.getCreatorName().equals("maxLength")) {
                    max = validateRule.getMax();
                }

                if (validateRule.getCreatorName().equals("precision")) {
                    precision = validateRule.getPrecision();
                }
            }
        }

        // The length bounds only take effect through this filter, so without a precision rule min
        // and max are not applied. setFilters replaces any filters set before.
        if (precision != null) {
            InputFilter[] filters = {new DecimalDigitsInputFilter(precision, min, max)};
            mEdit.setFilters(filters);
        }

        if (item.getValue() != null && item.getValue().size() > 0) {
            // Only the first stored value is shown.
            mEdit.setText(item.getValue().get(0));
        } else {
            mEdit.setText("");
        }

        if (!mItem.getExtraData().isModifyEditable()) {
            // The field is only disabled here and never enabled again, so a reused view keeps it
            // off.
            mEdit.setEnabled(false);
        }
    }
}

/*
 * Wraps an EditText in a row with a clear icon and a cancel text, inflated and bound in the
 * constructor. The focus and text listeners keep the clear icon, the cancel button and the
 * selected state of the search box in step with the field: the icon shows while there is text, and
 * cancel shows while the field has focus or text. Two listeners are fed. The text listener gets
 * every change, including clears made in code. The confirm listener gets the keyboard's search
 * action, and an empty string on clear or cancel.
 */
package com.dalvavan.customerView;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;

/**
 * Search field with a clear button and a cancel button. Confirmed text goes to
 * OnSearchConfirmListener and every edit goes to OnSearchTextChangeListener.
 */
public class CommonSearchBar extends LinearLayout {

    @BindView(R.id.et_search)
    EditText mSearch;
    @BindView(R.id.iv_delete)
    ImageView mDelete;
    @BindView(R.id.tv_cancel)
    TextView mCancel;
    @BindView(R.id.ll_container)
    LinearLayout mContainer;
    @BindView(R.id.ll_search)
    LinearLayout mSearchContainer;

    private OnSearchConfirmListener listener;
    private OnSearchTextChangeListener mTextChangeListener;

    public CommonSearchBar(Context context) {
        this(context, null);
    }

    public CommonSearchBar(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_common_search_bar, this);
        ButterKnife.bind(this);

        // Cancel shows only while the field has focus or text.
        mCancel.setVisibility(GONE);
        mSearch.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The box is marked selected exactly while the field has focus.
                mSearchContainer.setSelected(hasFocus);
                updateCancel();
            }
        });
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mDelete.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
                updateCancel();
                if (mTextChangeListener != null) {
                    // This also fires for the setText("") of the clear and cancel buttons, so the
                    // text listener sees those clears too.
                    mTextChangeListener.OnTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; other actions keep the default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    if (listener != null) {
                        // The text is sent untrimmed, and an empty field still confirms "".
                        listener.OnSearchConfirm(mSearch.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * ButterKnife routes both ids to this one method, and the switch tells them apart by id.
     */
    @OnClick({R.id.iv_delete, R.id.tv_cancel})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.iv_delete:
                // setText("") fires onTextChanged first, so the text listener sees "" before the
                // confirm listener does.
                mSearch.setText("");
                if (listener != null) {
                    listener.OnSearchConfirm("");
                }
                break;
            case R.id.tv_cancel:
                // Cancel empties the field, drops the focus and the keyboard, and searches for "".
                boolean hadText = !TextUtils.isEmpty(mSearch.getText());
                mSearch.setText("");
                mSearch.clearFocus();
                hideKeyboard();
                // Example: with "abc" typed, cancel confirms "" once; with an empty field it
                // confirms nothing.
                if (hadText && listener != null) {
                    listener.OnSearchConfirm("");
                }
                // Called after clearFocus so that cancel hides itself: with no focus and no text,
                // show is false.
                updateCancel();
                break;
        }
    }

    private void updateCancel() {
        boolean show = mSearch.hasFocus() || !TextUtils.isEmpty(mSearch.getText());
        mCancel.setVisibility(show ? VISIBLE : GONE);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, and then the keyboard is left as it is.
        if (imm != null) {
            imm.hideSoftInputFromWindow(mSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void setHint(String hint) {
        mSearch.setHint(hint);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    public void setBackGroundColor(String color) {
        // Example: "#F5F5F5" works, while "F5F5F5" without the # throws.
        mContainer.setBackgroundColor(Color.parseColor(color));
    }

    public void setSearchBacGround(int resId) {
        mSearchContainer.setBackgroundResource(resId);
    }

    public void setDeleteImgResource(int id) {
        mDelete.setImageResource(id);
    }

    /**
     * Only one listener of each kind is kept: a later call replaces it, and null turns those calls
     * off.
     */
    public void setOnSearchConfirmListener(OnSearchConfirmListener listener) {
        this.listener = listener;
    }

    public void setOnSearchTextChangeListener(OnSearchTextChangeListener listener) {
        this.mTextChangeListener = listener;
    }

    public interface OnSearchTextChangeListener {
        void OnTextChange(String content);
    }

    public interface OnSearchConfirmListener {
        void OnSearchConfirm(String content);
    }
}

/*
 * A search input bar that inflates its own layout and binds its views through ButterKnife. A text
 * watcher switches between two looks: empty (search icon shown, delete hidden, no left margin) and
 * typed (delete shown, container selected, icon gone, 12dp margin). It forwards every change to
 * the text-change listener. The keyboard's search action and the delete icon both report a query
 * to the confirm listener, the delete icon with an empty string.
 */
package com.dalvavan.customerView;

import android.app.Activity;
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
import com.dalvavan.utils.DimenUtil;

public class ChatSearchBar extends LinearLayout {

    @BindView(R.id.et_search)
    EditText mSearch;
    @BindView(R.id.iv_delete)
    ImageView mDelete;
    @BindView(R.id.iv_search_icon)
    ImageView mSearchIcon;
    @BindView(R.id.ll_container)
    LinearLayout mContainer;
    @BindView(R.id.ll_search)
    LinearLayout mSearchContainer;
    /**
     * Held as an Activity, so the two-argument constructor needs an Activity context, otherwise
     * the cast throws ClassCastException.
     */
    private Activity context;

    private OnSearchConfirmListener listener;
    private OnSearchTextChangeListener mTextChangeListener;

    private boolean cancelEnable = false;

    public ChatSearchBar(Context context) {
        super(context);
    }

    public ChatSearchBar(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation has to come before ButterKnife.bind, because binding looks the views up inside
        // this layout. The listeners below use the bound fields.
        LayoutInflater.from(context).inflate(R.layout.layout_chat_search_bar, this);
        this.context = (Activity) context;
        ButterKnife.bind(this);

        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check runs on every edit, so clearing the text in code also restores the
                // empty look.
                if (TextUtils.isEmpty(s)) {
                    mDelete.setVisibility(INVISIBLE);
                    mSearchContainer.setSelected(false);
                    mSearchIcon.setVisibility(VISIBLE);
                    setEditMargin(0);
                } else {
                    mDelete.setVisibility(VISIBLE);
                    mSearchContainer.setSelected(true);
                    mSearchIcon.setVisibility(GONE);
                    setEditMargin(12);
                }
                if (mTextChangeListener != null) {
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
                // Only the search action is handled: it hides the keyboard, reports the text and
                // consumes the event. Other actions return false, so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (listener != null) {
                        listener.OnSearchConfirm(mSearch.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.iv_delete})
    public void onClick(View view) {
        VdsAgent.onClick(this,view);
        if (view.getId() == R.id.iv_delete) {
            // Clearing the text fires the watcher first, which restores the empty look. The
            // confirm listener then gets an empty query. The keyboard is hidden only when a
            // confirm listener is set.
            mSearch.setText("");
            if (listener != null) {
                listener.OnSearchConfirm("");
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private void setEditMargin(int margin) {
        // The cast assumes the input sits directly in a LinearLayout. The margin is given in dp
        // and converted to pixels, so 12 means 12dp on any density.
        LayoutParams params = (LayoutParams) mSearch.getLayoutParams();
        params.leftMargin = (int) DimenUtil.dp2px(margin);
        mSearch.setLayoutParams(params);
    }

    public void setHint(String hint) {
        mSearch.setHint(hint);
    }

    public void setCancelEnable(boolean cancelEnable) {
        this.cancelEnable = cancelEnable;
    }

    public void setBackGroundColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        mContainer.setBackgroundColor(Color.parseColor(color));
    }

    public void setSearchBacGround(int resId) {
        mSearchContainer.setBackgroundResource(resId);
    }


    public void setOnSearchConfirmListener(OnSearchConfirmListener listener) {
        this.listener = listener;
    }

    public void setOnSearchTextChangeListener(OnSearchTextChangeListener listener) {
        this.mTextChangeListener = listener;
    }

    public void setDeleteImgResource(int id) {
        mDelete.setImageResource(id);
    }

    public interface OnSearchTextChangeListener {
        void OnTextChange(String content);
    }

    public interface OnSearchConfirmListener {
        void OnSearchConfirm(String content);
    }
}

/*
 * A search bar with a text field, a clear icon and a back button, which reports text changes and
 * confirmed searches to optional listeners. The constructor that takes attributes inflates and
 * binds the layout. The clear icon's visibility follows whether the field is empty. The keyboard
 * search action and the clear icon both report a confirmed search, and the back button finishes
 * the hosting activity.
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

/**
 * 全局搜索框
 */
public class GlobalSearchBar extends LinearLayout {


    @BindView(R.id.ll_container)
    LinearLayout mContainer;
    @BindView(R.id.et_search)
    EditText mSearch;
    @BindView(R.id.iv_delete)
    ImageView mDelete;
    @BindView(R.id.ll_search)
    LinearLayout mSearchContainer;


    private OnSearchConfirmListener listener;
    private OnSearchTextChangeListener mTextChangeListener;

    private boolean cancelEnable = false;

    /**
     * The hosting activity, used for the keyboard service and finished by the back button.
     */
    private Activity context;

    /**
     * Nothing is inflated or bound here, so the bound fields stay null and the setters and
     * listeners cannot be used on an instance built this way.
     */
    public GlobalSearchBar(Context context) {
        super(context);

    }

    public GlobalSearchBar(final Context context, AttributeSet set) {
        super(context, set);
        LayoutInflater.from(context).inflate(R.layout.layout_global_search_bar, this);
        // The cast requires an Activity context; any other Context throws ClassCastException.
        this.context = (Activity) context;
        ButterKnife.bind(this);
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //删除图标
                if (TextUtils.isEmpty(charSequence)) {
                    // INVISIBLE rather than GONE keeps the icon's space, so the field does not
                    // shift as text is typed or cleared.
                    mDelete.setVisibility(INVISIBLE);
                } else {
                    mDelete.setVisibility(VISIBLE);
                }
                // Reported on every change, including the programmatic clear from the delete icon.
                if (null != mTextChangeListener) {
                    mTextChangeListener.OnTextChange(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int action, KeyEvent event) {
                // Only the search action is handled and consumed; other actions return false and
                // get default handling.
                if (action == EditorInfo.IME_ACTION_SEARCH) {
                    // 先隐藏键盘
                    ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(textView.getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    if (listener != null) {
                        listener.OnSearchConfirm(mSearch.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.iv_delete, R.id.iv_back})
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_delete:
                // Clearing the text also runs the watcher, which hides the icon and reports an
                // empty text change. The confirm listener then gets an empty search, and the
                // keyboard is hidden only when that listener is set.
                mSearch.setText("");
                if (null != listener) {
                    listener.OnSearchConfirm("");
                    ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(mSearch.getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                }
                break;
            case R.id.iv_back:
                context.finish();
                break;
        }
    }

    public void setHint(String hint) {
        mSearch.setHint(hint);
    }

    public void setBackGroundColor(String color) {
        // Takes a string accepted by Color.parseColor, such as "#FFFFFF"; other strings throw
        // IllegalArgumentException.
        mContainer.setBackgroundColor(Color.parseColor(color));
    }

    public void setSearchBacGround(int rsId) {
        mSearchContainer.setBackgroundResource(rsId);
    }


    public void setOnSearchConfirmListener(OnSearchConfirmListener l) {
        this.listener = l;
    }

    public void setOnSearchTextChangeListener(OnSearchTextChangeListener l) {
        this.mTextChangeListener = l;
    }

    public void setDeleteImgResource(int rsId){
        mDelete.setImageResource(rsId);
    }

    public interface OnSearchConfirmListener {
        public void OnSearchConfirm(String targetString);
    }

    public interface OnSearchTextChangeListener {
        public void OnTextChange(String targetString);
    }

}

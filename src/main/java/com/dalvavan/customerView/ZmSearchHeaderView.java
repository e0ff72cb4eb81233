/*
 * Search header with an edit box, a clear button and a city label that opens a city drawer in a
 * popup. Search text reaches the caller through the ChatSearchBar.OnSearchConfirmListener: an IME
 * search sends the trimmed text, while the clear button, gaining focus and setSearchText each send
 * their own value. Gaining focus also resets the city label to 全国 and sends an empty search.
 * Picking cities in the drawer stores the list for the next drawer, updates the label and passes a
 * request body to the OnCitySelectedListener. About 100 ms after construction the box requests
 * focus and opens the soft keyboard.
 */
package com.dalvavan.customerView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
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
import com.dalvavan.app.Application;
import com.dalvavan.customerView.zmDrawer.ZmCityDrawer;
import com.dalvavan.event.FilterPopDismissEvent;
import com.dalvavan.listener.OnCitySelectedListener;
import com.dalvavan.listener.TimerCallback;
import com.dalvavan.mvp.entity.CityListEntity;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.TimerUtils;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;

/**
 * @描述 搜索HeaderView
 */
public class ZmSearchHeaderView extends LinearLayout {
    @BindView(R.id.tv_city_name)
    TextView mCityName;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.ll_search_container)
    LinearLayout mSearchContainer;
    @BindView(R.id.iv_delete)
    ImageView mDelete;
    private Context context;
    private OnCitySelectedListener listener;
    private ChatSearchBar.OnSearchConfirmListener searchConfirmListener;
    private DrawerContainerPopWindow popWindow;
    private ZmCityDrawer mZmCityDrawer;
    /**
     * Holds the last selection from the drawer; it is null until the first pick and is passed to
     * the next drawer's init.
     */
    private ArrayList<CityListEntity.DataEntity> cityList = null;


    public void getData() {

    }


    @OnClick({R.id.iv_delete, R.id.ll_location})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            // Clearing sends an empty string to the listener, the same value that gaining focus
            // sends.
            case R.id.iv_delete:
                mEtSearch.setText("");
                hideInput(mEtSearch);
                if (searchConfirmListener != null) {
                    searchConfirmListener.OnSearchConfirm("");
                }
                break;
            case R.id.ll_location:
                // The keyboard is hidden and focus dropped before the city popup opens.
                hideInput(mEtSearch);
                showCityDrawer(true);
                break;
        }
    }

    public ZmSearchHeaderView(Context context) {
        this(context, null);
    }


    public ZmSearchHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_zm_search_header, this);
        this.context = context;
        ButterKnife.bind(this);

        init();
    }

    public void setListener(OnCitySelectedListener listener) {
        this.listener = listener;
    }

    private void init() {
        // Only IME_ACTION_SEARCH is handled; returning true consumes it, and false leaves other
        // actions to default handling. Input of only spaces trims to empty and shows a toast
        // instead of searching.
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = mEtSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.showShortSafe(R.string.search_content_can_not_empty);
                        return true;
                    } else {
                        hideInput(mEtSearch);
                        if (searchConfirmListener != null) {
                            searchConfirmListener.OnSearchConfirm(s);
                        }
                        return true;
                    }
                }
                return false;
            }
        });
        // Focus marks the container as selected; on gaining focus the city label resets to 全国 in
        // black and an empty search is sent, while cityList is left as it is.
        mEtSearch.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                mSearchContainer.setSelected(hasFocus);
                if (hasFocus) {
                    mCityName.setTextColor(Color.parseColor("#000000"));
                    mCityName.setText("全国");
                    if (searchConfirmListener != null) {
                        searchConfirmListener.OnSearchConfirm("");
                    }
                }
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while the box has text.
                if (TextUtils.isEmpty(s)) {
                    mDelete.setVisibility(GONE);
                } else {
                    mDelete.setVisibility(VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs 100 ms after init and focuses the box; gaining focus triggers the focus listener
        // above, which resets the city label and sends an empty search.
        TimerUtils.delay(100, new TimerCallback() {
            @Override
            public void onTimerEnd() {
                showInputTips(mEtSearch);
            }
        });
    }

    /**
     * Turns on focus in touch mode before requestFocus, then asks the input method manager to show
     * the keyboard for this box.
     */
    private void showInputTips(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    /**
     * A null or empty name is ignored. Otherwise the text is set, the cursor moves to the end
     * (position equal to the name's length), the keyboard is hidden with focus cleared, and the
     * untrimmed text is sent to the listener.
     */
    public void setSearchText(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        mEtSearch.setText(name);
        mEtSearch.setSelection(name.length());
        hideInput(mEtSearch);
        if (searchConfirmListener != null) {
            searchConfirmListener.OnSearchConfirm(mEtSearch.getText().toString());
        }
    }

    /**
     * Uses the box's window token; clearFocus makes the focus listener run with hasFocus false,
     * which only unselects the container.
     */
    private void hideInput(EditText et) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        et.clearFocus();
    }

    public void setOnSearchConfirmListener(ChatSearchBar.OnSearchConfirmListener listener) {
        this.searchConfirmListener = listener;
    }

    /**
     * true builds a new drawer and popup on each call, unless Application.antiShake exists and its
     * check for showCityDrawer returns true, in which case nothing opens; false dismisses the last
     * popup if there is one.
     */
    private void showCityDrawer(boolean isShow) {
        if (isShow) {
            if (Application.antiShake != null && Application.antiShake.check("showCityDrawer")) {
                return;
            }
            mZmCityDrawer = new ZmCityDrawer(context);
            mZmCityDrawer.init(cityList, new OnCitySelectedListener() {
                @Override
                public void onCitySelect(ArrayList<CityListEntity.DataEntity> result) {
                    cityList = result;
                    showCityDrawer(false);
                    // Label rule: 全国 is shown in black; any other name longer than two characters
                    // is cut to its first two characters plus "...", so a four-character name
                    // shows two characters and "...", and it is drawn in blue.
                    String cityShowName = AppUtils.getCityShowName(result);
                    if (cityShowName.equals("全国")) {
                        mCityName.setText(cityShowName);
                        mCityName.setTextColor(Color.parseColor("#000000"));
                    } else {
                        if (cityShowName.length() > 2) {
                            mCityName.setText(cityShowName.substring(0, 2) + "...");
                        } else {
                            mCityName.setText(cityShowName);
                        }
                        mCityName.setTextColor(Color.parseColor("#0A47ED"));
                    }
                    if (listener != null) {
                        // The listener receives the request body built from the picks, not the raw
                        // selection.
                        listener.onCitySelect(AppUtils.getCityRequestBody(result));
                    }
                }
            });
            // Casts context to Activity, so the header must live in an Activity.
            popWindow = new DrawerContainerPopWindow((Activity) context, mZmCityDrawer, false);
            popWindow.showAtLocation(mCityName, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // Posts FilterPopDismissEvent on RxBus right after the city popup is shown.
            RxBus.getInstance().post(new FilterPopDismissEvent());
        } else {
            if (popWindow != null) {
                popWindow.dismiss();
            }
        }
    }
}

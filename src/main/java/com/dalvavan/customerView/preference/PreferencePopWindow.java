/*
 * Full-screen popup that lets the user pick one preference from a list and confirm it. The
 * starting choice comes from a saved AccountPreferenceEntity, and the list is shown as
 * PreferenceCell chips in a flexbox. Each tap stores the new id and rebuilds every chip so that
 * only the matching one is selected. Confirm closes the popup and passes the chosen id to the
 * callback. Closing it in any way restores the host window that showAtLocation dimmed.
 */
package com.dalvavan.customerView.preference;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.PreferenceSelectListener;
import com.dalvavan.mvp.entity.AccountPreferenceEntity;
import com.dalvavan.mvp.entity.PreferenceListEntity;
import com.dalvavan.utils.PreferenceUtils;

import java.util.ArrayList;

public class PreferencePopWindow extends PopupWindow {
    /**
     * Host activity; preShow and preDismiss dim and restore its window.
     */
    private Activity context;
    private View mMenuView;
    private FlexboxLayout mContainer;
    /**
     * The currently chosen id; while it is empty, confirm is disabled at construction.
     */
    private String preferenceId = "";

     private TextView mConfirm;

    /**
     * A null or empty list leaves the existing chips as they are. Otherwise every cell is
     * recreated; for example, tapping the second of three chips builds three new cells with only
     * the second one selected.
     */
    private void upDateList(ArrayList<PreferenceListEntity.DataEntity> preferenceList, String selectId) {
        if(preferenceList != null && preferenceList.size() > 0) {
            mContainer.removeAllViews();
            for(int i = 0; i < preferenceList.size(); i++) {
                PreferenceListEntity.DataEntity item = preferenceList.get(i);
                PreferenceCell preferenceCell = new PreferenceCell(context);
                preferenceCell.setData(item.getId(), item.getPreferenceName());
                preferenceCell.setOnSelectChangedListener(new PreferenceCell.OnSelectChangedListener() {
                    @Override
                    public void onSelectChanged(String preferenceId) {
                        PreferencePopWindow.this.preferenceId = preferenceId;
                        // The closure keeps the constructor's list, so every rebuild uses that
                        // same list.
                        upDateList(preferenceList, PreferencePopWindow.this.preferenceId);
                        // mConfirm is still null during the first call from the constructor, which
                        // is why it is checked here.
                        if(mConfirm != null) {
                            mConfirm.setEnabled(true);
                        }
                    }
                });
                preferenceCell.setSelectId(selectId);
                mContainer.addView(preferenceCell);
            }
        }
    }

    public PreferencePopWindow(final Activity context, final PreferenceSelectListener callback, final ArrayList<PreferenceListEntity.DataEntity> preferenceList) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_preference_list, null);
        mContainer = (FlexboxLayout) mMenuView.findViewById(R.id.flex_container);
        // A preference saved under this key supplies the initial selection; without one the id
        // stays empty.
        AccountPreferenceEntity.DataEntity item = PreferenceUtils.getPrefObject(Application.getInstances(), "key_preference_530", AccountPreferenceEntity.DataEntity.class);
        if(item != null) {
            preferenceId = item.getId();
        }
        upDateList(preferenceList, preferenceId);

        ImageView mClose = (ImageView)mMenuView.findViewById(R.id.iv_exit);
        mConfirm = (TextView) mMenuView.findViewById(R.id.tv_confirm);
        // Confirm starts enabled only when an initial selection exists, and any later chip tap
        // enables it.
        if(TextUtils.isEmpty(preferenceId)) {
            mConfirm.setEnabled(false);
        } else {
            mConfirm.setEnabled(true);
        }
        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可获得焦点
        this.setFocusable(true);
        this.setAnimationStyle(R.style.headerTakerStyle);
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // Every touch is consumed. An ACTION_UP whose y lies above the top of pop_layout closes
        // the popup and restores the window; for example, with the panel's top at 600 px, a
        // release at y 300 closes it and a release at y 700 does not.
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        preDismiss();
                    }
                }
                return true;
            }
        });
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Dismisses first, then reports the current id to the callback if one was given.
                dismiss();
                if (callback != null) {
                    callback.onPreferenceSelect(PreferencePopWindow.this.preferenceId);
                }
            }
        });
        // Makes sure the window's alpha and dim flag are restored however the popup closes,
        // including through the close button.
        this.setOnDismissListener(new OnDismissListener() {
            public void onDismiss() {
                preDismiss();
            }
        });
    }

    private void preShow() {
        Window window = context.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // An alpha of 0.4 together with FLAG_DIM_BEHIND darkens the activity behind the popup.
        layoutParams.alpha = 0.4f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(layoutParams);
    }

    private void preDismiss() {
        Window window = context.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Resets alpha to 1 and clears the dim flag before dismissing.
        layoutParams.alpha = 1f;
        window.setAttributes(layoutParams);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dimming happens before the popup is shown, and the analytics agent is notified
        // afterwards.
        preShow();
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation((PopupWindow) this, parent, gravity, x, y);
    }

}

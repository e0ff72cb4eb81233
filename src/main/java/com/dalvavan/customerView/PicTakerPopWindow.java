package com.dalvavan.customerView;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;

/**
 * Bottom sheet with two choices and cancel (btn_take_photo, btn_pick_photo, btn_cancel). The two
 * labels come from the caller; every button goes to the caller's listener, which dismisses the
 * sheet and tells the buttons apart by id.
 */
public class PicTakerPopWindow extends PopupWindow {

    private View mMenuView;
    private Activity context;
    private Button btn_take_photo, btn_pick_photo, btn_cancel;
    /**
     * Set once a button has reported, so a close by back key or outside touch can still report
     * cancel exactly once (a pending file chooser must always get an answer).
     */
    private boolean handled = false;

    public PicTakerPopWindow(Activity context, final View.OnClickListener itemsOnClick, String firstText, String secondText) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_pic_taker, null);
        btn_take_photo = mMenuView.findViewById(R.id.btn_take_photo);
        btn_pick_photo = mMenuView.findViewById(R.id.btn_pick_photo);
        btn_cancel = mMenuView.findViewById(R.id.btn_cancel);
        btn_take_photo.setText(firstText);
        btn_pick_photo.setText(secondText);

        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                handled = true;
                if (itemsOnClick != null) {
                    itemsOnClick.onClick(v);
                } else {
                    dismiss();
                }
            }
        };
        btn_take_photo.setOnClickListener(onClick);
        btn_pick_photo.setOnClickListener(onClick);
        btn_cancel.setOnClickListener(onClick);

        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.headerTakerStyle);
        // 设置background后，在外面点击才会消失
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                restoreWindow();
                if (!handled) {
                    handled = true;
                    if (itemsOnClick != null) {
                        itemsOnClick.onClick(btn_cancel);
                    }
                }
            }
        });
    }

    /**
     * Dims the host activity while the sheet is open.
     */
    private void preShow() {
        Window window = context.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 0.4f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
    }

    private void restoreWindow() {
        Window window = context.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1f;
        window.setAttributes(params);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        preShow();
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation((PopupWindow) this, parent, gravity, x, y);
    }
}

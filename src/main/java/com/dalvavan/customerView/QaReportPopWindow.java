/*
 * Full-screen action sheet with a report button and a cancel button. Both buttons share the
 * caller's listener, which tells them apart by view id and has to dismiss the window itself. The
 * window closes on its own only when a tap is released above pop_layout. The backdrop is darkened
 * by the popup's own background, not by changing the activity window's alpha.
 */
package com.dalvavan.customerView;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;

/**
 * Action sheet with "report" and "cancel" for a user's home page. Both buttons go to the caller's
 * listener (btn_report / btn_cancel).
 */
public class QaReportPopWindow extends PopupWindow {

    private View mMenuView;

    public QaReportPopWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_qa_report, null);
        View btn_report = mMenuView.findViewById(R.id.btn_report);
        View btn_cancel = mMenuView.findViewById(R.id.btn_cancel);
        // 设置按钮监听
        btn_report.setOnClickListener(itemsOnClick);
        // No click handler here calls dismiss, so the window stays open after a button tap unless
        // the listener closes it.
        btn_cancel.setOnClickListener(itemsOnClick);

        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.headerTakerStyle);
        // 实例化一个ColorDrawable颜色为半透明
        this.setBackgroundDrawable(new ColorDrawable(0x66000000));
        // 点击选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // pop_layout's top marks where the sheet begins inside the full-screen root: with
                // a top of 600 px, a release at y 300 dismisses, and one at y 700 does not.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch that reaches the root, including presses
                // that don't dismiss.
                return true;
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Unlike the other sheets, nothing dims the window here; the override only adds the
        // VdsAgent call after showing.
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation((PopupWindow) this, parent, gravity, x, y);
    }
}

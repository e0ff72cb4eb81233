/*
 * Shows a full-screen action menu whose option rows the caller chooses. Every option and its
 * separator start hidden, and each ButtonsEntity whose name matches an option reveals that row
 * with its showText label. All option buttons and cancel report to the one listener passed in,
 * which must tell them apart by the clicked view. A release above the panel closes the menu, and
 * closing leaves the activity window's opacity unchanged.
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
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.mvp.entity.ButtonsEntity;

import java.util.ArrayList;

public class QaDeletePopWindow extends PopupWindow {
    private View mMenuView;
    private TextView btn_cancel;
    private TextView btn_delete;
    private Activity context;

    public QaDeletePopWindow(Activity context, View.OnClickListener itemsOnClick, ArrayList<ButtonsEntity> buttons) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_qa_more, null);

        btn_delete = mMenuView.findViewById(R.id.btn_delete);
        View separate_delete = mMenuView.findViewById(R.id.separate_delete);
        TextView btn_top = mMenuView.findViewById(R.id.btn_top);
        View separate_top = mMenuView.findViewById(R.id.separate_top);
        TextView btn_feature = mMenuView.findViewById(R.id.btn_feature);
        View separate_feature = mMenuView.findViewById(R.id.separate_feature);
        TextView btn_remove = mMenuView.findViewById(R.id.btn_remove);
        View separate_remove = mMenuView.findViewById(R.id.separate_remove);
        TextView btn_post = mMenuView.findViewById(R.id.btn_post);
        View separate_post = mMenuView.findViewById(R.id.separate_post);
        btn_cancel = mMenuView.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                preDismiss();
            }
        });
        // Hide every option and its separator first, so only rows named in buttons end up visible.
        btn_delete.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(btn_delete, View.GONE);
        separate_delete.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(separate_delete, View.GONE);
        btn_top.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(btn_top, View.GONE);
        separate_top.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(separate_top, View.GONE);
        btn_feature.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(btn_feature, View.GONE);
        separate_feature.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(separate_feature, View.GONE);
        btn_remove.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(btn_remove, View.GONE);
        separate_remove.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(separate_remove, View.GONE);
        btn_post.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(btn_post, View.GONE);
        separate_post.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(separate_post, View.GONE);

        // Null or empty buttons leave all options hidden and only cancel shows. Names are matched
        // exactly and case-sensitively, names matching no case are ignored, and a name given twice
        // shows its row with the later label.
        if (null != buttons && buttons.size() > 0) {
            for (int i = 0; i < buttons.size(); i++) {
                switch (buttons.get(i).getName()) {
                    case "delete":
                        btn_delete.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(btn_delete, View.VISIBLE);
                        btn_delete.setText(buttons.get(i).getShowText());
                        separate_delete.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(separate_delete, View.VISIBLE);
                        break;
                    case "top":
                        btn_top.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(btn_top, View.VISIBLE);
                        btn_top.setText(buttons.get(i).getShowText());
                        separate_top.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(separate_top, View.VISIBLE);
                        break;
                    case "feature":
                        btn_feature.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(btn_feature, View.VISIBLE);
                        btn_feature.setText(buttons.get(i).getShowText());
                        separate_feature.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(separate_feature, View.VISIBLE);
                        break;
                    case "remove":
                        btn_remove.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(btn_remove, View.VISIBLE);
                        btn_remove.setText(buttons.get(i).getShowText());
                        separate_remove.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(separate_remove, View.VISIBLE);
                        break;
                    case "post":
                        btn_post.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(btn_post, View.VISIBLE);
                        btn_post.setText(buttons.get(i).getShowText());
                        separate_post.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(separate_post, View.VISIBLE);
                        break;
                }
            }
        }
        // 设置按钮监听
        btn_delete.setOnClickListener(itemsOnClick);
        // Cancel shares the caller's listener with the option buttons, so the caller tells them
        // apart by view id.
        btn_cancel.setOnClickListener(itemsOnClick);
        btn_top.setOnClickListener(itemsOnClick);
        btn_feature.setOnClickListener(itemsOnClick);
        btn_remove.setOnClickListener(itemsOnClick);
        btn_post.setOnClickListener(itemsOnClick);

        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.headerTakerStyle);
        // 实例化一个ColorDrawable颜色为全透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // A release above the top of pop_layout counts as a tap outside the panel and
                // closes the menu. Example: panel top at 900 px, release at y 300 closes it,
                // release at y 950 does not.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        preDismiss();
                    }
                }
                // Consumes every touch on the root so none reaches the activity behind.
                return true;
            }
        });
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                // Each dismissal routes through preDismiss, which here only calls dismiss again.
                preDismiss();
            }
        });
    }

    private void preShow() {

    }

    /**
     * Only dismisses; this popup never changes the activity window's alpha or dim flags.
     */
    private void preDismiss() {
        dismiss();

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // preShow is empty, so the menu opens over the activity without dimming it.
        preShow();
        super.showAtLocation(parent, gravity, x, y);
        // VdsAgent is told of the show only after the popup is on screen.
        VdsAgent.showAtLocation((PopupWindow) this, parent, gravity, x, y);
    }
}

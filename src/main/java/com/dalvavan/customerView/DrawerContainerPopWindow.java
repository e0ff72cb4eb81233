/*
 * Shows a caller-supplied view inside a drawer panel pinned to the right or left edge of a
 * full-screen transparent popup. The constructor aligns pop_layout to the chosen side, sizes it to
 * 80% of the screen width, adds the child, and pads the panel by the status-bar and navigation-bar
 * heights. It then picks the matching slide animation. Showing dims the host activity; preDismiss
 * restores the activity window before dismissing, and a release outside the panel triggers it.
 */
package com.dalvavan.customerView;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.quavebex.cameralibrary.util.ScreenUtils;
import com.dalvavan.R;
import com.dalvavan.mvp.ui.adapter.AccountListAdapter;
import com.dalvavan.utils.DimenUtil;

public class DrawerContainerPopWindow extends PopupWindow {
    private View mMenuView;

    private LinearLayoutManager layoutManager;
    private AccountListAdapter mAdapter;
    private Activity context;


    /**
     * isShowRight selects the side; the two-argument constructor passes true.
     */
    public DrawerContainerPopWindow(Activity context, View child, boolean isShowRight) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_drawer_container, null);
        LinearLayout layout = mMenuView.findViewById(R.id.pop_layout);
        if (isShowRight) {
            // The cast requires pop_layout to be a direct child of a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layout.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layout.setLayoutParams(params);
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        // For example, a 1080px-wide screen gives a 864px panel.
        params.width = (int) (DimenUtil.getScreenWidth() * 0.8);
        layout.setLayoutParams(params);

        // The child must not already have a parent, otherwise addView throws
        // IllegalStateException.
        layout.addView(child);

        // The top padding matches the status bar and the bottom padding the navigation bar (when
        // there is room). Because clipping is off below and the window fills the screen, this
        // keeps the child out from under both bars.
        layout.setPadding(layout.getPaddingLeft(), DimenUtil.getStatusBarHeight(), layout.getPaddingRight(), ScreenUtils.getNavigationBarHeightIfRoom(context));


        //设置布局
        this.setContentView(mMenuView);//导入布局
        this.setClippingEnabled(false);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);  //设置弹出窗口的宽
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT); //设置弹出窗口的高
        this.setFocusable(true);//获取焦点
        this.setAnimationStyle(isShowRight ? R.style.drawerStyle : R.style.drawerStyleLeft);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);//背景为透明
        // 点击抽屉以外的区域时关闭弹窗
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int edge;
                int touchX;
                // A right drawer closes on an ACTION_UP
                // left of its left edge, and a left drawer on one right of its right edge.
                // Returning true consumes every touch.
                if (isShowRight) {
                    // For example, on a 1080px screen a right panel of 864px starts at 216, so a
                    // release at x=100 closes the drawer and one at x=500 does not.
                    edge = mMenuView.findViewById(R.id.pop_layout).getLeft();
                    touchX = (int) event.getX();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (touchX < edge) {
                            preDismiss();
                        }
                    }
                } else {
                    // For example, a left panel of 864px ends at 864, so a release at x=900 closes
                    // the drawer.
                    edge = mMenuView.findViewById(R.id.pop_layout).getRight();
                    touchX = (int) event.getX();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (touchX > edge) {
                            preDismiss();
                        }
                    }
                }
                return true;
            }
        });

        // Covers closes that bypass preDismiss, such as the back key on this focusable popup, so
        // the activity never stays dimmed.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                preDismiss();
            }
        });
    }

    public DrawerContainerPopWindow(Activity context, View child) {
        this(context, child, true);
    }

    /**
     * Lowers the activity window's alpha to 0.4 and adds FLAG_DIM_BEHIND; preDismiss undoes both.
     */
    private void preShow() {
        Window window = context.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 0.4f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
    }

    /**
     * Restores alpha 1.0 and clears the dim flag before dismissing.
     */
    private void preDismiss() {
        Window window = context.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1.0f;
        window.setAttributes(params);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The activity is dimmed before the popup appears; the same arguments then go to the real
        // show and to VdsAgent.showAtLocation.
        preShow();
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation((PopupWindow) this, parent, gravity, x, y);
    }


}

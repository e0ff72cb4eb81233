/*
 * Shows a full-screen popup with edit, copy, delete and cancel actions for a single remark or,
 * when no remark is given, a reply. The constructor wires each button, and each action ends in
 * preDismiss, which undoes the window dimming that the overridden showAtLocation applies. Delete
 * asks for confirmation first. It then runs a presenter request while a static loading dialog,
 * shared by all instances, is visible. On success it posts a RemarkListRefreshEvent on RxBus so
 * subscribers reload.
 */
package com.dalvavan.customerView;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.event.RemarkListRefreshEvent;
import com.dalvavan.mvp.entity.RemarkListEntity;
import com.dalvavan.mvp.interactor.impl.AddSubjectRemarkInteractorImpl;
import com.dalvavan.mvp.presenter.impl.AddSubjectRemarkPresenterImpl;
import com.dalvavan.mvp.view.AddSubjectRemarkView;
import com.dalvavan.utils.ClipBoardUtils;
import com.dalvavan.utils.DialogUtils;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.ToastUtils;

public class EditRemarkPopWindow extends PopupWindow {

    private View mMenuView;
    private TextView btn_edit, btn_delete, btn_copy, btn_cancel;
    /**
     * Kept as an Activity rather than a plain Context because preShow and preDismiss need its
     * Window to change alpha and dim flags.
     */
    private Activity context;
    private LinearLayout file_container;

    /**
     * remark takes precedence over reply when both are set, and the delete message, delete call
     * and copied text all follow that choice; listener may be null.
     */
    public EditRemarkPopWindow(final Activity context, final RemarkListEntity.DataEntity.List remark, final RemarkListEntity.DataEntity.List.Reply reply, final EditListener listener) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_remark_edit, null);

        btn_edit = mMenuView.findViewById(R.id.btn_edit);
        btn_copy = mMenuView.findViewById(R.id.btn_copy);
        btn_delete = mMenuView.findViewById(R.id.btn_delete);
        btn_cancel = mMenuView.findViewById(R.id.btn_cancel);

        btn_edit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The popup is closed and the dim removed before the caller's edit handler runs,
                // so anything it opens starts from an undimmed window.
                preDismiss();
                if (listener != null) {
                    listener.onEdit(); // 监听
                }
            }
        });

        btn_delete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Nothing is deleted until the positive button of this confirmation dialog is
                // pressed; the negative button only reports the click and the dialog closes
                // itself.
                new AlertDialog.Builder(context).setTitle("提示").setMessage(remark != null ? "确认删除此备注吗?" : "确认删除此回复吗?")
                        .setCancelable(true).setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        // 显示加载中
                        EditRemarkPopWindow.showLoadingDialog(context);
                        // A fresh presenter is built for each delete, and the anonymous view
                        // attached below receives its callbacks, so attachView must come before
                        // the delete request.
                        AddSubjectRemarkPresenterImpl presenter = new AddSubjectRemarkPresenterImpl(new AddSubjectRemarkInteractorImpl());
                        presenter.attachView(new AddSubjectRemarkView() {
                            @Override
                            public void showProgress(String tag) {
                            }

                            @Override
                            public void hideProgress(String tag) {
                                EditRemarkPopWindow.dismissLoadingDialog(context);
                            }

                            @Override
                            public void showErrorMsg(String tag, String msg) {
                                // On failure the popup is left open and only the server message is
                                // shown.
                                ToastUtils.showShortSafe(msg);
                            }

                            @Override
                            public void addSubjectRemarkCompleted(BaseErrorEntity data) {
                                // Success path: closes the popup, restoring window alpha, confirms
                                // with a toast, and broadcasts a refresh event for any list
                                // subscriber.
                                preDismiss();
                                // 提示删除成功
                                ToastUtils.showShortSafe("删除成功");

                                // 刷新备注列表
                                RxBus.getInstance().post(new RemarkListRefreshEvent());
                            }
                        });
                        // The remark id goes to deleteSubjectRemark; only when there is no remark
                        // is the reply id sent to deleteSubjectReply.
                        if (remark != null) {
                            presenter.deleteSubjectRemark(remark.getId());
                        } else {
                            if (reply != null) {
                                presenter.deleteSubjectReply(reply.getId());
                            }
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                    }
                }).show();
            }
        });

        btn_copy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (remark != null) {
                    // Copies the text of the same item the popup was opened for, remark first,
                    // then closes whether or not anything was copied.
                    ClipBoardUtils.copy(context, remark.getContent());
                } else {
                    if (reply != null) {
                        ClipBoardUtils.copy(context, reply.getContent());
                    }
                }
                preDismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                preDismiss();
            }
        });
        // 设置PopupWindow的View
        setContentView(mMenuView);
        // 设置PopupWindow弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体的高
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体可获取焦点
        setFocusable(true);
        // 设置popupwindow显示消失动画
        setAnimationStyle(R.style.headerTakerStyle);
        // A transparent background lets the layout's own appearance fill the full-screen window.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 点击弹出内容上方的区域时关闭
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // pop_layout's top edge inside the full-screen root marks where the visible menu
                // starts; a release above it, for example at y=120 when the top is 800, closes the
                // popup. Returning true keeps ACTION_UP coming to this listener.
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
        // 消失时恢复窗口透明度
        setOnDismissListener(new OnDismissListener() {
            public void onDismiss() {
                // Every dismissal, including ones not started by these buttons, resets the
                // Activity window's alpha and dim flag here.
                preDismiss();
            }
        });
    }

    /**
     * Lowers the host Activity window's alpha to 0.4 and adds FLAG_DIM_BEHIND; preDismiss is its
     * counterpart.
     */
    private void preShow() {
        Window window = context.getWindow();//获取window对象
        WindowManager.LayoutParams params = window.getAttributes();//获取屏幕属性
        params.alpha = 0.4f;//设置透明度，透明度范围：0-1，完全透明-不透明
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
    }

    /**
     * Restores alpha to 1 and clears the dim flag, then dismisses.
     */
    private void preDismiss() {
        Window window = context.getWindow();//获取window对象
        WindowManager.LayoutParams params = window.getAttributes();//获取屏幕属性
        params.alpha = 1f;//设置透明度，透明度范围：0-1，完全透明-不透明
        window.setAttributes(params);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        dismiss();
    }

    // 显示前先调暗背景
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dimming is tied to this method only; other PopupWindow show methods leave the window
        // undimmed.
        preShow();
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation((PopupWindow) this, parent, gravity, x, y);
    }

    public interface EditListener {
        void onEdit();
    }

    // 全局 Loading 框
    public static DialogUtils mLoadDialog;

    /**
     * Lazily creates the shared loading dialog bound to the first context passed; later calls
     * reuse it until dismissLoadingDialog clears the field.
     */
    public static void showLoadingDialog(Context context) {
        if (mLoadDialog == null) {
            mLoadDialog = DialogUtils.create(context);
        }
        mLoadDialog.showLoadingDialog();
    }

    /**
     * context must be an Activity because of the cast. The dialog is only dismissed while that
     * Activity is alive, but the field is cleared either way, so the next show builds a dialog for
     * the current context.
     */
    public static void dismissLoadingDialog(Context context) {
        if (mLoadDialog != null) {
            if (!((Activity) context).isDestroyed()) {
                mLoadDialog.dismiss();
            }
            mLoadDialog = null;
        }
    }
}

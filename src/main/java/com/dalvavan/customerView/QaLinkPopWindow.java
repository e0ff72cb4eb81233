/*
 * Shows a full-screen popup where the user types a link, sends it to a resolution presenter and
 * hands the resolved result back through a QaLinkResultListener. The constructor inflates the
 * layout and wires four handlers: the submit click, the cancel click, an outside-tap handler and a
 * dismiss listener. showAtLocation dims the host activity window first, and preDismiss undoes that
 * dimming before closing. While a request runs, a loading dialog is shown; it is held in a static
 * field, so one dialog reference is shared by every instance.
 */
package com.dalvavan.customerView;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.listener.QaLinkResultListener;
import com.dalvavan.mvp.entity.LinkResolutionEntity;
import com.dalvavan.mvp.interactor.impl.ResolutionInteractorImpl;
import com.dalvavan.mvp.presenter.impl.ResolutionPresenterImpl;
import com.dalvavan.mvp.view.ResolutionView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DialogUtils;
import com.dalvavan.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class QaLinkPopWindow extends PopupWindow {
    private View mMenuView;
    private Activity context;
    private static int MAX_COUNT = 100;
    private int currentCount = 0;
    /**
     * Shared by all popups: showLoadingDialog creates it lazily and dismissLoadingDialog sets it
     * back to null, so the next request builds a new dialog.
     */
    public static DialogUtils mLoadDialog;

    public QaLinkPopWindow(final Activity context, QaLinkResultListener callback) {
        super(context);
        this.context = context;
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = mInflater.inflate(R.layout.alert_qa_link, null);
        TextView tvCancel = (TextView) mMenuView.findViewById(R.id.tv_cancel);
        EditText mInput = (EditText) mMenuView.findViewById(R.id.ed_input);
        TextView tvCount = (TextView) mMenuView.findViewById(R.id.tv_count);
        TextView appeal = mMenuView.findViewById(R.id.tv_appeal);
        appeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Empty input only shows a toast; no request is sent and the popup stays open.
                if (TextUtils.isEmpty(mInput.getText().toString())) {
                    ToastUtils.showShortSafe(R.string.link_content_cannot_be_empty);
                    return;
                }
                showLoadingDialog(context);
                // A new presenter and anonymous view are built on every submit, so tapping twice
                // sends two independent requests.
                ResolutionPresenterImpl resolutionPresenter = new ResolutionPresenterImpl(new ResolutionInteractorImpl());
                resolutionPresenter.attachView(new ResolutionView() {
                    @Override
                    public void resolutionCompleted(LinkResolutionEntity data) {
                        // A null result leaves the popup open; only a non-null one closes it and
                        // passes its inner data to the callback, which may itself be null.
                        if (data != null) {
                            dismiss();
                            if (callback != null) {
                                callback.onResolution(data.getData());
                            }
                        }
                    }

                    @Override
                    public void showProgress(String reqTYpe) {

                    }

                    @Override
                    public void hideProgress(String reqTYpe) {
                        // The loading dialog is closed here rather than in resolutionCompleted, so
                        // it also closes on failure, as long as the presenter calls hideProgress.
                        dismissLoadingDialog(context);
                    }

                    @Override
                    public void showErrorMsg(String reqType, String errorMsg) {
                        ToastUtils.showShortSafe(errorMsg);
                    }
                });
                // The request body carries the raw input text under the key linkUrl, with no
                // trimming or format check first.
                Map<String, Object> map = new HashMap<>();
                map.put("linkUrl", mInput.getText().toString());
                resolutionPresenter.resolution(AppUtils.createRequestBody(map));
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                preDismiss();
            }
        });
        this.setContentView(mMenuView);
        // Content fills the whole screen, so the area above pop_layout belongs to the popup and
        // the touch listener below can treat taps there as outside taps.
        this.setWidth(LayoutParams.FILL_PARENT);
        this.setHeight(LayoutParams.FILL_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.headerTakerStyle);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Compares the lift point with the top edge of pop_layout in mMenuView
                // coordinates. With a top of 600 px, releasing at y = 300 closes the popup and
                // releasing at y = 700 does not. Returning true consumes every touch that reaches
                // mMenuView itself.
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
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Routes dismissals not started by this class through preDismiss too, so the host
                // window's dimming is removed however the popup closes.
                preDismiss();
            }
        });

    }

    private void preShow() {
        // Lowers the host activity window to 40% opacity and adds dim-behind; the popup is a
        // separate window and keeps its own look.
        Window window = context.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.4f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    private void preDismiss() {
        // Restores full opacity and clears dim-behind on the activity window before dismissing the
        // popup.
        Window window = context.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1f;
        window.setAttributes(lp);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dismiss();
    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dimming is applied before the popup window is added. Only this override calls preShow,
        // so other show methods leave the activity undimmed.
        this.preShow();
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation((PopupWindow) this, parent, gravity, x, y);
    }

    public static void showLoadingDialog(Context context) {
        if (mLoadDialog == null) {
            mLoadDialog = DialogUtils.create(context);
        }
        mLoadDialog.showLoadingDialog();
    }

    public static void dismissLoadingDialog(Context context) {
        if (mLoadDialog != null) {
            // Skips dismiss when the activity is already destroyed but still drops the reference.
            // The cast means the context passed in must be an Activity.
            if (!((Activity) context).isDestroyed()) {
                mLoadDialog.dismiss();
            }
            mLoadDialog = null;
        }
    }
}

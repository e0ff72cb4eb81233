/*
 * Shows a full-screen report popup for one post, identified by linkId and postsType. The user
 * picks one of four reason rows; the fourth also reveals a text box capped at MAX_COUNT
 * characters. Pressing the appeal view sends the chosen reason through a fresh presenter and
 * closes the popup once a non-null result arrives. updateType writes reportReasonType and report
 * reads it, so the request always carries the last row tapped. Releasing a touch above the content
 * area dismisses the popup, as does the cancel view.
 */
package com.dalvavan.customerView;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.listener.SoftKeyBoardListener;
import com.dalvavan.mvp.interactor.impl.ReportStarUserInteractorImpl;
import com.dalvavan.mvp.presenter.impl.ReportStarUserPresenterImpl;
import com.dalvavan.mvp.view.ReportStarUserView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DialogUtils;
import com.dalvavan.utils.TmToast;
import com.dalvavan.utils.ToastUtils;

import java.util.HashMap;

public class PostPopWindow extends PopupWindow {

    private View mMenuView;
    private Activity context;
    private String linkId;
    private int postsType;
    /**
     * Length of the input as last shown in the counter; it is set only while the text is within
     * MAX_COUNT.
     */
    private int currentCount = 0;
    private static int MAX_COUNT = 100;
    EditText mInput;
    RelativeLayout mEditContainer;
    /**
     * Reason code sent with the report: the four row handlers pass 1 to 4 in the order they are
     * set up, and only 4 adds the typed text.
     */
    int reportReasonType = 1;
    ImageView mIvAdv, mIvUnFriendly, mIvFakeInfo, mIvOther;
    /**
     * Created on first use and set to null when hidden, so each report after the first builds a
     * new dialog.
     */
    protected DialogUtils mLoadDialog;

    public PostPopWindow(Activity context, String linkId, int postsType) {
        super(context);
        this.context = context;
        this.linkId = linkId;
        this.postsType = postsType;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so the layout's own root params are not applied until
        // setContentView attaches it.
        mMenuView = inflater.inflate(R.layout.alert_post, null);
        final TextView cancelView = mMenuView.findViewById(R.id.tv_cancel);
        mInput = mMenuView.findViewById(R.id.ed_input);
        final TextView mCount = mMenuView.findViewById(R.id.tv_count);
        final TextView appealView = mMenuView.findViewById(R.id.tv_appeal);
        mEditContainer = mMenuView.findViewById(R.id.rl_edit_container);
        LinearLayout llAdv = mMenuView.findViewById(R.id.ll_adv);
        LinearLayout llUnfriendly = mMenuView.findViewById(R.id.ll_unfriendly);
        LinearLayout llFakeInfo = mMenuView.findViewById(R.id.ll_fake_info);
        LinearLayout llOther = mMenuView.findViewById(R.id.ll_other);
        mIvAdv = mMenuView.findViewById(R.id.iv_adv);
        mIvUnFriendly = mMenuView.findViewById(R.id.iv_unfriendly);
        mIvFakeInfo = mMenuView.findViewById(R.id.iv_fake_info);
        mIvOther = mMenuView.findViewById(R.id.iv_other);
        // Each row notifies VdsAgent of the click, then passes its fixed code to updateType.
        llAdv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                updateType(1);
            }
        });
        llUnfriendly.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                updateType(2);
            }
        });
        llFakeInfo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                updateType(3);
            }
        });
        llOther.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                updateType(4);
            }
        });
        // Row 1 starts selected, so a report sent without tapping a row still has a reason and the
        // text box starts hidden.
        updateType(1);
        mCount.setText(currentCount + "/" + MAX_COUNT);
        mInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Over-long input, for example a 120-character paste, is cut to the first 100
                // characters. That setText fires this callback again with length 100, and that
                // second pass updates the counter to 100/100; the cursor is then moved to the end.
                if (s.length() > MAX_COUNT) {
                    mInput.setText(s.subSequence(0, MAX_COUNT));
                    mInput.setSelection(mInput.getText().length());
                } else {
                    currentCount = s.length();
                    mCount.setText(currentCount + "/" + MAX_COUNT);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        appealView.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                report();
            }
        });
        cancelView.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                preDismiss();
            }
        });
        // Width and height both fill the screen, so the root view receives taps above the content,
        // which the touch listener below relies on.
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.headerTakerStyle);
        // The background is fully transparent, so only the inflated layout is drawn.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        // Dismiss when the user taps above the popup content
        mMenuView.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // The content's top edge and the touch y are both in mMenuView's coordinates. For
                // example, with a top of 800, a release at y 300 dismisses and a release at y 900
                // does not.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        preDismiss();
                    }
                }
                // Returning true consumes every touch that reaches the root view, whether or not
                // it dismisses.
                return true;
            }
        });
        // Runs on any dismissal, including one started by the system.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                preDismiss();
            }
        });
    }

    /**
     * Clears all four markers and hides the text box, then selects one row. Any code other than 1
     * to 3 falls to the default branch, which shows the text box and marks the fourth row. Codes 1
     * to 3 also hide the soft keyboard, but the default branch does not raise it.
     */
    private void updateType(int type) {
        mIvAdv.setSelected(false);
        mIvUnFriendly.setSelected(false);
        mIvFakeInfo.setSelected(false);
        mIvOther.setSelected(false);
        mEditContainer.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility((View) mEditContainer, View.GONE);
        switch (type) {
            case 1:
                mIvAdv.setSelected(true);
                SoftKeyBoardListener.hideKeyBoard(context, mInput);
                break;
            case 2:
                mIvUnFriendly.setSelected(true);
                SoftKeyBoardListener.hideKeyBoard(context, mInput);
                break;
            case 3:
                mIvFakeInfo.setSelected(true);
                SoftKeyBoardListener.hideKeyBoard(context, mInput);
                break;
            default:
                mEditContainer.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility((View) mEditContainer, View.VISIBLE);
                mIvOther.setSelected(true);
                break;
        }
        // The code is stored exactly as passed, and report sends it unchanged.
        reportReasonType = type;
    }

    private void preDismiss() {
        dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        preShow();
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation((PopupWindow) this, parent, gravity, x, y);
    }

    private void preShow() {
    }

    /**
     * Shows the loading dialog, then builds a new presenter with an anonymous view on every call.
     * hideProgress closes the dialog, and server errors are shown as a short toast.
     */
    private void report() {
        showLoadingDialog();
        ReportStarUserPresenterImpl presenter = new ReportStarUserPresenterImpl(new ReportStarUserInteractorImpl());
        presenter.attachView(new ReportStarUserView() {
            @Override
            public void reportStarUserCompleted(BaseErrorEntity data) {
                // With null data the popup stays open and no success toast appears.
                if (data != null) {
                    TmToast.showSuccess(context, context.getString(R.string.report_successful));
                    SoftKeyBoardListener.hideKeyBoard(context, mInput);
                    dismiss();
                }
            }

            @Override
            public void hideProgress(String reqType) {
                dismissLoadingDialog();
            }

            @Override
            public void showProgress(String reqType) {
            }

            @Override
            public void showErrorMsg(String reqType, String errMsg) {
                ToastUtils.showShortSafe(errMsg);
            }
        });
        HashMap<String, Object> params = new HashMap<>();
        params.put("linkId", linkId);
        params.put("postsType", postsType);
        params.put("reportReasonType", reportReasonType);
        // Text typed while the fourth row was selected is dropped if the user then switches to
        // another row before sending.
        if (reportReasonType == 4) {
            params.put("reportReasonDesc", mInput.getText().toString());
        }
        // The map is converted by AppUtils.createRequestBody before the presenter sends it.
        presenter.reportContent(AppUtils.createRequestBody(params));
    }

    protected void showLoadingDialog() {
        // The dialog is built lazily from the popup's activity.
        if (null == mLoadDialog) {
            mLoadDialog = DialogUtils.create(context);
        }
        mLoadDialog.showLoadingDialog();
    }

    protected void dismissLoadingDialog() {
        if (mLoadDialog != null) {
            // If the activity is already destroyed, dismiss is skipped, but the reference is still
            // cleared.
            if (!context.isDestroyed())
                mLoadDialog.dismiss();
            mLoadDialog = null;
        }
    }
}

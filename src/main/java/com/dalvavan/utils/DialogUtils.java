/*
 * Builds and shows the app's modal dialogs, each inflated from its own layout into an AlertDialog:
 * a loading spinner, ticket and invite-code prompts, group and recruitment QR cards, privacy
 * consent, two-button prompts and simple notices. Every show method follows the same sequence. It
 * inflates the view and wires its clicks, then creates the dialog. In landscape it defers focus so
 * immersive mode can be applied on show. It then calls show() and only afterwards sets the content
 * view, a transparent background and a width taken from the screen's shorter side. One instance
 * holds one current dialog in mDialog, and each show call overwrites that reference. Click
 * handlers read mDialog when they run, not when they were wired, so they dismiss whichever dialog
 * the instance holds at that moment. Only the loading and audio dialogs close a still-showing
 * predecessor first; the group-join flow keeps its spinner on a second instance so the card stays
 * open.
 */
package com.dalvavan.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.zxingqr.encoding.EncodingHandler;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.zxing.WriterException;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.model.CustomUserEntity;
import com.quavebex.cameralibrary.util.ScreenUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tm.trialnet.entity.AccountRoleEntity;
import com.tm.trialnet.entity.ProjectCombEntity;
import com.tm.trialnet.entity.base.UpperBaseEntity;
import com.tm.trialnet.utils.AccountRoleInfoUtils;
import com.dalvavan.R;
import com.dalvavan.customerView.CustomerLinkMovementMethod;
import com.dalvavan.customerView.avatar.AvatarView;
import com.dalvavan.customerView.invite.InviteCodeContainer;
import com.dalvavan.customerView.password.PasswordBoxContainer;
import com.dalvavan.customerView.zm.SelectView;
import com.dalvavan.customerView.zm.StageView;
import com.dalvavan.listener.AlertDialogListener;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.listener.OnZmConfirmListener;
import com.dalvavan.mvp.entity.HxGroupEntity;
import com.dalvavan.mvp.entity.PersonHomeEntity;
import com.dalvavan.mvp.interactor.impl.AddGroupMemberInteractorImpl;
import com.dalvavan.mvp.interactor.impl.HxGroupInteractorImpl;
import com.dalvavan.mvp.interactor.impl.PersonHomeInteractorImpl;
import com.dalvavan.mvp.presenter.impl.AddGroupMemberPresenterImpl;
import com.dalvavan.mvp.presenter.impl.HxGroupPresenterImpl;
import com.dalvavan.mvp.presenter.impl.PersonHomePresenterImpl;
import com.dalvavan.mvp.ui.activity.mine.PrivacyPolicyActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.view.AddGroupMemberView;
import com.dalvavan.mvp.view.HxGroupView;
import com.dalvavan.mvp.view.PersonHomeView;
import com.umeng.UMShare;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Instances come only from create(context). Several methods cast the context to Activity (the
 * loading guard, the supplier share and dismissLoadingDialog), so callers are expected to pass an
 * Activity rather than an application context.
 */
public class DialogUtils {
    public static final int TYPE_COMMOM_LOADING = 0;
    public static final int TYPE_ALERT = 1;
    public static final int TYPE_UPDATE = 2;
    public static final int TYPE_LOADING = 3;
    public static final int TYPE_DEL = 4;
    public static final int TYPE_CREATE = 5;
    public static final int TYPE_ADD = 6;
    public static final int TYPE_DOOR_SEARCH = 7;
    public static final int TYPE_DOOR_OPEN = 8;
    public static final int TYPE_KEY_LIST = 9;

    /**
     * The dialog this instance most recently built. Every show method assigns a new dialog here
     * without clearing the old one, and isShowing dereferences it unguarded, so isShowing must
     * only be called after at least one show method has run.
     */
    private Dialog mDialog;
    /**
     * Used to inflate layouts, resolve strings and colors, and start activities; it is held for
     * the life of this instance.
     */
    private Context mContext;
    private int mDialogType;

    /**
     * Target of setText(int), which updates it only when it is non-null.
     * showCommonAlertOpsWithTitle declares a local of the same name that hides this field, so that
     * dialog's hint is never reached through setText.
     */
    private TextView mHint;

    //动画图
    private AVLoadingIndicatorView mAvLoading;
    /**
     * Views that setPasswordTextErr writes into; each one is null-checked there before use.
     */
    private TextView mPwdTitle;
    private TextView mPwdHint;
    private EditText mEdit;
    private boolean isCheck = false;

    /**
     * Each call returns an independent instance with its own mDialog. showGroupQrAlert relies on
     * this so that a spinner and a card can be visible at the same time without one closing the
     * other.
     */
    public static DialogUtils create(Context context) {
        return new DialogUtils(context);
    }

    private DialogUtils(Context context) {
        mContext = context;
    }

    /**
     * Reports whether the current dialog is on screen. It throws if no show method has assigned
     * mDialog yet.
     */
    public boolean isShowing() {
        return mDialog.isShowing();
    }

    /**
     * Null-safe close. The reference is kept, so a later isShowing returns false instead of
     * failing.
     */
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * Resolves the string resource through mContext and shows it only if mHint has been bound;
     * otherwise the call is silently ignored.
     */
    public void setText(int strId) {
        if (mHint != null) {
            mHint.setText(mContext.getString(strId));
        }
    }

    /**
     * Dismisses and forgets the current dialog only while it is still showing. A dialog that is
     * already closed keeps its reference until the next show method overwrites it.
     */
    private void initDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Shows a non-cancelable spinner whose width is 40% of the screen width. For example, a
     * 1080-px-wide screen gives (int)(1080 * 0.4) = 432 px.
     */
    public void showLoadingDialog() {
        // Returns early for a null context or an activity that is finishing or destroyed, because
        // adding a dialog window to a dead activity fails. The cast requires mContext to be an
        // Activity.
        if (mContext == null || ((Activity) mContext).isFinishing() || ((Activity) mContext).isDestroyed()) {
            return;
        }
        // Closes this instance's previous dialog if it is still up, so repeated calls leave a
        // single spinner on screen instead of stacking several.
        initDialog();

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_common_loading, null);
        mAvLoading = view.findViewById(R.id.av_loading);

        // A plain AlertDialog serves as the host window; its built-in layout is replaced by the
        // inflated view after show().
        mDialog = new AlertDialog.Builder(mContext).create();

        // In landscape the window is made non-focusable before show, so it is added without taking
        // focus. The show listener then applies the immersive flags to the decor view and clears
        // the flag, so the dialog can take focus and key input again.
        if (DimenUtil.getScreenWidth() > DimenUtil.getScreenHeight()) {
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    //隐藏虚拟按键，并且全屏
                    fullScreenImmersive(mDialog.getWindow().getDecorView());
                    //在dialog show完毕后  再清除FLAG_NOT_FOCUSABLE
                    mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            });
        }

        // show() must come before setContentView. AlertDialog installs its own layout the first
        // time it is shown, which would replace any view set earlier.
        mDialog.show();
        // Back and outside touches cannot close the spinner, so the caller must call dismiss()
        // when the work ends.
        mDialog.setCancelable(false);
        mDialog.setContentView(view);
        Window win = mDialog.getWindow();
        // A transparent window background leaves only the inflated layout's own drawables visible
        // around the content.
        win.setBackgroundDrawableResource(android.R.color.transparent);
        // The attributes are read and written back after show() so that the width applies to the
        // window that is actually on screen.
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = (int) (DimenUtil.getScreenWidth() * 0.4);
        win.setAttributes(params);
        // Uses the loading pop-in animation style for entering and leaving.
        win.setWindowAnimations(R.style.loadingPopinStyle);
    }

    /**
     * Shows the ticket-granted result. The left area only closes the dialog, the right area closes
     * it and opens a web page, and part of the hint text works as a link to usage instructions.
     */
    public void showUseTicketsAlert(String type, int count) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.alert_dialog_use_tickets, null);
        TextView mTitle = view.findViewById(R.id.Tv_title);
        // The type string and the count fill the format placeholders of get_tickets_successful, in
        // that order.
        mTitle.setText(String.format(mContext.getString(R.string.get_tickets_successful), type, count));
        RelativeLayout mLayout = view.findViewById(R.id.Rl_layout1);
        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        RelativeLayout mConfirm = view.findViewById(R.id.rl_layout2);
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                Intent intentTrial = new Intent(mContext, WebViewActivity.class);
                // The page URL comes from NetWorkConfigUtil by numeric page code and is handed to
                // WebViewActivity under the "url" extra.
                intentTrial.putExtra("url", NetWorkConfigUtil.getH5UrlByCode(1013));
                mContext.startActivity(intentTrial);
            }
        });
        TextView mHint2 = view.findViewById(R.id.Tv_hint2);
        SpannableString spannableString = new SpannableString(mContext.getString(R.string.see_how_to_use_ticket));
        // Characters 2 through 9 of the hint (start 2 inclusive, end 10 exclusive) become a
        // tappable span. The resource text must be at least 10 characters long, or setSpan throws.
        spannableString.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("title", mContext.getString(R.string.ticket_use_method));
                // This link uses getH5Path, not getH5UrlByCode, and also passes a page title
                // extra.
                intent.putExtra("url", NetWorkConfigUtil.getH5Path(3008));
                mContext.startActivity(intent);
            }
        }, 2, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mHint2.setText(spannableString);
        // A link-aware movement method is needed for taps on the clickable span to reach its
        // onClick; plain TextViews ignore them.
        mHint2.setMovementMethod(CustomerLinkMovementMethod.getInstance());
        TextView mCancel = view.findViewById(R.id.Tv_cancel);
        // The confirm label is relabeled for this dialog; the layout serves several ticket
        // dialogs.
        mCancel.setText(R.string.see);

        // The left and right selector drawables give the two bottom buttons their own pressed
        // backgrounds and corner shapes.
        mLayout.setBackgroundResource(R.drawable.selector_dialog_left_bac);
        mConfirm.setBackgroundResource(R.drawable.selector_dialog_right_bac);

        // There is no initDialog call here. A still-showing earlier dialog from this instance
        // stays up while mDialog now refers to this one.
        mDialog = new AlertDialog.Builder(mContext).create();

        if (DimenUtil.getScreenWidth() > DimenUtil.getScreenHeight()) {
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    //隐藏虚拟按键，并且全屏
                    fullScreenImmersive(mDialog.getWindow().getDecorView());
                    //在dialog show完毕后  再清除FLAG_NOT_FOCUSABLE
                    mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            });
        }

        mDialog.show();
        // Cancelable, so back or an outside touch closes it without opening either page.
        mDialog.setCancelable(true);
        mDialog.setContentView(view);
        Window win = mDialog.getWindow();
        win.setBackgroundDrawableResource(android.R.color.transparent);
        //清除FLAG_ALT_FOCUSABLE_IM，允许弹出软键盘
        win.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // Width is 80% of the shorter screen side. Landscape 2400x1080 gives 1080 * 0.8 = 864 px,
        // and portrait 1080x2400 gives the same 864 px, so the dialog keeps its size when the
        // device rotates.
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = (int) (DimenUtil.getScreenWidth() > DimenUtil.getScreenHeight() ? DimenUtil.getScreenHeight() * 0.8 : DimenUtil.getScreenWidth() * 0.8); //设置dialog宽度为屏幕的0.8

        win.setAttributes(params);
    }

    /**
     * Prompts for an invite code. The code reaches the listener only when the input is non-empty.
     */
    public void showSendInviteAlert(final GetTicketUtils.OnPasswordInputListener listener) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.alert_dialog_send_invite, null);
        TextView mTitle = view.findViewById(R.id.Tv_title);
        mTitle.setText(R.string.hint_input_send_invite);
        RelativeLayout mLayout = view.findViewById(R.id.Rl_layout1);
        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        // Custom input container; getInput supplies the typed code as one string.
        final InviteCodeContainer mPassword = view.findViewById(R.id.password);

        RelativeLayout mConfirm = view.findViewById(R.id.rl_layout2);
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty result shows the incomplete-code toast and leaves the dialog open for
                // another try.
                String pwd = mPassword.getInput();
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showShortSafe(R.string.hint_input_completed_invite_code);
                } else {
                    if (listener != null) {
                        // The dialog is handed over instead of dismissed, so closing it is left to
                        // the listener. A null listener makes the confirm button do nothing once
                        // input is present.
                        listener.onPasswordInput(pwd, mDialog);
                    }
                }
            }
        });
        TextView mHint2 = view.findViewById(R.id.Tv_hint2);
        // The secondary hint line is hidden for this prompt; only the title explains the input.
        mHint2.setVisibility(View.GONE);
        TextView mCancel = view.findViewById(R.id.Tv_cancel);
        mCancel.setText(R.string.confirm_get_ticket);

        mLayout.setBackgroundResource(R.drawable.selector_dialog_left_bac);
        mConfirm.setBackgroundResource(R.drawable.selector_dialog_right_bac);

        mDialog = new AlertDialog.Builder(mContext).create();

        if (DimenUtil.getScreenWidth() > DimenUtil.getScreenHeight()) {
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    //隐藏虚拟按键，并且全屏
                    fullScreenImmersive(mDialog.getWindow().getDecorView());
                    //在dialog show完毕后  再清除FLAG_NOT_FOCUSABLE
                    mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            });
        }

        mDialog.show();
        // Cancelable: back or an outside touch closes the prompt without calling the listener.
        mDialog.setCancelable(true);
        mDialog.setContentView(view);
        Window win = mDialog.getWindow();
        win.setBackgroundDrawableResource(android.R.color.transparent);
        //清除FLAG_ALT_FOCUSABLE_IM，允许弹出软键盘
        win.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // Same 80% of the shorter side, for example 864 px on a 1080x2400 screen.
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = (int) (DimenUtil.getScreenWidth() > DimenUtil.getScreenHeight() ? DimenUtil.getScreenHeight() * 0.8 : DimenUtil.getScreenWidth() * 0.8); //设置dialog宽度为屏幕的0.8

        win.setAttributes(params);
    }

    /**
     * Same flow as the invite prompt, but with a password box for claiming a ticket. The caller's
     * title is shown in the secondary hint line, not the header.
     */
    public void showGetTicketsAlert(String title, final GetTicketUtils.OnPasswordInputListener listener) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.alert_dialog_get_tickets, null);
        TextView mTitle = view.findViewById(R.id.Tv_title);
        mTitle.setText(R.string.hint_input_get_ticket_password);
        RelativeLayout mLayout = view.findViewById(R.id.Rl_layout1);
        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        final PasswordBoxContainer mPassword = view.findViewById(R.id.password);

        RelativeLayout mConfirm = view.findViewById(R.id.rl_layout2);
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input keeps the dialog open and shows the incomplete-password toast.
                String pwd = mPassword.getInput();
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showShortSafe(R.string.hint_input_completed_ticket_password);
                } else {
                    if (listener != null) {
                        // The listener receives the password and the dialog, and decides when to
                        // dismiss it.
                        listener.onPasswordInput(pwd, mDialog);
                    }
                }
            }
        });
        TextView mHint2 = view.findViewById(R.id.Tv_hint2);
        mHint2.setText(title);
        TextView mCancel = view.findViewById(R.id.Tv_cancel);
        mCancel.setText(R.string.confirm_get_ticket);

        mLayout.setBackgroundResource(R.drawable.selector_dialog_left_bac);
        mConfirm.setBackgroundResource(R.drawable.selector_dialog_right_bac);

        mDialog = new AlertDialog.Builder(mContext).create();

        if (DimenUtil.getScreenWidth() > DimenUtil.getScreenHeight()) {
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    //隐藏虚拟按键，并且全屏
                    fullScreenImmersive(mDialog.getWindow().getDecorView());
                    //在dialog show完毕后  再清除FLAG_NOT_FOCUSABLE
                    mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            });
        }

        mDialog.show();
        // Cancelable; closing it this way never calls the listener.
        mDialog.setCancelable(true);
        mDialog.setContentView(view);
        Window win = mDialog.getWindow();
        win.setBackgroundDrawableResource(android.R.color.transparent);
        //清除FLAG_ALT_FOCUSABLE_IM，允许弹出软键盘
        win.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // Width is 80% of the shorter screen side, the same as the other prompts.
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = (int) (DimenUtil.getScreenWidth() > DimenUtil.getScreenHeight() ? DimenUtil.getScreenHeight() * 0.8 : DimenUtil.getScreenWidth() * 0.8); //设置dialog宽度为屏幕的0.8

        win.setAttributes(params);
    }

    /**
     * Shows a group card with avatar, name and a generated QR code, plus a button that saves the
     * card's middle section as an image.
     */
    public void showGroupAlert(HxGroupEntity.DataEntity data, RxPermissions rxPermissions) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.alert_group_qr, null);
        LinearLayout mMiddle = view.findViewById(R.id.ll_middle);
        ImageView mExit = view.findViewById(R.id.iv_exit);

        mExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        AvatarView mGroupHeader = view.findViewById(R.id.qr_group_header);
        TextView mGroupName = view.findViewById(R.id.tv_group_name);
        ImageView mQr = view.findViewById(R.id.iv_qr_code);

        // The current time in milliseconds is read once and embedded in the QR text below.
        try {
            Date date = new Date();
            long time = date.getTime();
            // 生成二维码
            String qrUrl = "groupId_" + data.getHxGroupId() + "_" + time;
            // The requested bitmap side is 180 dp converted to pixels, for example 540 px at
            // density 3.
            Bitmap bitmap = EncodingHandler.createQRCode(qrUrl, (int) DimenUtil.dp2px(180));
            mQr.setImageBitmap(bitmap);
        } catch (WriterException e) {

        }

        // The avatar receives the group name and cover URL with a size argument of 48.
        mGroupHeader.setData(data.getGroupName(), data.getCoverUrl(), 48);
        mGroupName.setText(data.getGroupName());

        LinearLayout mDownload = view.findViewById(R.id.ll_download);
        mDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storage write permission is checked or requested first. Only allow() saves the
                // middle layout as an image; cancel() does nothing and the dialog stays open.
                PermissionUtils.checkRequestPermission(v.getContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        rxPermissions,
                        new PermissionUtils.OnPermissionResultListener() {
                            @Override
                            public void allow() {
                                AppUtils.viewSaveToImage(mMiddle);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
            }
        });
        mDialog = new AlertDialog.Builder(mContext).create();

        if (DimenUtil.getScreenWidth() > DimenUtil.getScreenHeight()) {
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    //隐藏虚拟按键，并且全屏
                    fullScreenImmersive(mDialog.getWindow().getDecorView());
                    //在dialog show完毕后  再清除FLAG_NOT_FOCUSABLE
                    mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            });
        }

        mDialog.show();
        // Cancelable, so the card closes on back or an outside touch as well as through the exit
        // icon.
        mDialog.setCancelable(true);
        mDialog.setContentView(view);
        Window win = mDialog.getWindow();
        win.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = (int) (DimenUtil.getScreenWidth() > DimenUtil.getScreenHeight() ? DimenUtil.getScreenHeight() * 0.8 : DimenUtil.getScreenWidth() * 0.8); //设置dialog宽度为屏幕的0.8

        win.setAttributes(params);
    }

    /**
     * Shows a scrollable rules notice with one acknowledge button that reports index 0 to the
     * listener.
     */
    public void showNormsAlert(final OnItemClickListener listener) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.alert_dialog, null);
        ScrollView mContainer = view.findViewById(R.id.ll_content_area);
        // The scroll area height is the smaller of half the full screen height and 400 dp. For a
        // 2400-px screen at density 3 this is min(1200, 1200) = 1200; on a 2000-px screen it is
        // min(1000, 1200) = 1000.
        int max = Math.min(DimenUtil.getScreenHeightFull() / 2, (int) DimenUtil.dp2px(400));
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mContainer.getLayoutParams();
        lp.height = max;
        mContainer.setLayoutParams(lp);
        RelativeLayout mLayout = view.findViewById(R.id.Rl_layout1);
        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback, so the listener sees it already
                // closed.
                mDialog.dismiss();
                if (listener != null) {
                    listener.onItemClick(0);
                }
            }
        });
        RelativeLayout mConfirm = view.findViewById(R.id.rl_layout2);
        TextView mHint2 = view.findViewById(R.id.Tv_hint2);
        mHint2.setVisibility(View.GONE);
        TextView mUpdate = view.findViewById(R.id.Tv_update);
        mUpdate.setText(mContext.getString(R.string.zm_known));
        // The right button and its divider are hidden, so the single left button spans the bottom
        // row; the both-corners selector below rounds both of its corners.
        mConfirm.setVisibility(View.GONE);
        View mLine = view.findViewById(R.id.Iv_line2);
        mLine.setVisibility(View.GONE);

        mLayout.setBackgroundResource(R.drawable.selector_dialog_both_bac);

        mDialog = new AlertDialog.Builder(mContext).create();

        if (DimenUtil.getScreenWidth() > DimenUtil.getScreenHeight()) {
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    //隐藏虚拟按键，并且全屏
                    fullScreenImmersive(mDialog.getWindow().getDecorView());
                    //在dialog show完毕后  再清除FLAG_NOT_FOCUSABLE
                    mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            });
        }

        mDialog.show();
        // Non-cancelable, so the acknowledge button is the only way out and the listener is always
        // notified.
        mDialog.setCancelable(false);
        mDialog.setContentView(view);
        Window win = mDialog.getWindow();
        win.setBackgroundDrawableResource(android.R.color.transparent);

        // Wider than most dialogs here: 90% of the shorter side, for example 1080 * 0.9 = 972 px.
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = (int) (DimenUtil.getScreenWidth() > DimenUtil.getScreenHeight() ? DimenUtil.getScreenHeight() * 0.9 : DimenUtil.getScreenWidth() * 0.9); //设置dialog宽度为屏幕的0.9

        win.setAttributes(params);
    }

    /**
     * Shows a non-cancelable speech-recognition indicator. Like the spinner, it first closes this
     * instance's dialog if that dialog is still showing.
     */
    public void showAudioRecognizerDialog() {
        initDialog();

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_audio_recognize, null);
        mDialog = new AlertDialog.Builder(mContext).create();

        if (DimenUtil.getScreenWidth() > DimenUtil.getScreenHeight()) {
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    //隐藏虚拟按键，并且全屏
                    fullScreenImmersive(mDialog.getWindow().getDecorView());
                    //在dialog show完毕后  再清除FLAG_NOT_FOCUSABLE
                    mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            });
        }

        mDialog.show();
        mDialog.setCancelable(false);
        // The content is set after show() for the same reason as in the other dialogs: show()
        // installs AlertDialog's own layout.
        mDialog.setContentView(view);
        Window win = mDialog.getWindow();
        win.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        // A dim amount of 0 leaves the screen behind undarkened, so the indicator floats over live
        // content.
        params.dimAmount = 0f;
        // 40% of the screen width, for example 432 px on a 1080-px screen; the caller must call
        // dismiss() to remove it.
        params.width = (int) (DimenUtil.getScreenWidth() * 0.4);
        win.setAttributes(params);
        win.setWindowAnimations(R.style.loadingPopinStyleTrans);
    }

    /**
     * Shows the privacy consent text with a bold key phrase and two links, one to the privacy
     * policy and one to the user agreement. The left button reports index 0 and the right button
     * index 1.
     */
    public void showPrivacyAlert(final OnItemClickListener leftClick, final OnItemClickListener rightClick) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.alert_dialog_privacy, null);
        ScrollView mScrollView = view.findViewById(R.id.sc_privacy);
        // The scroll area height is the smaller of half the full screen height and 300 dp. At 2400
        // px and density 3 this is min(1200, 900) = 900.
        int max = Math.min(DimenUtil.getScreenHeightFull() / 2, (int) DimenUtil.dp2px(300));
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mScrollView.getLayoutParams();
        lp.height = max;
        mScrollView.setLayoutParams(lp);
        TextView mLeft = view.findViewById(R.id.tv_left);
        TextView mContent = view.findViewById(R.id.tv_content);
        TextView mContent4 = view.findViewById(R.id.tv_content_4);
        String content = mContext.getString(R.string.privacy_content);
        SpannableString spannableString = new SpannableString(content);
        // The emphasized phrase is located with indexOf. The main text must contain
        // privacy_index2, because a -1 start would make setSpan throw.
        int i = content.indexOf(mContext.getString(R.string.privacy_index2));
        // Both spans cover the same range, from the phrase start to start plus the phrase length,
        // so that phrase is both black and bold.
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black)), i, i + mContext.getString(R.string.privacy_index2).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), i, i + mContext.getString(R.string.privacy_index2).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mContent.setMovementMethod(LinkMovementMethod.getInstance());
        mContent.setHintTextColor(mContext.getResources().getColor(android.R.color.transparent));
        mContent.setText(spannableString);
        String content4 = mContext.getString(R.string.privacy_content4);
        // The policy link range is found the same way; content4 must contain privacy_index or
        // setSpan fails.
        int index = content4.indexOf(mContext.getString(R.string.privacy_index));
        SpannableString spannableString4 = new SpannableString(content4);
        spannableString4.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, PrivacyPolicyActivity.class);
                mContext.startActivity(intent);
            }
        }, index, index + mContext.getString(R.string.privacy_index).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The user-agreement link opens the same activity with isUser=true. Its range is the first
        // occurrence of privacy_user in content4, which must contain that text.
        spannableString4.setSpan(new TextClick(mContext, R.color.colorPrimaryDark, false) {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, PrivacyPolicyActivity.class);
                intent.putExtra("isUser", true);
                mContext.startActivity(intent);
            }
        }, content4.indexOf(mContext.getString(R.string.privacy_user)), content4.indexOf(mContext.getString(R.string.privacy_user)) + mContext.getString(R.string.privacy_user).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without a link movement method the two clickable spans would not respond to taps.
        mContent4.setMovementMethod(LinkMovementMethod.getInstance());
        mContent4.setText(spannableString4);
        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button dismisses first and then notifies its own listener; a null listener
                // only closes the dialog.
                mDialog.dismiss();
                if (leftClick != null) {
                    leftClick.onItemClick(0);
                }
            }
        });
        TextView mRight = view.findViewById(R.id.tv_right);
        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (rightClick != null) {
                    rightClick.onItemClick(1);
                }
            }
        });
        mDialog = new AlertDialog.Builder(mContext).create();

        if (DimenUtil.getScreenWidth() > DimenUtil.getScreenHeight()) {
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    //隐藏虚拟按键，并且全屏
                    fullScreenImmersive(mDialog.getWindow().getDecorView());
                    //在dialog show完毕后  再清除FLAG_NOT_FOCUSABLE
                    mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            });
        }

        mDialog.show();
        // Non-cancelable, so the user has to choose one of the two buttons; back and outside
        // touches are ignored.
        mDialog.setCancelable(false);
        mDialog.setContentView(view);
        Window win = mDialog.getWindow();
        win.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = (int) (DimenUtil.getScreenWidth() > DimenUtil.getScreenHeight() ? DimenUtil.getScreenHeight() * 0.8 : DimenUtil.getScreenWidth() * 0.8); //设置dialog宽度为屏幕的0.8

        win.setAttributes(params);
    }

    /**
     * A general two-button prompt with a title and a scrollable message. The left button reports
     * index 0 and the right button index 1, and the caller decides whether back may close it.
     */
    public void showCommonAlertOpsWithTitle(String title, String hint, String left, String right, final OnItemClickListener leftClick, final OnItemClickListener rightClick, boolean cancelable) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.alert_dialog_ops, null);
        TextView mLeft = view.findViewById(R.id.tv_left);
        // This local hides the field of the same name, so setText(int) cannot change this dialog's
        // message.
        TextView mHint = view.findViewById(R.id.Tv_hint1);
        TextView mTitle = view.findViewById(R.id.tv_title);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(title);
        mHint.setText(hint);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mHint.getLayoutParams();
        // The margins are set in code: 15 dp above the message and 5 dp below it, because the
        // title is shown here.
        lp.topMargin = (int) DimenUtil.dp2px(15);
        lp.bottomMargin = (int) DimenUtil.dp2px(5);
        mHint.setLayoutParams(lp);
        // Lets a long message scroll inside its own bounds instead of stretching the dialog.
        mHint.setMovementMethod(ScrollingMovementMethod.getInstance());// 设置可滚动
        mLeft.setText(left);
        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (leftClick != null) {
                    leftClick.onItemClick(0);
                }
            }
        });
        TextView mRight = view.findViewById(R.id.tv_right);
        mRight.setText(right);
        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (rightClick != null) {
                    rightClick.onItemClick(1);
                }
            }
        });

        // An empty left label hides that button and gives the right button 60 dp side margins,
        // leaving one centered action.
        if (TextUtils.isEmpty(left)) {
            mLeft.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRight.getLayoutParams();
            params.setMargins((int) DimenUtil.dp2px(60), 0, (int) DimenUtil.dp2px(60), 0);
            mRight.setLayoutParams(params);
        }

        mDialog = new AlertDialog.Builder(mContext).create();

        if (DimenUtil.getScreenWidth() > DimenUtil.getScreenHeight()) {
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    //隐藏虚拟按键，并且全屏
                    fullScreenImmersive(mDialog.getWindow().getDecorView());
                    //在dialog show完毕后  再清除FLAG_NOT_FOCUSABLE
                    mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            });
        }

        mDialog.show();
        // When cancelable is true, back or an outside touch closes the prompt without calling
        // either listener.
        mDialog.setCancelable(cancelable);
        mDialog.setContentView(view);
        Window win = mDialog.getWindow();
        win.setBackgroundDrawableResource(android.R.color.transparent);

        // 70% of the shorter side, for example 1080 * 0.7 = 756 px.
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = (int) (DimenUtil.getScreenWidth() > DimenUtil.getScreenHeight() ? DimenUtil.getScreenHeight() * 0.7 : DimenUtil.getScreenWidth() * 0.7); //设置dialog宽度为屏幕的0.7

        win.setAttributes(params);
    }

    public void show(AlertDialogListener listener, String hint1, String hint2) {

    }

    /**
     * Shows a password error by replacing the title and hint and clearing the input. Any of the
     * three views that is not bound is skipped.
     */
    public void setPasswordTextErr(String title, String hint) {
        if (mPwdTitle != null) {
            mPwdTitle.setText(title);
        }
        if (mPwdHint != null) {
            mPwdHint.setText(hint);
        }
        if (mEdit != null) {
            mEdit.setText("");
        }
    }

    /**
     * 以弹窗显示图片，宽为屏幕的0.8，高按原图比例
     */
    public void showSubjectWeChatOwnerAlert(String qrCode, int realWidth, int realHeight) {
        // Inflates a layout with a remote image and a close icon; the image height is computed
        // below from its real size.
        View view = LayoutInflater.from(mContext).inflate(R.layout.alert_dialog_subject_wechat, null);
        ImageView mClear = view.findViewById(R.id.iv_clear);
        SimpleDraweeView mImg = view.findViewById(R.id.iv_img);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mImg.getLayoutParams();
        // The height keeps the source aspect ratio using integer math. On a 1080-px-wide screen
        // the width is 864, and a 600x900 image gives 864 * 900 / 600 = 1296 px. realWidth must be
        // non-zero.
        int width = (int) (ScreenUtils.getScreenWidth(mContext) * 0.8);
        lp.height = (width * realHeight / realWidth);
        mImg.setLayoutParams(lp);
        // The image loads asynchronously from the qrCode URI string into the drawee view.
        mImg.setImageURI(qrCode);
        mClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes through the instance's dismiss(), which is null-safe.
                dismiss();
            }
        });
        mDialog = new AlertDialog.Builder(mContext).create();

        if (DimenUtil.getScreenWidth() > DimenUtil.getScreenHeight()) {
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    //隐藏虚拟按键，并且全屏
                    fullScreenImmersive(mDialog.getWindow().getDecorView());
                    //在dialog show完毕后  再清除FLAG_NOT_FOCUSABLE
                    mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            });
        }

        mDialog.show();
        // Cancelable, so back or an outside touch also closes the image.
        mDialog.setCancelable(true);
        mDialog.setContentView(view);
        Window win = mDialog.getWindow();
        //清除FLAG_ALT_FOCUSABLE_IM，允许弹出软键盘
        win.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        win.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = (int) (DimenUtil.getScreenWidth() > DimenUtil.getScreenHeight() ? DimenUtil.getScreenHeight() * 0.8 : DimenUtil.getScreenWidth() * 0.8); //设置dialog宽度为屏幕的0.8

        win.setAttributes(params);
    }

    /**
     * Shows notice text with an apply action and a close icon.
     */
    public void showSignNoticeAlert(String content, final OnItemClickListener listener) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.alert_dialog_sign_notice, null);
        TextView mApply = view.findViewById(R.id.tv_apply);
        TextView mContent = view.findViewById(R.id.tv_content);
        ImageView mClear = view.findViewById(R.id.iv_clear);
        mContent.setText(content);
        mApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener, if any, is told index 0 before the dialog closes, so it runs while
                // the dialog is still on screen.
                if (listener != null) {
                    listener.onItemClick(0);
                }
                dismiss();
            }
        });
        mClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mDialog = new AlertDialog.Builder(mContext).create();

        if (DimenUtil.getScreenWidth() > DimenUtil.getScreenHeight()) {
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    //隐藏虚拟按键，并且全屏
                    fullScreenImmersive(mDialog.getWindow().getDecorView());
                    //在dialog show完毕后  再清除FLAG_NOT_FOCUSABLE
                    mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            });
        }

        mDialog.show();
        // Cancelable; closing through back or the icon never calls the listener.
        mDialog.setCancelable(true);
        mDialog.setContentView(view);
        Window win = mDialog.getWindow();
        //清除FLAG_ALT_FOCUSABLE_IM，允许弹出软键盘
        win.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        win.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = (int) (DimenUtil.getScreenWidth() > DimenUtil.getScreenHeight() ? DimenUtil.getScreenHeight() * 0.8 : DimenUtil.getScreenWidth() * 0.8); //设置dialog宽度为屏幕的0.8

        win.setAttributes(params);
    }

    /**
     * Shows the invitation to apply as a recruitment pioneer. Its text depends on the current
     * account's audit status.
     */
    public void showApplyPioneerAlert() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.alert_dialog_apply_pioneer, null);
        TextView mApply = view.findViewById(R.id.tv_apply);
        TextView mCancel = view.findViewById(R.id.tv_cancel);
        TextView mHint = view.findViewById(R.id.tv_hint);
        // Status 0 switches to a pending-review notice. The hint text is replaced, the apply
        // button is hidden, and the cancel button becomes an acknowledge button. Any other status
        // keeps the layout's default text.
        int status = AccountRoleInfoUtils.getPioneerAuditStatus(mContext, AppUtils.getAccountId());
        if (status == 0) {
            String hint = "您的招募先锋申请已提交\n请耐心等待审核结果";
            mHint.setText(hint);
            mApply.setVisibility(View.GONE);
            mCancel.setText("我知道了");
        }

        mApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                // The apply page URL comes from a numeric page code, and a fixed inviteAccountId
                // query parameter is appended through AppUtils.appendParams.
                String url = NetWorkConfigUtil.getH5UrlByCode(3022);
                HashMap<String, Object> extra = new HashMap<>();
                extra.put("inviteAccountId", "8a81c08b688f85a80168ea0734063d42");
                url = AppUtils.appendParams(url, extra);
                intent.putExtra("url", url);
                mContext.startActivity(intent);
                // The web page is started first, and then the dialog closes.
                dismiss();
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mDialog = new AlertDialog.Builder(mContext).create();

        if (DimenUtil.getScreenWidth() > DimenUtil.getScreenHeight()) {
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    //隐藏虚拟按键，并且全屏
                    fullScreenImmersive(mDialog.getWindow().getDecorView());
                    //在dialog show完毕后  再清除FLAG_NOT_FOCUSABLE
                    mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            });
        }

        mDialog.show();
        // Cancelable; back or an outside touch closes it without starting the page.
        mDialog.setCancelable(true);
        mDialog.setContentView(view);
        Window win = mDialog.getWindow();
        //清除FLAG_ALT_FOCUSABLE_IM，允许弹出软键盘
        win.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        win.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = (int) (DimenUtil.getScreenWidth() > DimenUtil.getScreenHeight() ? DimenUtil.getScreenHeight() * 0.8 : DimenUtil.getScreenWidth() * 0.8); //设置dialog宽度为屏幕的0.8

        win.setAttributes(params);
    }

    /**
     * Shows a video-review notice whose only button closes the dialog.
     */
    public void showVideoCheckAlert() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.alert_dialog_video_check, null);
        TextView mButton = view.findViewById(R.id.tv_button);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mDialog = new AlertDialog.Builder(mContext).create();

        if (DimenUtil.getScreenWidth() > DimenUtil.getScreenHeight()) {
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    //隐藏虚拟按键，并且全屏
                    fullScreenImmersive(mDialog.getWindow().getDecorView());
                    //在dialog show完毕后  再清除FLAG_NOT_FOCUSABLE
                    mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            });
        }

        mDialog.show();
        // Cancelable, like the other one-button notices.
        mDialog.setCancelable(true);
        mDialog.setContentView(view);
        Window win = mDialog.getWindow();
        //清除FLAG_ALT_FOCUSABLE_IM，允许弹出软键盘
        win.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        win.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = (int) (DimenUtil.getScreenWidth() > DimenUtil.getScreenHeight() ? DimenUtil.getScreenHeight() * 0.8 : DimenUtil.getScreenWidth() * 0.8); //设置dialog宽度为屏幕的0.8

        win.setAttributes(params);
    }

    /**
     * Shows a pioneer recruitment card with a QR code, a save-as-image button and a help-enroll
     * button. A null data object gives a generic invitation; otherwise the project's name, color,
     * stages and tags appear on the card.
     */
    public void showPioneerAlert(ProjectCombEntity.DataEntity data, RxPermissions rxPermissions, String virtualAccountId) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.alert_dialog_pioneer_enroll, null);
        LinearLayout mContainer = view.findViewById(R.id.ll_container);
        TextView mProjectName = view.findViewById(R.id.tv_project_name);
        ImageView mClear = view.findViewById(R.id.iv_clear);
        LinearLayout mStageContainer = view.findViewById(R.id.ll_stage_container);
        LinearLayout mTagContainer = view.findViewById(R.id.ll_select_tag_container);
        TextView mEnroll = view.findViewById(R.id.help_enroll);
        TextView mDisease = view.findViewById(R.id.tv_disease);
        TextView mTitle = view.findViewById(R.id.tv_title);
        ImageView mQr = view.findViewById(R.id.iv_qr_code);
        TextView mDownload = view.findViewById(R.id.save_img);
        mDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After write permission is granted, the whole card container is saved as an
                // image; denial does nothing.
                PermissionUtils.checkRequestPermission(mContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        rxPermissions,
                        new PermissionUtils.OnPermissionResultListener() {
                            @Override
                            public void allow() {
                                AppUtils.viewSaveToImage(mContainer);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
            }
        });
        // The enroll button opens a web enrollment page and then closes the dialog.
        mEnroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                String url = NetWorkConfigUtil.getH5UrlByCode(3013);
                HashMap<String, Object> extra = new HashMap<>();
                if (data != null) {
                    // projectId is added only when data is present, and virtualId only when it is
                    // non-empty. pioneerId, sourceForm "pioneer" and sourceId 16 are always added.
                    extra.put("projectId", data.getProjectBaseInfo().getId());
                }
                if (!TextUtils.isEmpty(virtualAccountId)) {
                    extra.put("virtualId", virtualAccountId);
                }
                extra.put("pioneerId", AppUtils.getPioneerId());
                extra.put("sourceForm", "pioneer");
                extra.put("sourceId", 16);
                url = AppUtils.appendParams(url, extra);
                intent.putExtra("url", url);
                mContext.startActivity(intent);
                mDialog.dismiss();
            }
        });
        mClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        // Without project data, every project-specific section is hidden and only the inviter
        // title and a generic QR code remain.
        if (data == null) {
            mProjectName.setVisibility(View.GONE);
            mStageContainer.setVisibility(View.GONE);
            mTagContainer.setVisibility(View.GONE);
            mDisease.setVisibility(View.GONE);
            String title = AppUtils.getPioneerName() + "邀请您报名临床试验";
            mTitle.setText(title);

            try {
                // The QR URL is the "tms" base URL + "/ad-zm?action=apply&pioneerId=<id>".
                // "&virtualId=<v>" is appended when a virtual account id is given.
                String url = NetWorkConfigUtil.getBaseUrlByHostName("tms") + "/ad-zm?" +
                        "action=apply&pioneerId=" + AppUtils.getPioneerId();
                if (!TextUtils.isEmpty(virtualAccountId)) {
                    url = url + "&virtualId=" + virtualAccountId;
                }
                // The QR side is 220 dp converted to pixels. On encoding failure the image stays
                // empty.
                Bitmap bitmap = EncodingHandler.createQRCode(url, (int) DimenUtil.dp2px(220));
                mQr.setImageBitmap(bitmap);
            } catch (WriterException e) {

            }
        } else {
            // Color codes 1 to 4 select matching gradients and name colors. Any other value,
            // including 0 or 5, falls back to gradient 5.
            switch (data.getProjectBaseInfo().getColor()) {
                case 1:
                    mContainer.setBackgroundResource(R.drawable.shape_zm_bac_gradient_1);
                    mProjectName.setTextColor(Color.parseColor("#DB5919"));
                    break;
                case 2:
                    mContainer.setBackgroundResource(R.drawable.shape_zm_bac_gradient_2);
                    mProjectName.setTextColor(Color.parseColor("#696001"));
                    break;
                case 3:
                    mContainer.setBackgroundResource(R.drawable.shape_zm_bac_gradient_3);
                    mProjectName.setTextColor(Color.parseColor("#1E7423"));
                    break;
                case 4:
                    mContainer.setBackgroundResource(R.drawable.shape_zm_bac_gradient_4);
                    mProjectName.setTextColor(Color.parseColor("#126EAF"));
                    break;
                default:
                    mContainer.setBackgroundResource(R.drawable.shape_zm_bac_gradient_5);
                    mProjectName.setTextColor(Color.parseColor("#262626"));
                    break;
            }
            mProjectName.setText(data.getProjectBaseInfo().getProjectName(mContext));

            // Stage labels come from a comma-separated string. For example, "I,II" yields two
            // StageViews, and an empty string hides the row.
            mStageContainer.removeAllViews();
            String tag = data.getProjectBaseInfo().getTestTageName();
            if (!TextUtils.isEmpty(tag)) {
                mStageContainer.removeAllViews();
                String[] stageData = tag.split(",");
                if (stageData != null && stageData.length > 0) {
                    for (String stageDatum : stageData) {
                        StageView view1 = new StageView(mContext);
                        view1.setContent(stageDatum);
                        mStageContainer.addView(view1);
                    }
                }
                mStageContainer.setVisibility(View.VISIBLE);
            } else {
                mStageContainer.setVisibility(View.GONE);
            }
            String title = AppUtils.getPioneerName() + "邀请您报名临床试验";
            mTitle.setText(title);
            // The disease line starts hidden and is shown only when the list has entries.
            mDisease.setVisibility(View.GONE);
            if (data.getDiseaseTagNameList() != null && data.getDiseaseTagNameList().size() > 0) {
                String tagStr = "";
                // Tags are joined with "、": ["A","B","C"] becomes "A、B、C". Because the separator
                // depends on the text built so far, a leading empty tag followed by "B" gives just
                // "B".
                for (String diseaseTag : data.getDiseaseTagNameList()) {
                    if (!TextUtils.isEmpty(tagStr)) {
                        tagStr = tagStr + "、";
                    }
                    tagStr = tagStr + diseaseTag;
                }
                mDisease.setText(tagStr);
                mDisease.setVisibility(View.VISIBLE);
            }
            // One SelectView is added per selection tag; an empty or null list hides the
            // container.
            mTagContainer.removeAllViews();
            if (data.getSelectTagNameList() != null && data.getSelectTagNameList().size() > 0) {
                mTagContainer.setVisibility(View.VISIBLE);
                mTagContainer.removeAllViews();
                mTagContainer.setVisibility(View.VISIBLE);
                for (int i = 0; i < data.getSelectTagNameList().size(); i++) {
                    SelectView view1 = new SelectView(mContext);
                    view1.setContent(data.getSelectTagNameList().get(i));
                    mTagContainer.addView(view1);
                }
            } else {
                mTagContainer.setVisibility(View.GONE);
            }

            try {
                // The same QR URL as the generic case, plus "&projectId=<id>" from the project's
                // base info.
                String url = NetWorkConfigUtil.getBaseUrlByHostName("tms") + "/ad-zm?" +
                        "action=apply&pioneerId=" + AppUtils.getPioneerId()
                        + "&projectId=" + data.getProjectBaseInfo().getId();
                if (!TextUtils.isEmpty(virtualAccountId)) {
                    url = url + "&virtualId=" + virtualAccountId;
                }
                Log.i("qrUrl", "url:" + url);
                Bitmap bitmap = EncodingHandler.createQRCode(url, (int) DimenUtil.dp2px(220));
                mQr.setImageBitmap(bitmap);
            } catch (WriterException e) {

            }
        }
        mDialog = new AlertDialog.Builder(mContext).create();

        if (DimenUtil.getScreenWidth() > DimenUtil.getScreenHeight()) {
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    //隐藏虚拟按键，并且全屏
                    fullScreenImmersive(mDialog.getWindow().getDecorView());
                    //在dialog show完毕后  再清除FLAG_NOT_FOCUSABLE
                    mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            });
        }

        mDialog.show();
        // Cancelable; the QR card also closes through its clear icon or after enrolling.
        mDialog.setCancelable(true);
        mDialog.setContentView(view);
        Window win = mDialog.getWindow();
        //清除FLAG_ALT_FOCUSABLE_IM，允许弹出软键盘
        win.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        win.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = (int) (DimenUtil.getScreenWidth() > DimenUtil.getScreenHeight() ? DimenUtil.getScreenHeight() * 0.8 : DimenUtil.getScreenWidth() * 0.8); //设置dialog宽度为屏幕的0.8

        win.setAttributes(params);
    }

    /**
     * Shows a supplier version of the recruitment card. Its QR code points to a supplier
     * enrollment page, and the second button shares the card image. data must not be null, because
     * it is dereferenced without a check.
     */
    public void showSupplierAlert(ProjectCombEntity.DataEntity data, RxPermissions rxPermissions) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.alert_dialog_pioneer_enroll, null);
        LinearLayout mContainer = view.findViewById(R.id.ll_container);
        TextView mProjectName = view.findViewById(R.id.tv_project_name);
        ImageView mClear = view.findViewById(R.id.iv_clear);
        LinearLayout mStageContainer = view.findViewById(R.id.ll_stage_container);
        LinearLayout mTagContainer = view.findViewById(R.id.ll_select_tag_container);
        TextView mEnroll = view.findViewById(R.id.help_enroll);
        TextView mDisease = view.findViewById(R.id.tv_disease);
        TextView mTitle = view.findViewById(R.id.tv_title);
        ImageView mQr = view.findViewById(R.id.iv_qr_code);
        TextView mDownload = view.findViewById(R.id.save_img);
        // The layout is shared with the pioneer card, so both button labels are replaced here for
        // the supplier version.
        mDownload.setText("保存图片");
        mDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtils.checkRequestPermission(mContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        rxPermissions,
                        new PermissionUtils.OnPermissionResultListener() {
                            @Override
                            public void allow() {
                                AppUtils.viewSaveToImage(mContainer);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
            }
        });
        mEnroll.setText("分享至微信好友");
        String qrUrl = "";
        String supplierId = "";
        String linkAccountId = "";
        String linkName = "";
        // Supplier id, member id and display name come from the current account's stored roles. If
        // no supplier record exists, all three stay empty strings.
        AccountRoleEntity.DataEntity.SupplierMemberDTO supplierDto = AccountRoleInfoUtils.getSupplierDto(mContext, AppUtils.getAccountId());
        if (supplierDto != null) {
            supplierId = supplierDto.getSupplierId();
            linkAccountId = supplierDto.getId();
            linkName = supplierDto.getMemberName();
        }
        // Example: serial S1, supplier 7, member 9 gives
        // ".../supplier-enroll?projectSerialNo=S1&supplier_id=7&member_id=9". Without a supplier
        // record the URL ends in "supplier_id=&member_id=".
        qrUrl = NetWorkConfigUtil.getBaseUrlByHostName("tms") + "/supplier-enroll?" + "projectSerialNo="
                + data.getProjectBaseInfo().getSerialNo() + "&supplier_id="
                + supplierId + "&member_id=" + linkAccountId;
        mEnroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card container is rendered to a bitmap at tap time and shared through
                // UMShare. mContext must be an Activity for this cast.
                Bitmap bitmap = AppUtils.loadBitmapFromView(mContainer);
                UMShare.shareImage((Activity) mContext, bitmap);
                mDialog.dismiss();
            }
        });
        mClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        // The same color mapping as the pioneer card: codes 1 to 4 are explicit and anything else
        // uses gradient 5.
        switch (data.getProjectBaseInfo().getColor()) {
            case 1:
                mContainer.setBackgroundResource(R.drawable.shape_zm_bac_gradient_1);
                mProjectName.setTextColor(Color.parseColor("#DB5919"));
                break;
            case 2:
                mContainer.setBackgroundResource(R.drawable.shape_zm_bac_gradient_2);
                mProjectName.setTextColor(Color.parseColor("#696001"));
                break;
            case 3:
                mContainer.setBackgroundResource(R.drawable.shape_zm_bac_gradient_3);
                mProjectName.setTextColor(Color.parseColor("#1E7423"));
                break;
            case 4:
                mContainer.setBackgroundResource(R.drawable.shape_zm_bac_gradient_4);
                mProjectName.setTextColor(Color.parseColor("#126EAF"));
                break;
            default:
                mContainer.setBackgroundResource(R.drawable.shape_zm_bac_gradient_5);
                mProjectName.setTextColor(Color.parseColor("#262626"));
                break;
        }
        mProjectName.setText(data.getProjectBaseInfo().getProjectName(mContext));

        mStageContainer.removeAllViews();
        // Stage labels are split on commas, one StageView each; an empty value hides the row.
        String tag = data.getProjectBaseInfo().getTestTageName();
        if (!TextUtils.isEmpty(tag)) {
            mStageContainer.removeAllViews();
            String[] stageData = tag.split(",");
            if (stageData != null && stageData.length > 0) {
                for (String stageDatum : stageData) {
                    StageView view1 = new StageView(mContext);
                    view1.setContent(stageDatum);
                    mStageContainer.addView(view1);
                }
            }
            mStageContainer.setVisibility(View.VISIBLE);
        } else {
            mStageContainer.setVisibility(View.GONE);
        }
        // The title uses the supplier member's name, so it starts directly with the invite text
        // when no supplier record exists.
        String title = linkName + "邀请您报名临床试验";
        mTitle.setText(title);
        mDisease.setVisibility(View.GONE);
        // Disease tags are joined with "、" and shown only when present, the same as on the pioneer
        // card.
        if (data.getDiseaseTagNameList() != null && data.getDiseaseTagNameList().size() > 0) {
            String tagStr = "";
            for (String diseaseTag : data.getDiseaseTagNameList()) {
                if (!TextUtils.isEmpty(tagStr)) {
                    tagStr = tagStr + "、";
                }
                tagStr = tagStr + diseaseTag;
            }
            mDisease.setText(tagStr);
            mDisease.setVisibility(View.VISIBLE);
        }
        mTagContainer.removeAllViews();
        // One SelectView per selection tag; the container is hidden when the list is empty or
        // null.
        if (data.getSelectTagNameList() != null && data.getSelectTagNameList().size() > 0) {
            mTagContainer.setVisibility(View.VISIBLE);
            mTagContainer.removeAllViews();
            mTagContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.getSelectTagNameList().size(); i++) {
                SelectView view1 = new SelectView(mContext);
                view1.setContent(data.getSelectTagNameList().get(i));
                mTagContainer.addView(view1);
            }
        } else {
            mTagContainer.setVisibility(View.GONE);
        }

        try {
            Log.i("GGGG", "qrCode:" + qrUrl);
            // Encoded at 220 dp. A WriterException is swallowed and leaves the image empty.
            Bitmap bitmap = EncodingHandler.createQRCode(qrUrl, (int) DimenUtil.dp2px(220));
            mQr.setImageBitmap(bitmap);
        } catch (WriterException e) {

        }
        mDialog = new AlertDialog.Builder(mContext).create();

        if (DimenUtil.getScreenWidth() > DimenUtil.getScreenHeight()) {
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    //隐藏虚拟按键，并且全屏
                    fullScreenImmersive(mDialog.getWindow().getDecorView());
                    //在dialog show完毕后  再清除FLAG_NOT_FOCUSABLE
                    mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            });
        }

        mDialog.show();
        mDialog.setCancelable(true);
        mDialog.setContentView(view);
        Window win = mDialog.getWindow();
        //清除FLAG_ALT_FOCUSABLE_IM，允许弹出软键盘
        win.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        win.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = (int) (DimenUtil.getScreenWidth() > DimenUtil.getScreenHeight() ? DimenUtil.getScreenHeight() * 0.8 : DimenUtil.getScreenWidth() * 0.8); //设置dialog宽度为屏幕的0.8

        win.setAttributes(params);
    }

    /**
     * Reuses the video-review layout with the refusal text in place of the default content.
     */
    public void showVideoRefusedAlert() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.alert_dialog_video_check, null);
        TextView mButton = view.findViewById(R.id.tv_button);
        TextView mContent = view.findViewById(R.id.tv_content);
        mContent.setText(R.string.video_refused);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mDialog = new AlertDialog.Builder(mContext).create();

        if (DimenUtil.getScreenWidth() > DimenUtil.getScreenHeight()) {
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    //隐藏虚拟按键，并且全屏
                    fullScreenImmersive(mDialog.getWindow().getDecorView());
                    //在dialog show完毕后  再清除FLAG_NOT_FOCUSABLE
                    mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            });
        }

        mDialog.show();
        // Cancelable; the single button also closes it.
        mDialog.setCancelable(true);
        mDialog.setContentView(view);
        Window win = mDialog.getWindow();
        //清除FLAG_ALT_FOCUSABLE_IM，允许弹出软键盘
        win.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        win.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = (int) (DimenUtil.getScreenWidth() > DimenUtil.getScreenHeight() ? DimenUtil.getScreenHeight() * 0.8 : DimenUtil.getScreenWidth() * 0.8); //设置dialog宽度为屏幕的0.8

        win.setAttributes(params);
    }

    /**
     * Announces that the current user joined a group. It fetches the user's profile, refreshes the
     * stored group remark, and then sends a custom group message that describes the new member.
     */
    private void sendJoinGroupEvent(final String groupId) {
        // A fresh presenter is created per call. Progress and error callbacks are no-ops, so a
        // failed profile request sends nothing.
        PersonHomePresenterImpl presenter = new PersonHomePresenterImpl(new PersonHomeInteractorImpl());
        presenter.attachView(new PersonHomeView() {
            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String msg) {

            }

            @Override
            public void getPersonHomeCompleted(PersonHomeEntity data) {
                if (data != null) {
                    // saveRemark runs first because the remark is read back from preferences only
                    // in its completion callback.
                    ChatUtils.saveRemark(mContext, groupId, new ChatUtils.RemarkListener() {
                        @Override
                        public void onRemarkCompleted() {
                            // The key has the form "remark_<groupId>_<accountId>" and defaults to
                            // an empty name when nothing is stored.
                            String remark = PreferenceUtils.getPrefString(mContext, "remark_" + groupId + "_" + AppUtils.getAccountId(), "");
                            CustomUserEntity entity = new CustomUserEntity();
                            entity.setId(AppUtils.getAccountId());
                            entity.setName(remark);
                            entity.setIdentityName(data.getData().getPreferenceName());
                            // The member entity is serialized to JSON under the "newMember" key
                            // and sent to the group as a "tms-join-group" custom message.
                            String extra = new Gson().toJson(entity);
                            HashMap<String, String> ext = new HashMap<>();
                            ext.put("newMember", extra);
                            AppUtils.sendCustomerMessage("tms-join-group", groupId, ext);
                        }
                    });
                }
            }
        });
        // The profile request is sent with an empty parameter map.
        HashMap<String, Object> extra = new HashMap<>();
        presenter.getPersonHome(AppUtils.createRequestBody(extra));
    }

    /**
     * The spinner runs on a separate lazily created instance. Calling this instance's own
     * showLoadingDialog would run initDialog and close the card that is currently showing.
     */
    protected void showLoadingDialog(Context context) {
        if (mLoadDialog == null) {
            mLoadDialog = DialogUtils.create(context);
        }
        mLoadDialog.showLoadingDialog();
    }

    /**
     * If the activity is already destroyed, the dismiss call is skipped. The reference is always
     * cleared, so the next showLoadingDialog(Context) builds a fresh instance. The context must be
     * an Activity.
     */
    protected void dismissLoadingDialog(Context context) {

        if (mLoadDialog != null) {
            if (!((Activity) context).isDestroyed()) {
                mLoadDialog.dismiss();
            }
            mLoadDialog = null;
        }
    }

    /**
     * Holds the secondary spinner instance; it stays null while no spinner is active.
     */
    DialogUtils mLoadDialog;

    /**
     * Shows a group invitation card that fills in its avatar and name asynchronously. Its button
     * either opens the group chat, when the user is already a member, or joins the group first and
     * then opens the chat.
     */
    public void showGroupQrAlert(String groupId) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.alert_dialog_group_qr, null);
        TextView mButton = view.findViewById(R.id.tv_button);
        AvatarView mAvatar = view.findViewById(R.id.avatar);
        TextView mTitle = view.findViewById(R.id.tv_title);
        // The card is shown right away; the avatar and title are filled in when the group lookup
        // returns.
        HxGroupPresenterImpl presenter = new HxGroupPresenterImpl(new HxGroupInteractorImpl());
        presenter.attachView(new HxGroupView() {
            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String msg) {

            }

            @Override
            public void getHxGroupCompleted(HxGroupEntity data) {
                if (data != null) {
                    // Only the first returned group is used, so a non-null response with an empty
                    // list would throw here.
                    HxGroupEntity.DataEntity item = data.getData().get(0);
                    mAvatar.setData(item.getGroupName(), item.getCoverUrl(), 48);
                    mTitle.setText(item.getGroupName());
                }
            }
        });
        HashMap<String, Object> extra = new HashMap<>();
        // The request asks for exactly one group, listed under "hxGroupIdList".
        ArrayList<String> groupIdList = new ArrayList<>();
        groupIdList.add(groupId);
        extra.put("hxGroupIdList", groupIdList);
        presenter.getHxGroup(AppUtils.createRequestBody(extra));
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The spinner goes on the separate instance, and then the groups the user has
                // joined are fetched from the chat server.
                showLoadingDialog(mContext);
                // 获取群组列表
                EMClient.getInstance().groupManager().asyncGetJoinedGroupsFromServer(new EMValueCallBack<List<EMGroup>>() {
                    @Override
                    public void onSuccess(List<EMGroup> value) {
                        // Membership is decided by a linear scan that compares group ids with
                        // equals. A null or empty list counts as not joined.
                        boolean isJoined = false;
                        if (value != null && value.size() > 0) {
                            for (int i = 0; i < value.size(); i++) {
                                if (value.get(i).getGroupId().equals(groupId)) {
                                    isJoined = true;
                                    break;
                                }
                            }
                        }
                        // Already a member: close the spinner and the card, then open the chat.
                        if (isJoined) {
                            dismissLoadingDialog(mContext);
                            dismiss();
                            HuanXinUtils.startChat(mContext, groupId);
                        } else {
                            // Not yet a member: ask the backend to add the user, and open the chat
                            // only after that succeeds.
                            AddGroupMemberPresenterImpl presenter = new AddGroupMemberPresenterImpl(new AddGroupMemberInteractorImpl());
                            presenter.attachView(new AddGroupMemberView() {
                                @Override
                                public void showProgress(String reqType) {

                                }

                                @Override
                                public void hideProgress(String reqType) {
                                    // The spinner is closed when the add request finishes,
                                    // whatever its outcome.
                                    dismissLoadingDialog(mContext);
                                }

                                @Override
                                public void showErrorMsg(String reqType, String msg) {
                                    // On failure the message is shown as a toast and both the
                                    // spinner and the card are closed.
                                    ToastUtils.showShortSafe(msg);
                                    dismissLoadingDialog(mContext);
                                    dismiss();
                                }

                                @Override
                                public void addGroupMemberCompleted(UpperBaseEntity data) {
                                    // On success a toast confirms the join, the join announcement
                                    // is sent, the card closes, and the chat opens.
                                    if (data != null) {
                                        ToastUtils.showShortSafe(R.string.join_succeed);
                                        sendJoinGroupEvent(groupId);
                                        dismiss();
                                        HuanXinUtils.startChat(mContext, groupId);
                                    }
                                }
                            });
                            presenter.addGroupMember(groupId);
                        }
                    }

                    @Override
                    public void onError(int error, String errorMsg) {
                        dismissLoadingDialog(mContext);
                    }
                });
            }
        });

        mDialog = new AlertDialog.Builder(mContext).create();

        if (DimenUtil.getScreenWidth() > DimenUtil.getScreenHeight()) {
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    //隐藏虚拟按键，并且全屏
                    fullScreenImmersive(mDialog.getWindow().getDecorView());
                    //在dialog show完毕后  再清除FLAG_NOT_FOCUSABLE
                    mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            });
        }

        mDialog.show();
        // Cancelable; back or an outside touch closes the card without joining.
        mDialog.setCancelable(true);
        mDialog.setContentView(view);
        Window win = mDialog.getWindow();
        //清除FLAG_ALT_FOCUSABLE_IM，允许弹出软键盘
        win.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        win.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = (int) (DimenUtil.getScreenWidth() > DimenUtil.getScreenHeight() ? DimenUtil.getScreenHeight() * 0.8 : DimenUtil.getScreenWidth() * 0.8); //设置dialog宽度为屏幕的0.8

        win.setAttributes(params);
    }

    /**
     * Shows one of two variants of a recruitment prompt. A non-empty id gives a name input with a
     * confirm button. An empty id gives an information-only message with an acknowledge button.
     */
    public void showZmAlert(String id, final OnZmConfirmListener listener) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // The id only selects the variant; its value is not used anywhere else in this method.
        boolean hasData = !TextUtils.isEmpty(id);
        View view = inflater.inflate(R.layout.alert_dialog_zm, null);
        TextView mContent = view.findViewById(R.id.tv_content);
        TextView mHint = view.findViewById(R.id.tv_hint_input);
        EditText mInput = view.findViewById(R.id.et_input);
        TextView mButton = view.findViewById(R.id.tv_button);
        if (hasData) {
            mContent.setText(R.string.zm_content_1);
            mHint.setVisibility(View.VISIBLE);
            mInput.setVisibility(View.VISIBLE);
            // The input is pre-filled with the user name, and the cursor is moved to the end when
            // that text is non-empty.
            mInput.setText(AppUtils.getUserName());
            mButton.setText(R.string.zm_confirm);
            if (!TextUtils.isEmpty(mInput.getText())) {
                mInput.setSelection(mInput.getText().length());
            }
        } else {
            mContent.setText(R.string.zm_content_2);
            // INVISIBLE, not GONE, so the hidden input still reserves its space and the dialog
            // keeps the same height in both variants.
            mHint.setVisibility(View.INVISIBLE);
            mInput.setVisibility(View.INVISIBLE);
            mButton.setText(R.string.zm_known);
        }
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input variant: with a null listener the tap does nothing. An empty name shows a
                // toast. Otherwise the name and the dialog go to the listener, which decides when
                // to dismiss.
                if (hasData) {
                    if (listener != null) {
                        String name = mInput.getText().toString();
                        if (TextUtils.isEmpty(name)) {
                            ToastUtils.showShortSafe(R.string.zm_name_not_empty);
                        } else {
                            listener.onConFirm(name, mDialog);
                        }
                    }
                } else {
                    // Information variant: the listener is called without a null check, so it must
                    // be non-null here. The dialog then closes.
                    listener.onCancel();
                    dismiss();
                }
            }
        });
        mDialog = new AlertDialog.Builder(mContext).create();

        if (DimenUtil.getScreenWidth() > DimenUtil.getScreenHeight()) {
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    //隐藏虚拟按键，并且全屏
                    fullScreenImmersive(mDialog.getWindow().getDecorView());
                    //在dialog show完毕后  再清除FLAG_NOT_FOCUSABLE
                    mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            });
        }

        mDialog.show();
        mDialog.setCancelable(true);
        mDialog.setContentView(view);
        Window win = mDialog.getWindow();
        //清除FLAG_ALT_FOCUSABLE_IM，允许弹出软键盘
        win.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        win.setBackgroundDrawableResource(android.R.color.transparent);

        // 70% of the shorter side, for example 756 px on a 1080x2400 screen.
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = (int) (DimenUtil.getScreenWidth() > DimenUtil.getScreenHeight() ? DimenUtil.getScreenHeight() * 0.7 : DimenUtil.getScreenWidth() * 0.7); //设置dialog宽度为屏幕的0.7

        win.setAttributes(params);
    }

    /**
     * A two-button prompt. The return button closes the dialog and reports index 0, and the cancel
     * button only closes it. listener must be non-null.
     */
    public void showLifeDiaryTransfer(final OnItemClickListener listener) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.alert_dialog_life_diary_transfer, null);
        TextView mReturn = view.findViewById(R.id.tv_return_life);
        TextView mCancel = view.findViewById(R.id.tv_cancel);
        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // Called after dismiss, without a null check.
                listener.onItemClick(0);
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog = new AlertDialog.Builder(mContext).create();

        if (DimenUtil.getScreenWidth() > DimenUtil.getScreenHeight()) {
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    //隐藏虚拟按键，并且全屏
                    fullScreenImmersive(mDialog.getWindow().getDecorView());
                    //在dialog show完毕后  再清除FLAG_NOT_FOCUSABLE
                    mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            });
        }

        mDialog.show();
        // Cancelable; back or an outside touch behaves like cancel.
        mDialog.setCancelable(true);
        mDialog.setContentView(view);
        Window win = mDialog.getWindow();
        win.setBackgroundDrawableResource(android.R.color.transparent);
        //清除FLAG_ALT_FOCUSABLE_IM，允许弹出软键盘
        win.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = (int) (DimenUtil.getScreenWidth() > DimenUtil.getScreenHeight() ? DimenUtil.getScreenHeight() * 0.8 : DimenUtil.getScreenWidth() * 0.8); //设置dialog宽度为屏幕的0.8

        win.setAttributes(params);
    }

    /**
     * Used by every show listener in landscape. It hides the status and navigation bars with
     * sticky immersive mode, so a swipe reveals the bars only briefly.
     */
    private void fullScreenImmersive(View view) {
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // The flag set includes SYSTEM_UI_FLAG_IMMERSIVE_STICKY, which was added in API 19, so the
        // call is skipped on older releases and those devices keep their bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * 弹出系统键盘
     */
    public void showKeyboard(EditText mUseContent) {
        // A null field is ignored. Otherwise the field is made focusable, focus is requested, and
        // the soft keyboard is asked to show.
        if (mUseContent != null) {
            //设置可获得焦点
            mUseContent.setFocusable(true);
            mUseContent.setFocusableInTouchMode(true);
            //请求获得焦点
            mUseContent.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) mUseContent.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT marks the request as not explicitly made by the user, so the input
            // method may choose not to show the keyboard.
            inputManager.showSoftInput(mUseContent, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}

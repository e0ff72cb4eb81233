/*
 * 首页应用编辑弹窗：a full-screen popup with a top row of the apps currently on the home screen and, below
 * it in a scroll area, auth, tool and platform sections listing the apps not already on the home
 * screen. Add and remove requests arrive as OnSortAppEvent on RxBus. Each one changes currentList,
 * rebinds all four containers through updateData, saves the list under an account-scoped
 * preference key and posts HomeAppUpdateEvent. Showing dims the host activity; dismissal restores
 * it and cancels the bus subscription.
 */
package com.dalvavan.customerView.homeApp;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.common.Const;
import com.dalvavan.customerView.applicationCard.ApplicationCardContainer;
import com.dalvavan.event.HomeAppUpdateEvent;
import com.dalvavan.event.OnSortAppEvent;
import com.dalvavan.mvp.entity.ApplicationListEntity;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.PreferenceUtils;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.TmToast;

import java.util.ArrayList;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 首页应用编辑弹出面板
 */
public class HomeAppPopWindow extends PopupWindow {
    private Activity context;
    private View mMenuView;
    private ApplicationCardContainer mAuthApp;
    private ApplicationCardContainer mToolApp;
    private ApplicationCardContainer mPlatformApp;
    private ApplicationCardContainer mCurrentApp;
    private LinearLayout mCurrentContainer;
    private LinearLayout mScrollContainer;
    private ScrollView mScroll;
    /**
     * The section lists are rebuilt on every rebind from preferences, minus whatever is in
     * currentList.
     */
    private ArrayList<ApplicationListEntity.DataEntity> authAppList = new ArrayList();
    private ArrayList<ApplicationListEntity.DataEntity> toolAppList = new ArrayList();
    private ArrayList<ApplicationListEntity.DataEntity> platformAppList = new ArrayList();
    /**
     * Replaced by the caller's list in the constructor, so add() changes that same list object in
     * place until a remove swaps in a fresh copy.
     */
    private ArrayList<ApplicationListEntity.DataEntity> currentList = new ArrayList();
    private Subscription mSortSubscription;

    public HomeAppPopWindow(Activity context, ArrayList<ApplicationListEntity.DataEntity> currentList) {
        super(context);
        this.context = context;
        this.currentList = currentList;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_home_app, null);
        ImageView icExit = mMenuView.findViewById(R.id.iv_exit);
        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mCurrentContainer = mMenuView.findViewById(R.id.ll_current_container);
        mScrollContainer = mMenuView.findViewById(R.id.ll_scroll_container);
        mScroll = mMenuView.findViewById(R.id.scrollView);
        mAuthApp = new ApplicationCardContainer(context, true);
        mAuthApp.setTitle(context.getString(R.string.auth_app));
        mAuthApp.setEditableAndDraggable(true, false);
        mScrollContainer.addView(mAuthApp);
        mToolApp = new ApplicationCardContainer(context, false);
        mToolApp.setTitle(context.getString(R.string.tools));
        mToolApp.setEditableAndDraggable(true, false);
        mScrollContainer.addView(mToolApp);
        mPlatformApp = new ApplicationCardContainer(context, false);
        mPlatformApp.setTitle(context.getString(R.string.platforms));
        mPlatformApp.setEditableAndDraggable(true, false);
        mScrollContainer.addView(mPlatformApp);
        mCurrentApp = new ApplicationCardContainer(context, false, false, 4);
        mCurrentApp.setEditableAndDraggable(true, true);
        mCurrentContainer.addView(mCurrentApp);
        // Runs only after all four containers exist, because the section setters write into them.
        addCurrent();
        addScroll();
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.headerTakerStyle);
        // Colour value 0 is fully transparent, so only the inflated layout is visible.
        ColorDrawable dw = new ColorDrawable(0);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // mMenuView添加OnTouchListener监听判断获取触屏位置，如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // Touches are measured against the top edge of pop_layout: with that top at 300px,
                // releasing at y=120 closes the window and releasing at y=500 does nothing.
                // Returning true consumes every touch on the root view.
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
        icExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Only dismisses; the dismiss listener below then restores the activity window and
                // cancels the subscription.
                dismiss();
            }
        });
        // 弹窗消失，设置灰色透明背景消失
        setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                preDismiss();
                RxBus.cancelSubscription(mSortSubscription);
            }
        });
        mSortSubscription = RxBus.getInstance().toObservable(OnSortAppEvent.class).subscribe(new Action1<OnSortAppEvent>() {
            @Override
            public void call(OnSortAppEvent onSortAppEvent) {
                // Only the first element of the sorted list is used; other event types, or a null
                // or empty list, are ignored.
                ArrayList<ApplicationListEntity.DataEntity> list = onSortAppEvent.getSortedList();
                switch (onSortAppEvent.getType()) {
                    //添加到首页
                    case 0:
                        if (list != null && list.size() > 0) {
                            final ApplicationListEntity.DataEntity data = list.get(0);
                            add(data);
                        }
                        break;
                    //移出首页
                    case 1:
                        if (list != null && list.size() > 0) {
                            final ApplicationListEntity.DataEntity data = list.get(0);
                            remove(data);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 从首页移出
     */
    private void remove(ApplicationListEntity.DataEntity data) {
        // Builds a new list that keeps every entry whose appId differs, so duplicates of the
        // removed app go too. A null currentList gives an empty list.
        final ArrayList<ApplicationListEntity.DataEntity> arrayList = new ArrayList<>();
        if (currentList != null) {
            for (int i = 0; i < currentList.size(); i++) {
                if (!data.getAppId().equals(currentList.get(i).getAppId())) {
                    arrayList.add(currentList.get(i));
                }
            }
        }
        // Rebinding puts the removed app back into its section, because the sections are filtered
        // against the new current list.
        updateData(arrayList);
        save();
        TmToast.showSuccess(context, context.getString(R.string.remove_from_home));
    }

    /**
     * 添加到首页
     */
    private void add(ApplicationListEntity.DataEntity data) {
        // With the list already at the limit, element 0 (the oldest entry) is dropped before
        // appending, so the size never grows past Const.MAX_HOME_APP_COUNT.
        if (currentList.size() < Const.MAX_HOME_APP_COUNT) {
            currentList.add(data);
        } else {
            currentList.remove(0);
            currentList.add(data);
        }
        updateData(currentList);
        save();
        TmToast.showSuccess(context, context.getString(R.string.add_to_home));
    }

    private void save() {
        ApplicationListEntity entity = new ApplicationListEntity();
        entity.setData(currentList);
        // Prefixing the key with the account id keeps a separate home-app set per account; the
        // posted event tells other subscribers that the set changed.
        PreferenceUtils.setPrefObject(context, AppUtils.getAccountId() + "_key_home_apps", entity);
        RxBus.getInstance().post(new HomeAppUpdateEvent());
    }

    /**
     * Keeps the given list by reference, not as a copy, then binds the current row first and the
     * sections after, so the sections are filtered against the new list.
     */
    public void updateData(ArrayList<ApplicationListEntity.DataEntity> currentList) {
        this.currentList = currentList;
        Log.i("OnSortAppEvent", "4444:" + currentList.size());
        addCurrent();
        addScroll();
    }

    private void addCurrent() {
        mCurrentApp.setDataSource(currentList);
    }

    private void addScroll() {
        setAuthApp();
        setToolApp();
        setPlatFormApp();
    }

    /**
     * Keeps entries of originList whose appId matches no appId in currentList, in their original
     * order. For example, origin [A,B,C] with current [B] gives [A,C]. A null origin gives an
     * empty list, and a null currentList keeps everything.
     */
    private ArrayList<ApplicationListEntity.DataEntity> removeExistFromCurrentList(ArrayList<ApplicationListEntity.DataEntity> originList) {
        ArrayList<ApplicationListEntity.DataEntity> result = new ArrayList<>();
        if (originList != null) {
            for (int i = 0; i < originList.size(); i++) {
                boolean contains = false;
                final ApplicationListEntity.DataEntity entity = originList.get(i);
                String appId = entity.getAppId();
                if (currentList != null) {
                    for (int j = 0; j < currentList.size(); j++) {
                        if (appId.equals(currentList.get(j).getAppId())) {
                            contains = true;
                            break;
                        }
                    }
                }
                if (!contains) {
                    result.add(entity);
                }
            }
        }
        return result;
    }

    private void setAuthApp() {
        ApplicationListEntity authApp = PreferenceUtils.getPrefObject(context, "key_auth_apps", ApplicationListEntity.class);
        // Unlike the tool and platform lists, this list is not reset first. If the stored entry or
        // its data is missing, the previous authAppList is bound again without being refiltered.
        if (authApp != null && authApp.getData() != null) {
            authAppList = removeExistFromCurrentList(authApp.getData());
        }
        mAuthApp.setDataSource(authAppList);
        mAuthApp.setDisable();
        // Each section is set to editable but not draggable again after every rebind; only the
        // current row is draggable.
        mAuthApp.setEditableAndDraggable(true, false);
    }

    private void setToolApp() {
        toolAppList = new ArrayList<>();
        ApplicationListEntity allApps = PreferenceUtils.getPrefObject(context, "key_all_apps", ApplicationListEntity.class);
        if (allApps != null && allApps.getData() != null) {
            for (int i = 0; i < allApps.getData().size(); i++) {
                // Both this and the platform setter read the same "key_all_apps" entry. Entries
                // with appType 3 go here, and entries with appType 2 go to the platform section.
                if (allApps.getData().get(i).getAppType() == 3) {
                    toolAppList.add(allApps.getData().get(i));
                }
            }
        }
        toolAppList = removeExistFromCurrentList(toolAppList);
        mToolApp.setDataSource(toolAppList);
        mToolApp.setDisable();
        mToolApp.setEditableAndDraggable(true, false);
    }

    private void setPlatFormApp() {
        platformAppList = new ArrayList<>();
        ApplicationListEntity allApps = PreferenceUtils.getPrefObject(context, "key_all_apps", ApplicationListEntity.class);
        if (allApps != null && allApps.getData() != null) {
            for (int i = 0; i < allApps.getData().size(); i++) {
                if (allApps.getData().get(i).getAppType() == 2) {
                    platformAppList.add(allApps.getData().get(i));
                }
            }
        }
        platformAppList = removeExistFromCurrentList(platformAppList);
        mPlatformApp.setDataSource(platformAppList);
        mPlatformApp.setDisable();
        mPlatformApp.setEditableAndDraggable(true, false);
    }

    private void preShow() {
        final Window window = context.getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        // The host activity's whole window drops to 40% opacity behind the popup; preDismiss sets
        // it back to 1.
        params.alpha = 0.4f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
    }

    private void preDismiss() {
        final Window window = context.getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1f;
        window.setAttributes(params);
        // The attributes are restored before dismiss() so the activity is no longer dimmed once
        // the popup closes.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dismiss();
    }

    /**
     * 显示popupWindow
     *
     * @param parent 父控件
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {

        // Dimming happens before the popup is shown so both appear together; VdsAgent is told
        // about the show afterwards.
        preShow();
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation((PopupWindow) this, parent, gravity, x, y);
    }
}

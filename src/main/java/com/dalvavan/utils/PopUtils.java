package com.dalvavan.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;

import com.dalvavan.customerView.MapPopWindow;
import com.dalvavan.customerView.homeApp.HomeAppPopWindow;
import com.dalvavan.customerView.openClassType.TypePopWindow;
import com.dalvavan.listener.OnAccountSelectListener;
import com.dalvavan.mvp.entity.AccountListEntity;
import com.dalvavan.mvp.entity.AllCategoryEntity;
import com.dalvavan.mvp.entity.ApplicationListEntity;

import java.util.ArrayList;

/**
 * 全屏弹窗的显示（盖在当前页面上，从底部弹出）
 */
public class PopUtils {

    private static View getRoot(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * 地图选择（导航到 content 地址）
     */
    public static MapPopWindow showMapPop(Activity activity, String content) {
        MapPopWindow popWindow = new MapPopWindow(activity, content);
        popWindow.showAtLocation(getRoot(activity), Gravity.BOTTOM, 0, 0);
        return popWindow;
    }

    /**
     * 编辑首页应用
     */
    public static HomeAppPopWindow showAppPop(Activity activity, ArrayList<ApplicationListEntity.DataEntity> currentList) {
        HomeAppPopWindow popWindow = new HomeAppPopWindow(activity, currentList);
        popWindow.showAtLocation(getRoot(activity), Gravity.BOTTOM, 0, 0);
        return popWindow;
    }

    /**
     * 选择公开课分类
     */
    public static TypePopWindow showTypePop(Activity activity, ArrayList<AllCategoryEntity.DataEntity> currentList, ArrayList<AllCategoryEntity.DataEntity> allList) {
        TypePopWindow popWindow = new TypePopWindow(activity, currentList, allList);
        popWindow.showAtLocation(getRoot(activity), Gravity.BOTTOM, 0, 0);
        return popWindow;
    }

    /**
     * 一个手机号对应多个账号时选择要登录的账号
     */
    public static void showAccountListPop(Activity activity, final ArrayList<AccountListEntity.DataEntity.AccountDto> accounts, final OnAccountSelectListener listener) {
        String[] items = new String[accounts.size()];
        for (int i = 0; i < accounts.size(); i++) {
            items[i] = "账号" + (i + 1) + "：" + accounts.get(i).getAccountId();
        }
        new AlertDialog.Builder(activity)
                .setTitle("请选择要登录的账号")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onAccountSelect(accounts.get(which).getAccountId(), "");
                        }
                    }
                })
                .show();
    }
}

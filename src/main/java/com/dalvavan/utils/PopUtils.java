package com.dalvavan.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvavan.R;
import com.dalvavan.customerView.MapPopWindow;
import com.dalvavan.customerView.homeApp.HomeAppPopWindow;
import com.dalvavan.customerView.openClassType.TypePopWindow;
import com.dalvavan.listener.OnAccountSelectListener;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.AccountListEntity;
import com.dalvavan.mvp.entity.AllCategoryEntity;
import com.dalvavan.mvp.entity.ApplicationListEntity;
import com.dalvavan.mvp.ui.adapter.AccountListAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;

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
        View view = LayoutInflater.from(activity).inflate(R.layout.alert_account_list, null);
        final PopupWindow popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        ((TextView) view.findViewById(R.id.tv_hint)).setText("请选择要登录的账号");
        RecyclerView recycle = view.findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(activity));
        AccountListAdapter adapter = new AccountListAdapter(accounts, activity);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                popWindow.dismiss();
                if (listener != null) {
                    listener.onAccountSelect(accounts.get(position).getAccountId(), "");
                }
            }
        });
        recycle.setAdapter(adapter);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                popWindow.dismiss();
            }
        });
        popWindow.showAtLocation(getRoot(activity), Gravity.BOTTOM, 0, 0);
    }
}

/*
 * A LinearLayoutManager that adds no behaviour and only passes the context to the default
 * constructor.
 */
package com.dalvavan.customerView;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 列表布局：滚动监听里用 findFirstVisibleItemPosition 判断是否回到顶部（标题栏渐变）
 */
public class OffsetLinearLayoutManager extends LinearLayoutManager {

    public OffsetLinearLayoutManager(Context context) {
        super(context);
    }
}

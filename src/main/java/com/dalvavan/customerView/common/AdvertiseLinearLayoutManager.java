/*
 * A vertical list layout manager that inherits SmoothScrollLayoutManager's scrolling, which brings
 * the target item to the top.
 */
package com.dalvavan.customerView.common;

import android.content.Context;

/**
 * 索引列表：点字母后平滑滚动，目标项停在顶部
 */
public class AdvertiseLinearLayoutManager extends SmoothScrollLayoutManager {

    public AdvertiseLinearLayoutManager(Context context) {
        super(context);
    }
}

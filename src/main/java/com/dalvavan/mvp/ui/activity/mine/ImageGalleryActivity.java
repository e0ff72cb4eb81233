/*
 * Full-screen pager over a list of image addresses, with a "current/total" label that follows the
 * selected page. The list and the starting index come from the intent. A missing or non-list
 * "images" extra leaves the list empty, and an out-of-range index falls back to the first page.
 */
package com.dalvavan.mvp.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.customerView.BigPhotoViewPager;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.adapter.GalleryAdapter;

import java.util.ArrayList;

/**
 * @ClassName: ImageGalleryActivity
 * @Description: 全屏查看图片，可左右滑动、缩放（extras: images 图片地址列表, position 初始位置）
 */
public class ImageGalleryActivity extends BaseActivity {

    private BigPhotoViewPager mViewPager;
    private TextView mNumber;
    /**
     * Starts as an empty list so the size checks below still work when no usable extra was passed.
     */
    private ArrayList<String> images = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_gallery;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initViews() {
        mViewPager = findViewById(R.id.view_pager);
        mNumber = findViewById(R.id.tv_number);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });

        Object extra = getIntent().getSerializableExtra("images");
        if (extra instanceof ArrayList) {
            images = (ArrayList<String>) extra;
        }
        int position = getIntent().getIntExtra("position", 0);
        // For example, position 5 with 3 images becomes 0; with no images, every index becomes 0.
        if (position < 0 || position >= images.size()) {
            position = 0;
        }

        GalleryAdapter adapter = new GalleryAdapter(this);
        adapter.setData(images);
        mViewPager.setAdapter(adapter);
        // Jumps without animation; the label is set directly because the page listener is added
        // only afterwards.
        mViewPager.setCurrentItem(position, false);
        showNumber(position);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showNumber(position);
            }
        });
    }

    // 页码，例如 "2/5"
    private void showNumber(int position) {
        // With one image or none the label is cleared; position 0 of 3 shows "1/3".
        if (images.size() > 1) {
            mNumber.setText((position + 1) + "/" + images.size());
        } else {
            mNumber.setText("");
        }
    }
}

/*
 * Supplies a ViewPager with one zoomable image page per URL in the list. Each page is a new
 * PhotoDraweeView made when the pager asks for it and removed when it leaves the pager's range.
 * setData only swaps the list, so callers must call notifyDataSetChanged afterwards for the pager
 * to pick up the new count and rebuild pages.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.drawable.ScalingUtils;

import java.util.ArrayList;
import java.util.List;

import me.relex.photodraweeview.PhotoDraweeView;

/**
 * 图片画廊：每页一张可缩放的图片（PhotoDraweeView），数据为图片地址。
 */
public class GalleryAdapter extends PagerAdapter {

    private Context mContext;
    private List<String> dataSource = new ArrayList<>();

    public GalleryAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<String> data) {
        // Null becomes an empty list, so getCount returns 0 instead of throwing; a non-null list
        // is kept by reference, so later edits by the caller show through.
        dataSource = data == null ? new ArrayList<String>() : data;
    }

    @Override
    public int getCount() {
        return dataSource.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page view is also the key object returned from instantiateItem, so identity
        // comparison is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoDraweeView photoView = new PhotoDraweeView(mContext);
        // FIT_CENTER shows the whole image inside the page before any zoom.
        photoView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        String url = dataSource.get(position);
        // A null or empty URL leaves the page blank instead of parsing an empty Uri.
        if (!TextUtils.isEmpty(url)) {
            photoView.setPhotoUri(Uri.parse(url));
        }
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // notifyDataSetChanged 后重新创建页面
        return POSITION_NONE;
    }
}

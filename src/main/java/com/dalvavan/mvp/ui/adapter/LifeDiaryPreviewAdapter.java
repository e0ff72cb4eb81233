/*
 * Shows a diary's files as ViewPager pages, choosing a zoomable image view or a PDF preview for
 * each file by its name. Pages are built when the pager requests a position and removed when the
 * pager drops them. setData replaces the list and notifies the pager itself, so the page count
 * updates without further calls.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.drawable.ScalingUtils;
import com.dalvavan.customerView.PdfPreview;
import com.dalvavan.mvp.entity.LifeDiaryFilePreviewEntity;
import com.dalvavan.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

import me.relex.photodraweeview.PhotoDraweeView;

/**
 * 生活日记文件预览：图片用可缩放的 PhotoDraweeView 显示，其他文件（PDF）用 PdfPreview 显示。
 */
public class LifeDiaryPreviewAdapter extends PagerAdapter {

    private Context mContext;
    private ViewPager mViewPager;
    private List<LifeDiaryFilePreviewEntity.DataEntity.LifeDiaryFiles> dataSource = new ArrayList<>();

    public LifeDiaryPreviewAdapter(Context context, ViewPager viewPager) {
        mContext = context;
        mViewPager = viewPager;
    }

    public void setData(List<LifeDiaryFilePreviewEntity.DataEntity.LifeDiaryFiles> data) {
        // Null becomes an empty list, giving a pager with zero pages.
        dataSource = data == null ? new ArrayList<LifeDiaryFilePreviewEntity.DataEntity.LifeDiaryFiles>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataSource.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LifeDiaryFilePreviewEntity.DataEntity.LifeDiaryFiles item = dataSource.get(position);
        View page;
        // The file name, not the URL, decides the page type; any name that FileUtils.isImage
        // rejects is shown with PdfPreview.
        if (FileUtils.isImage(item.getFileName())) {
            PhotoDraweeView photoView = new PhotoDraweeView(mContext);
            photoView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            if (!TextUtils.isEmpty(item.getFileUrl())) {
                photoView.setPhotoUri(Uri.parse(item.getFileUrl()));
            }
            page = photoView;
        } else {
            PdfPreview pdfPreview = new PdfPreview(mContext);
            if (!TextUtils.isEmpty(item.getFileUrl())) {
                // 以 fileId 区分缓存文件，避免同名文件互相覆盖
                String fileName = TextUtils.isEmpty(item.getFileId()) ? item.getFileName() : item.getFileId() + ".pdf";
                pdfPreview.getFile(item.getFileUrl(), fileName);
            }
            page = pdfPreview;
        }
        // The page fills the pager in both directions whichever view type was chosen.
        container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object passed back is the page view returned by instantiateItem, so it can be
        // removed directly.
        container.removeView((View) object);
    }
}

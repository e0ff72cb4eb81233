/*
 * Banner adapter that turns each ad entry into a CarouselImg page, loads the entry's preview URL
 * into it and sends a tap to the click listener with the page's position. Carousel sets both
 * listeners before handing the adapter to the banner.
 */
package com.dalvavan.customerView.carousel;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.AdEntity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<AdEntity.DataEntity, ImageAdapter.BannerViewHolder> {
	private OnItemClickListener listener;
	private Carousel.CarouselSetListener mSizeListener;
	private Banner mBanner;

	public ImageAdapter(List<AdEntity.DataEntity> mDatas, Banner banner) {
		super(mDatas);
		mBanner = banner;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
		// Each holder gets a fresh CarouselImg that fills the page.
		CarouselImg imageView = new CarouselImg(parent.getContext());
		imageView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		return new BannerViewHolder(imageView);
	}

	@Override
	public void onBindView(final BannerViewHolder holder, AdEntity.DataEntity data, final int position, int size) {
		// The size listener is read at bind time, so it has to be set before pages bind; a null
		// listener is passed on, and CarouselImg checks for it.
		holder.imageView.setImgResource(data.getFilePreviewUrl(), mBanner, mSizeListener);
		holder.imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// Carousel uses this position to index its entry list; with no listener, a tap
				// only reaches VdsAgent.
				if (listener != null) {
					listener.onItemClick(position);
				}
			}
		});
	}

	public void setSizeListener(Carousel.CarouselSetListener listener) {
		mSizeListener = listener;
	}

	class BannerViewHolder extends RecyclerView.ViewHolder {
		CarouselImg imageView;

		public BannerViewHolder(CarouselImg view) {
			super(view);
			this.imageView = view;
		}
	}
}

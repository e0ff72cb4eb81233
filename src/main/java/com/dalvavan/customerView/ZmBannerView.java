/*
 * Builds the home banner: it inflates a layout holding a carousel, a result count, two filter
 * toggles and a container that hosts a HomeFilterBar, then binds those views with ButterKnife. The
 * constructor creates the filter bar and relays its value and city callbacks to outer listeners
 * that are read only when a callback fires, so they may be set after construction. Tapping either
 * filter container posts a drawer-show event on RxBus instead of calling anything directly. The
 * carousel's set callback reaches the position listener 300 ms later, and showStaticFilter and
 * showFloatFilter move the one filter bar instance out of the container and back into it.
 */
package com.dalvavan.customerView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.customerView.carousel.Carousel;
import com.dalvavan.customerView.homeFilterBar.HomeFilterBar;
import com.dalvavan.event.ZmDrawerShowEvent;
import com.dalvavan.event.ZmTagsDrawerShowEvent;
import com.dalvavan.listener.OnCitySelectedListener;
import com.dalvavan.listener.TimerCallback;
import com.dalvavan.mvp.entity.CityListEntity;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.TimerUtils;

import java.util.ArrayList;

/**
 * @描述 首页Banner
 */
public class ZmBannerView extends LinearLayout {


    /**
     * The fields below are filled by ButterKnife.bind in the constructor; they are null before
     * bind runs and again after the binding is unbound.
     */
    @BindView(R.id.carousel)
    Carousel mCarousel;
    @BindView(R.id.tv_total_number)
    TextView mTotalNumber;
    @BindView(R.id.iv_filter)
    ImageView mIvFilter;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.tv_filter_number)
    TextView mFilterNumber;
    @BindView(R.id.tv_disease)
    TextView mTvDisease;
    @BindView(R.id.iv_disease)
    ImageView mIvDisease;
    @BindView(R.id.tv_disease_number)
    TextView mDiseaseNumber;
    @BindView(R.id.ll_place_holder)
    LinearLayout mPlaceHolder;
    @BindView(R.id.ll_filter_bar_float)
    LinearLayout mFilterBarFloat;
    @BindView(R.id.ll_filter_home_bar_container)
    LinearLayout mFilterBarContainer;

    /**
     * This is the only filter bar instance; it starts inside mFilterBarContainer and is detached
     * or re-added by showStaticFilter and showFloatFilter.
     */
    private HomeFilterBar mFilterBar;
    /**
     * These are the outer listeners; the relays installed in the constructor read them at callback
     * time and skip the call when they are null.
     */
    private HomeFilterBar.OnValueChangedListener mListener;
    private OnCitySelectedListener mCityListener;
    private FloatPositionListener mPositionListener;
    private Context context;

    /**
     * Both bound containers arrive here and are told apart by view id; each branch only posts an
     * event carrying true, so opening the drawer is up to whoever subscribes on RxBus.
     */
    @OnClick({R.id.ll_filter_container, R.id.ll_disease_container})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.ll_filter_container:
                RxBus.getInstance().post(new ZmDrawerShowEvent(true));
                break;
            case R.id.ll_disease_container:
                RxBus.getInstance().post(new ZmTagsDrawerShowEvent(true));
                break;
            default:
                break;
        }
    }

    public ZmBannerView(Context context) {
        this(context, null);
    }

    public void setListener(HomeFilterBar.OnValueChangedListener listener) {
        this.mListener = listener;
    }

    public void setCityListener(OnCitySelectedListener cityListener) {
        this.mCityListener = cityListener;
    }

    public ZmBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root must come before ButterKnife.bind, which looks up the
        // bound ids among the inflated children; binding first would find no views.
        LayoutInflater.from(context).inflate(R.layout.layout_zm_banner, this);
        this.context = context;
        ButterKnife.bind(this);
        // The inner bar keeps these anonymous relays, not the outer listeners, so setListener and
        // setCityListener work whenever they are called.
        mFilterBar = new HomeFilterBar(context);
        mFilterBar.setListener(new HomeFilterBar.OnValueChangedListener() {
            @Override
            public void onChanged(ArrayList<String> testStageIdList, ArrayList<String> selectIds, ArrayList<String> diseaseTagIds) {
                if (mListener != null) {
                    mListener.onChanged(testStageIdList, selectIds, diseaseTagIds);
                }
            }
        });
        mFilterBar.setCityListener(new OnCitySelectedListener() {
            @Override
            public void onCitySelect(ArrayList<CityListEntity.DataEntity> result) {
                if (mCityListener != null) {
                    mCityListener.onCitySelect(result);
                }
            }
        });
        mFilterBarContainer.addView(mFilterBar);
        // Because getData runs from the constructor, the carousel starts loading as soon as the
        // view is created.
        getData();
    }


    /**
     * This only hides: passing false leaves the carousel as it is, so this method cannot show it
     * again.
     */
    public void setHideCarousel(boolean hide) {
        if (hide) {
            mCarousel.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mCarousel, GONE);
        }
    }

    /**
     * The set listener is installed before data is requested so it is in place when the carousel
     * reports dy; the value is forwarded after 300 ms, and it is dropped if no position listener
     * is set by then.
     */
    public void getData() {
        mCarousel.setCarouselSetListener(new Carousel.CarouselSetListener() {
            @Override
            public void OnCarouselSet(int dy) {
                TimerUtils.delay(300, new TimerCallback() {
                    @Override
                    public void onTimerEnd() {
                        if (mPositionListener != null) {
                            mPositionListener.OnFloatPosition(dy);
                        }
                    }
                });
            }
        });
        mCarousel.getData("zm-partner");
    }

    /**
     * The count is always made visible, and the placeholder shows only for zero: number 0 shows
     * the placeholder, while number 5 hides it.
     */
    public void setListNumber(int number) {
        mTotalNumber.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mTotalNumber, View.VISIBLE);
        mTotalNumber.setText(String.format(context.getString(R.string.total_project_number), number));
        if (number == 0) {
            mPlaceHolder.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mPlaceHolder, View.VISIBLE);
        } else {
            mPlaceHolder.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mPlaceHolder, View.GONE);
        }
    }

    /**
     * A positive size puts the filter toggle in its counted state, with the icon hidden, the label
     * blue and the badge showing the number (3 shows "3"); zero or a negative size restores the
     * icon and black label and hides the badge.
     */
    public void setHasSelectTags(int selectTagSize) {
        if (selectTagSize > 0) {
            mIvFilter.setVisibility(View.GONE);
            mTvFilter.setTextColor(Color.parseColor("#0A47ED"));
            mFilterNumber.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mFilterNumber, VISIBLE);
            mFilterNumber.setText(selectTagSize + "");
        } else {
            mIvFilter.setVisibility(View.VISIBLE);
            mTvFilter.setTextColor(Color.parseColor("#000000"));
            mFilterNumber.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mFilterNumber, View.GONE);
        }
    }

    /**
     * Applies the same rules as setHasSelectTags to the disease toggle.
     */
    public void setHasSelectDiseaseTags(int selectTagSize) {
        if (selectTagSize > 0) {
            mIvDisease.setVisibility(View.GONE);
            mTvDisease.setTextColor(Color.parseColor("#0A47ED"));
            mDiseaseNumber.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mDiseaseNumber, VISIBLE);
            mDiseaseNumber.setText(selectTagSize + "");
        } else {
            mIvDisease.setVisibility(View.VISIBLE);
            mTvDisease.setTextColor(Color.parseColor("#000000"));
            mDiseaseNumber.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mDiseaseNumber, View.GONE);
        }
    }

    public void setPositionListener(FloatPositionListener positionListener) {
        this.mPositionListener = positionListener;

    }

    /**
     * Detaches the filter bar from the container and returns it so the caller can add it to
     * another parent; a view can have only one parent, so it has to be removed first.
     */
    public HomeFilterBar showStaticFilter() {
        mFilterBarContainer.removeAllViews();
        return mFilterBar;
    }

    /**
     * The caller must have detached the bar from any other parent first, since addView rejects a
     * child that already has one; clearing the container first means repeated calls do not add the
     * bar twice.
     */
    public void showFloatFilter() {
        mFilterBarContainer.removeAllViews();
        mFilterBarContainer.addView(mFilterBar);
    }

    public interface OnValueChangedListener {
        void onChanged(ArrayList<String> testStageIdList, ArrayList<String> selectIds, ArrayList<String> diseaseTagIds);
    }


    /**
     * Receives the dy that the carousel reports, after the 300 ms delay set up in getData.
     */
    public interface FloatPositionListener {
        void OnFloatPosition(int position);
    }

}

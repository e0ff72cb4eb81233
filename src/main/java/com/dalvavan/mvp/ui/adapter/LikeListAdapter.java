/*
 * Binds course product entries into rows showing a cover thumbnail, the course name, a lesson
 * label and an original price. The original price is struck through and dimmed whenever a limited
 * price string is available. Taps on a row's container go to an OnItemClickListener with the
 * position captured at bind time. The container's selected state mirrors each entry's isSelect
 * flag, so changing a selection means updating the entity and rebinding, for example through
 * setData.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.common.Const;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.ProductEntity;
import com.dalvavan.utils.DateUtils;
import com.dalvavan.utils.FrescoUtils;
import com.dalvavan.utils.PriceUtils;

import java.util.List;

public class LikeListAdapter extends BaseRecyclerAdapter<LikeListAdapter.ViewHolder> {

    private Context mContext;
    private List<ProductEntity.DataEntity> dataSource;

    private OnItemClickListener mListener;

    public LikeListAdapter(List<ProductEntity.DataEntity> list, Context mContext) {
        this.dataSource = list;
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Holders built here skip the findViewById lookups, so every child view field stays null
        // and they cannot be passed to onBindViewHolder.
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean paramBoolean) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_search_course_select, parent, false);
        return new ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(ViewHolder mViewHolder, int position, boolean paramBoolean) {
        final ProductEntity.DataEntity data = dataSource.get(position);

        FrescoUtils.showThumb(mViewHolder.mCover, data.getCoverUrl(), Const.LESSON_PREVIEW_WIDTH, Const.LESSON_PREVIEW_HEIGHT);
        mViewHolder.mName.setText(data.getOpenCourseName());
        // Every bind replaces the container's listener with a new one that captures this bind's
        // position, so a click reports the index the row had when it was last bound.
        mViewHolder.mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });

        // With exactly one video the label shows that video's duration; otherwise a positive
        // resource count is shown. For example, videoCount 3 with resourcesTotalCount 3 formats 3
        // into number_of_class_data, while a resource count of zero hides the label.
        if (data.getVideoCount() == 1) {
            // 单节课
            mViewHolder.mLabel.setVisibility(View.VISIBLE);
            mViewHolder.mLabel.setText(DateUtils.getVideoTime(data.getVideoDuration()));
        } else if (data.getResourcesTotalCount() > 0) {
            // 多节课
            mViewHolder.mLabel.setVisibility(View.VISIBLE);
            mViewHolder.mLabel.setText(String.format(mContext.getString(R.string.number_of_class_data), data.getResourcesTotalCount()));
        } else {
            // 未知
            mViewHolder.mLabel.setVisibility(View.GONE);
        }

        // The current price, original price, charge type, preferential start and end dates and the
        // context all go to getLimitPrice; a null or empty result is handled as no limited price.
        String limitPrice = PriceUtils.getLimitPrice(data.getCurrentPrice(), data.getOriginalPrice(), data.getChargeTypeId(), data.getPreferentialStartDate(), data.getPreferentialEndDate(), mContext);
        if (TextUtils.isEmpty(limitPrice)) {
            mViewHolder.mLimitPrice.setVisibility(View.GONE);
            // Both branches set the strike-through flag explicitly, clearing it here with & ~ and
            // adding it below with |, because a recycled holder may still carry the flag from an
            // earlier row.
            mViewHolder.mPrice.setPaintFlags(mViewHolder.mPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            mViewHolder.mPrice.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
        } else {
            mViewHolder.mLimitPrice.setVisibility(View.VISIBLE);
            mViewHolder.mLimitPrice.setText(limitPrice);
            mViewHolder.mPrice.setPaintFlags(mViewHolder.mPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            mViewHolder.mPrice.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark_50));
        }
        // The original price is always shown with a ¥ prefix; only its strike-through and color
        // depend on the limited price.
        mViewHolder.mPrice.setText("¥" + PriceUtils.priceFormat(data.getOriginalPrice()));

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mViewHolder.mContainer.getLayoutParams();
        if (position == 0) {
            layoutParams.topMargin = 0;
        } else {
            layoutParams.topMargin = 0;
        }
        mViewHolder.mContainer.setLayoutParams(layoutParams);
        mViewHolder.mContainer.setSelected(data.isSelect());
    }

    /**
     * Keeps the given list by reference and redraws all rows; the list must not be null, because
     * getAdapterItemCount calls size() on it.
     */
    public void setData(List<ProductEntity.DataEntity> data) {
        this.dataSource = data;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView mCover;
        TextView mName;
        TextView mPrice;
        TextView mLimitPrice;
        LinearLayout mContainer;
        TextView mLabel;

        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mCover = itemView.findViewById(R.id.iv_cover);
                mName = itemView.findViewById(R.id.tv_course_name);
                mPrice = itemView.findViewById(R.id.tv_price);
                mContainer = itemView.findViewById(R.id.ll_container);
                mLimitPrice = itemView.findViewById(R.id.tv_limit_price);
                mLabel = itemView.findViewById(R.id.tv_label);
            }
        }
    }
}

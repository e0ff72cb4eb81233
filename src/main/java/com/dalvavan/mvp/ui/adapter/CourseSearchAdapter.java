/*
 * Binds search results for open courses to rows of a refreshable RecyclerView. Each row has a
 * thumbnail, the name and a label, shown by the same duration or resource count rules as the
 * course list. It also shows a price block. The original price is always shown with "¥". When
 * PriceUtils returns a limited-time price, that price appears beside it, and the original price is
 * struck through and faded. Taps on the row container pass the bound position to the item
 * listener.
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
import com.dalvavan.mvp.entity.ClassListEntity;
import com.dalvavan.utils.DateUtils;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.FrescoUtils;
import com.dalvavan.utils.PriceUtils;

import java.util.List;

//课程信息列表adapter

public class CourseSearchAdapter extends BaseRecyclerAdapter<CourseSearchAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The adapter holds this reference as given. setData replaces it.
     */
    private List<ClassListEntity.DataEntity> dataSource;

    private OnItemClickListener mListener;

    public CourseSearchAdapter(List<ClassListEntity.DataEntity> dataSource, Context context) {
        this.dataSource = dataSource;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Passes false, so no views are looked up and every field of this holder stays null.
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_search_course, parent, false);
        return new ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        ClassListEntity.DataEntity course = dataSource.get(position);
        FrescoUtils.showThumb(holder.mCover, course.getCoverUrl(), Const.LESSON_PREVIEW_WIDTH, Const.LESSON_PREVIEW_HEIGHT);
        holder.mName.setText(course.getOpenCourseName());

        // Only the container reacts to taps, and it reports the position captured at this bind.
        holder.mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
        // Exactly one video shows its duration. Otherwise, a positive resource count shows the
        // formatted count. Otherwise the label is hidden.
        if(course.getVideoCount() == 1){
            holder.mLabel.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mLabel, View.VISIBLE);
            holder.mLabel.setText(DateUtils.getVideoTime(course.getVideoDuration()));
        }else if(course.getResourcesTotalCount() > 0){
            holder.mLabel.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mLabel, View.VISIBLE);
            holder.mLabel.setText(String.format(mContext.getString(R.string.number_of_class_data), course.getResourcesTotalCount()));
        }else{
            holder.mLabel.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mLabel, View.GONE);
        }


        // Gets the discount text from the current price, the original price, the charge type and
        // the discount window. An empty or null result means no discount applies at this moment.
        String limitPrice = PriceUtils.getLimitPrice(course.getCurrentPrice(), course.getOriginalPrice(), course.getChargeTypeId()
                , course.getPreferentialStartDate(), course.getPreferentialEndDate(), mContext);

        if (TextUtils.isEmpty(limitPrice)) {
            holder.mLimitPrice.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mLimitPrice, View.GONE);
            // The flag is cleared with AND-NOT because a recycled holder may still carry the
            // strikethrough from a discounted row. The other paint flags are kept.
            holder.mPrice.setPaintFlags(holder.mPrice.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            holder.mPrice.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
        } else {
            holder.mLimitPrice.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mLimitPrice, View.VISIBLE);
            holder.mLimitPrice.setText(limitPrice);
            // OR adds the strikethrough and keeps the existing paint flags, such as anti-aliasing.
            holder.mPrice.setPaintFlags(holder.mPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.mPrice.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark_50));
        }

        // The original price is set after both branches, so it always shows, plain or struck
        // through.
        holder.mPrice.setText("¥" + PriceUtils.priceFormat(course.getOriginalPrice()));

        // The first row gets a 20dp top gap. The others reset it to 0, so a recycled holder loses
        // any old gap.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.mContainer.getLayoutParams();
        if (position == 0) {
            lp.topMargin = (int) DimenUtil.dp2px(20);
        } else {
            lp.topMargin = 0;
        }
        holder.mContainer.setLayoutParams(lp);
    }

    public void setData(List<ClassListEntity.DataEntity> ds) {
        dataSource = ds;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView mCover;
        TextView mName, mPrice, mLimitPrice, mLabel;
        LinearLayout mContainer;

        public ViewHolder(View itemView, final Boolean isItem) {
            super(itemView);
            // Views are resolved only when the holder wraps a real item row.
            if (isItem) {
                mCover = (SimpleDraweeView) itemView.findViewById(R.id.iv_cover);
                mName = (TextView) itemView.findViewById(R.id.tv_course_name);
                mPrice = itemView.findViewById(R.id.tv_price);
                mContainer = (LinearLayout) itemView.findViewById(R.id.ll_container);
                mLimitPrice = (TextView) itemView.findViewById(R.id.tv_limit_price);
                mLabel = (TextView) itemView.findViewById(R.id.tv_label);
            }

        }
    }

}

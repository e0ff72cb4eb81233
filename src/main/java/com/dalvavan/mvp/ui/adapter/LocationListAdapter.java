/*
 * Lists candidate locations as rows with a name and an optional address, and reports taps to an
 * OnItemClickListener as positions. One row is marked as selected with colored text and a check
 * icon. That row is decided at bind time from the location given to setSelectedLocation, or, when
 * none is given, by matching the hide_position string. The click handler is attached once per row
 * view and reads the position from the view's tag, which onBindViewHolder refreshes on every bind.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.entity.base.BaseActionEntity;
import com.dalvavan.R;
import com.dalvavan.listener.OnItemClickListener;

import java.util.List;

public class LocationListAdapter extends BaseRecyclerAdapter<LocationListAdapter.ViewHolder> {

    private Context mContext;
    private List<BaseActionEntity.DataEntity.Location> dataSource;

    private OnItemClickListener mListener;
    /**
     * Location to highlight; while it is null, the row whose name equals the hide_position string
     * is highlighted instead.
     */
    private BaseActionEntity.DataEntity.Location mLocation;

    public LocationListAdapter(List<BaseActionEntity.DataEntity.Location> list, Context mContext) {
        this.dataSource = list;
        this.mContext = mContext;
    }

    /**
     * Only stores the location, so rows change at their next bind; callers must trigger a redraw
     * themselves, for example through setData.
     */
    public void setSelectedLocation(BaseActionEntity.DataEntity.Location location) {
        this.mLocation = location;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean paramBoolean) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_location, parent, false);
        ViewHolder viewHolder = new ViewHolder(view, true);
        // Built once per row view, this handler reads the tag at click time, so a recycled view
        // reports the position it was last bound to.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    mListener.onItemClick((Integer) v.getTag());
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder mViewHolder, int position, boolean paramBoolean) {
        mViewHolder.itemView.setTag(position);

        final BaseActionEntity.DataEntity.Location data = dataSource.get(position);

        mViewHolder.mName.setText(data.getLocationName());
        mViewHolder.mAddress.setText(data.getLocationAddress());
        // A null or empty address hides the address view, so the name stands alone in that row.
        if (TextUtils.isEmpty(data.getLocationAddress())) {
            mViewHolder.mAddress.setVisibility(View.GONE);
        } else {
            mViewHolder.mAddress.setVisibility(View.VISIBLE);
        }

        boolean isSelect = false;
        if (mLocation != null) {
            // A row matches only when both name and address are equal. The getters on mLocation
            // must return non-null values, while a null on the row side only makes equals return
            // false.
            if (mLocation.getLocationName().equals(data.getLocationName())
                    && mLocation.getLocationAddress().equals(data.getLocationAddress())) {
                isSelect = true;
            }
        } else {
            if (data.getLocationName().equals(mContext.getString(R.string.hide_position))) {
                isSelect = true;
            }
        }

        // INVISIBLE rather than GONE keeps the hook's space, so row layout stays the same whether
        // or not the row is selected.
        if (isSelect) {
            mViewHolder.mName.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
            mViewHolder.mHook.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.mName.setTextColor(mContext.getResources().getColor(R.color.black));
            mViewHolder.mHook.setVisibility(View.INVISIBLE);
        }
    }

    public void setData(List<BaseActionEntity.DataEntity.Location> data) {
        this.dataSource = data;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mName;
        TextView mAddress;
        View mSp;
        ImageView mHook;

        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mName = itemView.findViewById(R.id.tv_name);
                mAddress = itemView.findViewById(R.id.tv_address);
                mSp = itemView.findViewById(R.id.v_sp);
                mHook = itemView.findViewById(R.id.iv_hook);
            }
        }
    }
}

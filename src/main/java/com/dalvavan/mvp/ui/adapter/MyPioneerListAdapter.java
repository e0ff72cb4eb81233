/*
 * Shows a list of people, one row each with name, mobile number, company (or "--"), a formatted
 * update time and a patient count. The list comes from the constructor or from setData, which
 * replaces it and rebinds every row. getAdapterItemCount and onBindViewHolder both read that same
 * list, so positions always refer to its current contents. Tapping the mobile number hands it to
 * PhoneUtils.startCall, and tapping the row container reports the row's position to the listener
 * set through setOnItemClickListener, if there is one.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.MyPioneerListEntity;
import com.dalvavan.utils.DateUtils;
import com.dalvavan.utils.PhoneUtils;

import java.util.Date;
import java.util.List;

public class MyPioneerListAdapter extends BaseRecyclerAdapter<MyPioneerListAdapter.ViewHolder> {

    private List<MyPioneerListEntity.DataEntity.List> dataSource;
    private OnItemClickListener mListener;
    private Context mContext;

    public MyPioneerListAdapter(List<MyPioneerListEntity.DataEntity.List> dataSource, Context context) {
        this.dataSource = dataSource;
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_my_pioneer, parent, false);
        return new ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        final MyPioneerListEntity.DataEntity.List data = dataSource.get(position);
        // The update time goes through new Date, so it is read as milliseconds since the epoch. It
        // is formatted with the pattern yyyy/MM/dd HH:mm:ss and then inserted into the
        // update_time_value string resource through String.format.
        holder.mUpdateTime.setText(String.format(mContext.getString(R.string.update_time_value), DateUtils.getTimeByFormat(new Date(data.getUpdateTime()), "yyyy/MM/dd HH:mm:ss")));
        holder.mName.setText(data.getUserName());
        // TextUtils.isEmpty treats null and "" alike, so both show "--".
        if (TextUtils.isEmpty(data.getCompanyName())) {
            holder.mSite.setText("--");
        } else {
            holder.mSite.setText(data.getCompanyName());
        }

        holder.mMobile.setText(data.getMobile());
        // Reads as "N patients in total"; a count of 0 still shows the line.
        holder.mPatientNum.setText("共 " + data.getRecommendSubjectCount() + " 名患者");

        // Giving the mobile view its own click listener makes it handle taps on itself, so tapping
        // the number places the call and doesn't also report an item click.
        holder.mMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                PhoneUtils.startCall(data.getMobile(), mContext);
            }
        });
        holder.mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    // The position is the one captured at bind time. setData rebinds every row, so
                    // it stays in step with dataSource after the list is replaced.
                    mListener.onItemClick(position);
                }
            }
        });
    }

    public void setData(List<MyPioneerListEntity.DataEntity.List> datas) {
        // Stores the list that was passed in, so later changes the caller makes to it show only
        // after another notify.
        this.dataSource = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mName;
        TextView mMobile;
        LinearLayout mMobileContainer;
        TextView mSite;
        TextView mUpdateTime;
        LinearLayout mContainer;
        TextView mPatientNum;

        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mName = (TextView) itemView.findViewById(R.id.tv_name);
                mMobile = (TextView) itemView.findViewById(R.id.tv_mobile);
                mMobileContainer = (LinearLayout) itemView.findViewById(R.id.ll_mobile_container);
                mSite = (TextView) itemView.findViewById(R.id.tv_site_name);
                mUpdateTime = (TextView) itemView.findViewById(R.id.tv_update_time);
                mContainer = (LinearLayout) itemView.findViewById(R.id.ll_container);
                mPatientNum = (TextView) itemView.findViewById(R.id.tv_patient_num);
            }
        }
    }
}

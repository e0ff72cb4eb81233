/*
 * Renders the project list as cards with a cover thumbnail, name, joined disease names and
 * location. The container's selected state follows each item's select flag. A click on a card's
 * container passes its position to the registered listener. The adapter never changes selection
 * itself: it only applies the isSelect value when a row is bound, so a new selection shows after a
 * refresh such as setData.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.common.Const;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.ZmProjectListEntity;
import com.dalvavan.utils.FrescoUtils;

import java.util.List;

public class ZmProjectListAdapter extends BaseRecyclerAdapter<ZmProjectListAdapter.ViewHolder> {
    private Context mContext;
    private List<ZmProjectListEntity.DataEntity.List> dataSource;
    private OnItemClickListener mListener;

    public ZmProjectListAdapter(List<ZmProjectListEntity.DataEntity.List> dataSource, Context context) {
        this.dataSource = dataSource;
        mContext = context;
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
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_zm_project, parent, false);
        return new ViewHolder(v, true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, boolean isItem) {
        ZmProjectListEntity.DataEntity.List dataEntity = dataSource.get(position);
        // A new listener is set on every bind, so it reports the position captured for the row now
        // shown in this holder.
        holder.mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
        holder.mName.setText(dataEntity.getProjectName());
        // The cover is loaded through FrescoUtils as a thumbnail sized by the preview width and
        // height constants.
        FrescoUtils.showThumb(holder.mCover, dataEntity.getProjectPicUrl(), Const.LESSON_PREVIEW_WIDTH, Const.LESSON_PREVIEW_HEIGHT);
        // 疾病类型
        String type = "";
        // Disease names are joined with "、" between them and none after the last, so names A, B
        // and C give "A、B、C". A null or empty list leaves the text empty.
        if (dataEntity.getDiseaseEntryNameList() != null && dataEntity.getDiseaseEntryNameList().size() > 0) {
            for (int i = 0; i < dataEntity.getDiseaseEntryNameList().size(); i++) {
                type += dataEntity.getDiseaseEntryNameList().get(i);
                if (i < dataEntity.getDiseaseEntryNameList().size() - 1) {
                    type += "、";
                }
            }
        }
        // An empty type, from no names or only empty names, hides the whole medical row with GONE
        // so it takes no space.
        if (TextUtils.isEmpty(type)) {
            holder.mLLMedical.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mLLMedical, View.GONE);
        } else {
            holder.mMedicalType.setText(type);
            holder.mLLMedical.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mLLMedical, View.VISIBLE);
        }
        // A missing location uses INVISIBLE rather than GONE, so the city row keeps its space in
        // the layout while its text is hidden.
        if (TextUtils.isEmpty(dataEntity.getLocationArea())) {
            holder.mLLCity.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(holder.mLLCity, View.INVISIBLE);
        } else {
            holder.mLLCity.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mLLCity, View.VISIBLE);
            holder.mLocation.setText(dataEntity.getLocationArea());
        }
        // Applied on every bind, so a recycled container never keeps another item's selected
        // state.
        holder.mContainer.setSelected(dataEntity.isSelect());
    }

    /**
     * 更新数据
     */
    public void setData(List<ZmProjectListEntity.DataEntity.List> data) {
        // Keeps the passed list itself as the new data source and redraws every row.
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
        TextView mMedicalType;
        TextView mLocation;
        LinearLayout mContainer;
        LinearLayout mLLCity;
        LinearLayout mLLMedical;

        public ViewHolder(View itemView, Boolean item) {
            super(itemView);
            // Holders made through getViewHolder pass false and skip these lookups, leaving every
            // view field null.
            if (item) {
                mCover = itemView.findViewById(R.id.iv_cover);
                mName = itemView.findViewById(R.id.tv_course_name);
                mMedicalType = itemView.findViewById(R.id.tv_medical_type);
                mLocation = itemView.findViewById(R.id.tv_city);
                mContainer = itemView.findViewById(R.id.ll_container);
                mLLCity = itemView.findViewById(R.id.ll_city);
                mLLMedical = itemView.findViewById(R.id.ll_medical);
            }
        }
    }
}

/*
 * Renders treatment records as cards from the cell_treatment layout, each with a coloured title,
 * an optional hospital tag and a stack of time-grouped child views. onBindViewHolder picks the
 * title label and colours from the record type through getTitleColorEntity and formats the date
 * range with getTitleTime. It then groups the record's second-level items by their time value and
 * adds one TreatmentTimeView per group, passing along the hospital name and the subjectId given at
 * construction. The last card gets a large bottom margin, and setData replaces the list and
 * redraws everything.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import com.dalvavan.customerView.zm.patientDetail.TreatmentTimeView;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.TreatmentListEntity;
import com.dalvavan.utils.DateUtils;
import com.dalvavan.utils.DimenUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TreatmentListAdapter extends BaseRecyclerAdapter<TreatmentListAdapter.ViewHolder> {
    private List<TreatmentListEntity.DataEntity> dataSource;
    private Context mContext;
    private OnItemClickListener mListener;
    /**
     * Given once at construction and passed unchanged to every TreatmentTimeView built during
     * binding.
     */
    private String subjectId;

    public TreatmentListAdapter(List<TreatmentListEntity.DataEntity> dataSource, Context mContext, String subjectId) {
        this.dataSource = dataSource;
        this.mContext = mContext;
        this.subjectId = subjectId;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Holders built here skip the view lookups, so all their fields stay null.
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean hasStableIds) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_treatment, parent, false);
        return new ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean hasStableIds) {
        // getResolvedContent must return non-null here, since this method dereferences it without
        // a check throughout.
        TreatmentListEntity.DataEntity entity = dataSource.get(position);
        CardTitleColorEntity colorEntity = getTitleColorEntity(entity.getResolvedContent().getType());
        // The title's background must be a GradientDrawable or this cast throws; its fill is set
        // to the type's text colour.
        GradientDrawable backgroundDrawable = (GradientDrawable) holder.mCardTitle.getBackground();
        backgroundDrawable.setColor(Color.parseColor(colorEntity.getColor()));
        String time = getTitleTime(entity.getResolvedContent().getStart_time(), entity.getResolvedContent().getEnd_time());
        holder.mCardTitle.setText(colorEntity.getLabel() + " " + time);
        // The hospital tag appears only with a non-empty name, in the type's colour on its paired
        // light background; otherwise it is hidden.
        if (!TextUtils.isEmpty(entity.getResolvedContent().getHospitalName())) {
            holder.mHospital.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mHospital, View.VISIBLE);
            holder.mHospital.setText(entity.getResolvedContent().getHospitalName());
            holder.mHospital.setTextColor(Color.parseColor(colorEntity.getColor()));
            holder.mHospital.setBackgroundColor(Color.parseColor(colorEntity.getBgColor()));
        } else {
            holder.mHospital.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mHospital, View.GONE);
        }

        // Clears the child views left by a previous bind of this recycled holder before adding new
        // groups.
        holder.mContentContainer.removeAllViews();
        List<TreatmentListEntity.DataEntity.ContentEntity.TreatSecond> list = entity.getResolvedContent().getTreatmentSecondList();
        if (list != null && list.size() > 0) {
            // Groups items by their time as a string key, with null times under "undefined";
            // LinkedHashMap keeps the groups in first-seen order. For times 100, null, 100 and 200
            // this yields "100" with two items, then "undefined" and "200" with one item each.
            LinkedHashMap<String, ArrayList<TreatmentListEntity.DataEntity.ContentEntity.TreatSecond>> map = new LinkedHashMap<>();
            for (TreatmentListEntity.DataEntity.ContentEntity.TreatSecond ts : list) {
                Long ct = ts.getTime();
                if (ct == null) {
                    if (map.containsKey("undefined")) {
                        ArrayList<TreatmentListEntity.DataEntity.ContentEntity.TreatSecond> tList = map.get("undefined");
                        tList.add(ts);
                        map.put("undefined", tList);
                    } else {
                        ArrayList<TreatmentListEntity.DataEntity.ContentEntity.TreatSecond> tList = new ArrayList<>();
                        tList.add(ts);
                        map.put("undefined", tList);
                    }
                } else {
                    if (map.containsKey(String.valueOf(ct))) {
                        ArrayList<TreatmentListEntity.DataEntity.ContentEntity.TreatSecond> tList = map.get(String.valueOf(ct));
                        tList.add(ts);
                        map.put(String.valueOf(ct), tList);
                    } else {
                        ArrayList<TreatmentListEntity.DataEntity.ContentEntity.TreatSecond> tList = new ArrayList<>();
                        tList.add(ts);
                        map.put(String.valueOf(ct), tList);
                    }
                }
            }

            // Each group becomes one TreatmentTimeView that receives the key and that group's
            // items. A null or empty item list adds no views at all.
            for (Map.Entry<String, ArrayList<TreatmentListEntity.DataEntity.ContentEntity.TreatSecond>> ds : map.entrySet()) {
                TreatmentTimeView mTreatmentTimeView = new TreatmentTimeView(mContext);
                mTreatmentTimeView.setData(ds.getKey(), ds.getValue(), entity.getResolvedContent().getHospitalName(), subjectId);
                holder.mContentContainer.addView(mTreatmentTimeView);
            }
        }


        // Only the final card gets a 120dp bottom margin. Every other card is reset to 0, so a
        // recycled holder does not keep the extra space.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.mContainer.getLayoutParams();
        if (position == dataSource.size() - 1) {
            layoutParams.bottomMargin = (int) DimenUtil.dp2px(120);
        } else {
            layoutParams.bottomMargin = 0;
        }
        holder.mContainer.setLayoutParams(layoutParams);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mCardTitle;
        TextView mHospital;
        LinearLayout mContainer;
        LinearLayout mContentContainer;

        public ViewHolder(View view, Boolean isItem) {
            super(view);
            if (isItem) {
                mContainer = view.findViewById(R.id.ll_container);
                mCardTitle = view.findViewById(R.id.tv_card_title);
                mHospital = view.findViewById(R.id.tv_hospital);
                mContentContainer = view.findViewById(R.id.ll_content_container);
            }
        }
    }

    public void setData(List<TreatmentListEntity.DataEntity> ds) {
        this.dataSource = ds;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    /**
     * Returns "" if either time is null. It returns one yyyy/MM/dd date when both times are equal,
     * and otherwise the two dates in that format joined by "~".
     */
    private String getTitleTime(Long start_time, Long end_time) {
        if (start_time == null || end_time == null) {
            return "";
        }
        if (start_time.longValue() == end_time.longValue()) {
            return DateUtils.getTimeByFormat(new Date(start_time), "yyyy/MM/dd");
        } else {
            return DateUtils.getTimeByFormat(new Date(start_time), "yyyy/MM/dd") + "~" + DateUtils.getTimeByFormat(new Date(end_time), "yyyy/MM/dd");
        }
    }

    /**
     * 根据类型获取卡片标题的文案与颜色
     */
    private CardTitleColorEntity getTitleColorEntity(int type) {
        // Types 1 to 5 map to fixed labels, each with a text colour and a lighter background
        // colour. Types 2 and 5 share the same colours, and any other type gets the grey fallback.
        // Each call returns a new instance.
        switch (type) {
            case 1:
                return new CardTitleColorEntity("首次确诊", "#FA541C", "#FFF2E8");
            case 2:
                return new CardTitleColorEntity("首次检查", "#FA8C16", "#FFF7E6");
            case 3:
                return new CardTitleColorEntity("住院治疗", "#3270FF", "#E2EAFF");
            case 4:
                return new CardTitleColorEntity("随访治疗", "#13C2C2", "#E6FFFB");
            case 5:
                return new CardTitleColorEntity("检查复查", "#FA8C16", "#FFF7E6");
            default:
                return new CardTitleColorEntity("其他", "#595959", "#efefef");
        }
    }

    /**
     * Holds the label and the two colour strings; the colours are handed to Color.parseColor, so
     * they must stay in #RRGGBB form.
     */
    public static class CardTitleColorEntity {
        String label;
        String color;
        String bgColor;

        public CardTitleColorEntity(String label, String color, String bgColor) {
            this.label = label;
            this.color = color;
            this.bgColor = bgColor;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getBgColor() {
            return bgColor;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }
    }

}

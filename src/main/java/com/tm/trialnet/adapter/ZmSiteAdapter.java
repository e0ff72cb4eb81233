/*
 * Binds the institution records of a project list to site cards. Each card shows the name, a
 * two-character level badge, province and city, the lead researcher, an enrollment status label,
 * the joined disease tags and two optional flag labels. Clicks on a card go to mListener with the
 * bound position. setData swaps the list and redraws all rows.
 */
package com.tm.trialnet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.R;
import com.tm.trialnet.entity.ProjectListEntity;
import com.tm.trialnet.listener.OnItemClickListener;

import java.util.List;

public class ZmSiteAdapter extends BaseRecyclerAdapter<ZmSiteAdapter.ViewHolder> {

  /**
   * Holds the caller's list reference; setData replaces the reference rather than copying the
   * data.
   */
  private List<ProjectListEntity.DataEntity.List.Institution> dataSource;
  private Context mContext;
  private OnItemClickListener mListener;
  private OnItemClickListener mResearcherListener;

  private String groupId;

  public ZmSiteAdapter(List<ProjectListEntity.DataEntity.List.Institution> dataSource,
      Context context) {
    this.dataSource = dataSource;
    mContext = context;
  }

  public void setOnItemClickListener(OnItemClickListener mListener) {
    this.mListener = mListener;
  }

  public void setResearcherListener(OnItemClickListener mResearcherListener) {
    this.mResearcherListener = mResearcherListener;
  }

  public void setGroupId(String groupId) {
    this.groupId = groupId;
  }

  /**
   * 得到BaseViewHolder对象
   * 必选实现
   */
  @Override
  public ViewHolder getViewHolder(View view) {
    return new ViewHolder(view, false);
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.cell_zm_site, parent, false);
    return new ViewHolder(view, true);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
    Log.i("@@@@", "onBindViewHolder");
    ProjectListEntity.DataEntity.List.Institution data = dataSource.get(position);
    // The whole card container is the click target, and with no listener set, clicks do nothing.
    holder.mContainer.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (mListener != null) {
          mListener.onItemClick(position);
        }
      }
    });
    holder.mName.setText(data.getInstitutionName());
    // TextUtils.isEmpty is true for null as well as "", so a missing level hides the badge.
    if (!TextUtils.isEmpty(data.getInstitutionLevelName())) {
      // Names of at least four characters show the characters at index 0 and 2, so "ABCD" becomes
      // "AC". Names of one to three characters hide the badge.
      if (data.getInstitutionLevelName().length() >= 4) {
        holder.mLevel.setVisibility(View.VISIBLE);
        // Each setVisibility here is followed by a VdsAgent.onSetViewVisibility call with the same
        // value.
        VdsAgent.onSetViewVisibility((View) holder.mLevel, View.VISIBLE);
        holder.mLevel.setText(String.valueOf(data.getInstitutionLevelName().charAt(0)) + String
            .valueOf(data.getInstitutionLevelName().charAt(2)));
      } else {
        holder.mLevel.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility((View) holder.mLevel, View.GONE);
      }
    } else {
      holder.mLevel.setVisibility(View.GONE);
      VdsAgent.onSetViewVisibility((View) holder.mLevel, View.GONE);
    }

    // Province and city are joined with one space, so "P" and "C" give "P C". A null name is
    // printed as the text null.
    holder.mRegion.setText(data.getInstitutionProvinceName() + " " + data.getInstitutionCityName());
    holder.mResearcher.setText(data.getPrimeResearcherName());
    // A non-empty researcher H5 page turns the name blue and otherwise black. Only the text color
    // depends on this value.
    if (!TextUtils.isEmpty(data.getResearcherPageH5())) {
      holder.mResearcher.setTextColor(Color.parseColor("#0A47ED"));
      holder.mResearcherImg.setVisibility(View.GONE);
    } else {
      holder.mResearcher.setTextColor(Color.parseColor("#000000"));
      holder.mResearcherImg.setVisibility(View.GONE);
    }
    // Status 0 shows can_enroll and status 1 shows plan_start, both on shape_site_label_2. Any
    // other value shows ended on shape_site_label_1.
    switch (data.getStatus()) {
      case 0:
        holder.mStatus.setText(R.string.can_enroll);
        holder.mStatus.setBackgroundResource(R.drawable.shape_site_label_2);
        break;
      case 1:
        holder.mStatus.setText(R.string.plan_start);
        holder.mStatus.setBackgroundResource(R.drawable.shape_site_label_2);
        break;
      default:
        holder.mStatus.setText(R.string.ended);
        holder.mStatus.setBackgroundResource(R.drawable.shape_site_label_1);
        break;
    }
    // Tag names are joined with "、", so tags A, B and C give "A、B、C". A null or empty list hides
    // the whole disease row.
    if (data.getTagList() != null && data.getTagList().size() > 0) {
      holder.mDiseaseContainer.setVisibility(View.VISIBLE);
      VdsAgent.onSetViewVisibility((View) holder.mDiseaseContainer, View.VISIBLE);
      String tag = "";
      for (int i = 0; i < data.getTagList().size(); i++) {
        if (i != 0) {
          tag += "、";
        }
        ProjectListEntity.DataEntity.List.Institution.Tag tagEntity = data.getTagList().get(i);
        tag += tagEntity.getTagName();
      }
      holder.mDiseaseTags.setText(tag);
    } else {
      holder.mDiseaseContainer.setVisibility(View.GONE);
      VdsAgent.onSetViewVisibility((View) holder.mDiseaseContainer, View.GONE);
    }
    // Only the exact value 1 shows this label; 0 or any other value hides it.
    if (data.getIsDepartment() == 1) {
      holder.mTvFeiYan.setVisibility(View.VISIBLE);
      VdsAgent.onSetViewVisibility((View) holder.mTvFeiYan, View.VISIBLE);
    } else {
      holder.mTvFeiYan.setVisibility(View.GONE);
      VdsAgent.onSetViewVisibility((View) holder.mTvFeiYan, View.GONE);
    }
    // Same rule as above for the second flag: only 1 shows mTvYuanNei.
    if (data.getIsHospital() == 1) {
      holder.mTvYuanNei.setVisibility(View.VISIBLE);
      VdsAgent.onSetViewVisibility((View) holder.mTvYuanNei, View.VISIBLE);
    } else {
      holder.mTvYuanNei.setVisibility(View.GONE);
      VdsAgent.onSetViewVisibility((View) holder.mTvYuanNei, View.GONE);
    }
  }

  /**
   * Replaces the list reference and redraws every row.
   */
  public void setData(List<ProjectListEntity.DataEntity.List.Institution> data) {
    dataSource = data;
    notifyDataSetChanged();
  }

  @Override
  public int getAdapterItemCount() {
    // Requires a non-null list, because size() is called directly.
    return dataSource.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    TextView mName;
    TextView mLevel;
    TextView mRegion;
    TextView mResearcher;
    LinearLayout mResearcherContainer;
    TextView mStatus;
    LinearLayout mContainer;
    LinearLayout mDiseaseContainer;
    TextView mDiseaseTags;
    ImageView mResearcherImg;

    TextView mTvFeiYan;
    TextView mTvYuanNei;

    public ViewHolder(View itemView, Boolean isItem) {
      super(itemView);
      // Views are looked up only for item holders, so for holders from getViewHolder every field
      // stays null.
      if (isItem) {
        mName = (TextView) itemView.findViewById(R.id.tv_site_name);
        mLevel = (TextView) itemView.findViewById(R.id.tv_level);
        mRegion = (TextView) itemView.findViewById(R.id.tv_region);
        mResearcher = (TextView) itemView.findViewById(R.id.tv_research);
        mResearcherContainer = (LinearLayout) itemView.findViewById(R.id.ll_research);
        mResearcherImg = (ImageView) itemView.findViewById(R.id.iv_more);
        mStatus = (TextView) itemView.findViewById(R.id.tv_status);
        mContainer = (LinearLayout) itemView.findViewById(R.id.ll_container);
        mDiseaseContainer = (LinearLayout) itemView.findViewById(R.id.ll_disease_container);
        mDiseaseTags = (TextView) itemView.findViewById(R.id.tv_disease_tag);
        mTvFeiYan = (TextView) itemView.findViewById(R.id.tv_fei_yan);
        mTvYuanNei = (TextView) itemView.findViewById(R.id.tv_yuan_nei);
      }
    }
  }
}

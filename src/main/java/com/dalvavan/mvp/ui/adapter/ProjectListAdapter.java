/*
 * Binds a list of project entries to cards in a RecyclerView, built on BaseRecyclerAdapter from
 * the refreshview library. A caller creates the adapter with a list plus either a source string or
 * an isHideLike flag, registers click listeners through the setters, and may swap the list with
 * setData. onBindViewHolder draws either a see-more card or a full project card. The source string
 * decides margins, which extra views appear and which listener each tap reaches. Both main
 * constructors subscribe to SettleRefreshEvent on RxBus and redraw every row on each event, and
 * the subscription is cancelled when the adapter is detached from its RecyclerView.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tm.trialnet.entity.ProjectListEntity;
import com.tm.trialnet.utils.AccountRoleInfoUtils;
import com.dalvavan.R;
import com.dalvavan.customerView.RemainingQuotaView;
import com.dalvavan.customerView.zm.SelectView;
import com.dalvavan.customerView.zm.StageView;
import com.dalvavan.customerView.zm.ZmListMatchView;
import com.dalvavan.customerView.zm.ZmSettlementView;
import com.dalvavan.event.SettleRefreshEvent;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.RxBus;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class ProjectListAdapter extends BaseRecyclerAdapter<ProjectListAdapter.ViewHolder> {
    /**
     * Backing list, read by position in onBindViewHolder and sized by getAdapterItemCount. Click
     * handlers change its items (showMoney) in place, and setData swaps the whole reference.
     */
    private List<ProjectListEntity.DataEntity.List> dataSource;
    private Context mContext;
    /**
     * Optional callbacks, each checked for null before use. All receive a row position except
     * mMoreListener, which always gets 0. mFavoriteListener also receives taps on the checkbox in
     * selectProject mode and on the delete button in selectProjectConfirm mode.
     */
    private OnItemClickListener mListener, mFavoriteListener, mMoreListener, mInviteListener, mChangeHospitalListener;
    /**
     * When true, the like control keeps its container but hides its icon and text, and cards get
     * 15dp side margins whatever the source.
     */
    private boolean isHideLike = false;
    /**
     * Names the screen using the adapter and is compared against fixed strings in
     * onBindViewHolder. The constructors that take isHideLike leave it empty, so none of the
     * source-specific branches apply there.
     */
    private String source = "";
    /**
     * Held so onDetachedFromRecyclerView can cancel the RxBus subscription made in the
     * constructor.
     */
    private Subscription mSettleShowSubscription;
    /**
     * Gates the mHadEnroll badge. It is set only through setShowApplyFlag and read on the next
     * bind, so visible rows change only after a refresh.
     */
    private boolean showApplyFlag = false;

    /**
     * Keeps isHideLike false, so the like control is drawn in full. Each SettleRefreshEvent
     * redraws every row rather than a single item.
     */
    public ProjectListAdapter(List<ProjectListEntity.DataEntity.List> dataSource, Context context, String source) {
        this.dataSource = dataSource;
        this.mContext = context;
        this.source = source;
        mSettleShowSubscription = RxBus.getInstance().toObservable(SettleRefreshEvent.class).subscribe(new Action1<SettleRefreshEvent>() {
            @Override
            public void call(SettleRefreshEvent event) {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Same as passing isHideLike false, with source left empty.
     */
    public ProjectListAdapter(List<ProjectListEntity.DataEntity.List> dataSource, Context context) {
        this(dataSource, context, false);
    }

    /**
     * Mirrors the source constructor's subscription. Because source stays empty, margins use the
     * default branches, for example 0dp sides unless isHideLike is true.
     */
    public ProjectListAdapter(List<ProjectListEntity.DataEntity.List> dataSource, Context context, boolean isHideLike) {
        this.dataSource = dataSource;
        this.mContext = context;
        this.isHideLike = isHideLike;
        mSettleShowSubscription = RxBus.getInstance().toObservable(SettleRefreshEvent.class).subscribe(new Action1<SettleRefreshEvent>() {
            @Override
            public void call(SettleRefreshEvent event) {
                notifyDataSetChanged();
            }
        });
    }

    public void setChangeHospitalListener(OnItemClickListener listener) {
        mChangeHospitalListener = listener;
    }

    /**
     * Takes effect only on rows bound after the call; the adapter does not refresh itself here.
     */
    public void setShowApplyFlag(boolean showApplyFlag) {
        this.showApplyFlag = showApplyFlag;
    }

    public void setInviteListener(OnItemClickListener listener) {
        mInviteListener = listener;
    }

    public void setMoreListener(OnItemClickListener listener) {
        mMoreListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public void setOnFavoriteClickListener(OnItemClickListener listener) {
        this.mFavoriteListener = listener;
    }

    @Override
    public ProjectListAdapter.ViewHolder getViewHolder(View view) {
        return new ProjectListAdapter.ViewHolder(view, false);
    }

    @Override
    public ProjectListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_project, parent, false);
        return new ProjectListAdapter.ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        final ProjectListEntity.DataEntity.List data = dataSource.get(position);

        // 查看更多(projectId==-999)
        if (data.getProjectId().equals("-999")) {
            // Shows only the see-more panel, with a plain white rounded background in place of the
            // color gradient.
            holder.mContentContainer.setVisibility(View.GONE);
            holder.mMoreContainer.setVisibility(View.VISIBLE);
            holder.mContainer.setBackgroundResource(R.drawable.shape_white_corner_12);
            // The last row gets 120dp below on the two recommend sources and 16dp elsewhere, and
            // other rows get 0. The first row has no top gap, later rows get 16dp, and side
            // margins are cleared.
            RecyclerView.LayoutParams lp1 = (RecyclerView.LayoutParams) holder.mContainer.getLayoutParams();
            if (position == dataSource.size() - 1) {
                if("zmRecommend".equals(source) || "zmVirtualRecommend".equals(source)) {
                    lp1.bottomMargin = (int) DimenUtil.dp2px(120);
                } else {
                    lp1.bottomMargin = (int) DimenUtil.dp2px(16);
                }
            } else {
                lp1.bottomMargin = 0;
            }
            if(position==0) {
                lp1.topMargin = (int) DimenUtil.dp2px(0);
            } else {
                lp1.topMargin = (int) DimenUtil.dp2px(16);
            }
            lp1.leftMargin = 0;
            lp1.rightMargin = 0;
            holder.mContainer.setLayoutParams(lp1);
            // The see-more tap reports index 0, not the row position.
            holder.mContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMoreListener != null) {
                        mMoreListener.onItemClick(0);
                    }

                }
            });
            // Hides the enrolled badge that a recycled content card may have shown.
            holder.mHadEnroll.setVisibility(View.GONE);
        } else { // 非底部更多按钮
            // Margins collected in lp are written back once, near the end of the content branch.
            // Example: with source zmFavorite, position 0 of three rows gets top 16dp and bottom
            // 0, while the same row on any other source gets top 0.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.mContainer.getLayoutParams();
            if(position == dataSource.size() - 1) {
                if ("zmRecommend".equals(source) || "zmVirtualRecommend".equals(source)) {
                    lp.bottomMargin = (int) DimenUtil.dp2px(120);
                } else {
                    lp.bottomMargin = (int) DimenUtil.dp2px(16);
                }
            }else {
                lp.bottomMargin = 0;
            }
            if(position==0) {
                if("zmFavorite".equals(source)) {
                    lp.topMargin = (int) DimenUtil.dp2px(16);
                } else {
                    lp.topMargin = (int) DimenUtil.dp2px(0);
                }
            }else {
                lp.topMargin = (int) DimenUtil.dp2px(16);
            }
            // Restores content visibility that a recycled see-more card hid.
            holder.mContentContainer.setVisibility(View.VISIBLE);
            holder.mMoreContainer.setVisibility(View.GONE);

            // Colors 1 to 4 each pick a gradient and a title color. Any other value, including 0
            // or a negative number, falls to the fifth style.
            switch (data.getColor()) {
                case 1:
                    holder.mContainer.setBackgroundResource(R.drawable.shape_zm_bac_gradient_1);
                    holder.mName.setTextColor(Color.parseColor("#DB5919"));
                    break;
                case 2:
                    holder.mContainer.setBackgroundResource(R.drawable.shape_zm_bac_gradient_2);
                    holder.mName.setTextColor(Color.parseColor("#696001"));
                    break;
                case 3:
                    holder.mContainer.setBackgroundResource(R.drawable.shape_zm_bac_gradient_3);
                    holder.mName.setTextColor(Color.parseColor("#1E7423"));
                    break;
                case 4:
                    holder.mContainer.setBackgroundResource(R.drawable.shape_zm_bac_gradient_4);
                    holder.mName.setTextColor(Color.parseColor("#126EAF"));
                    break;
                default:
                    holder.mContainer.setBackgroundResource(R.drawable.shape_zm_bac_gradient_5);
                    holder.mName.setTextColor(Color.parseColor("#262626"));
                    break;
            }

            String testTageName = data.getTestTageName();
            holder.mStageContainer.setVisibility(View.VISIBLE);
            // Cleared first so rebinding a recycled holder does not stack tags from its previous
            // row.
            holder.mStageContainer.removeAllViews();
            if (!TextUtils.isEmpty(testTageName)) {
                // Each comma-separated part becomes one StageView, so "A,B" yields two tags.
                // String.split drops trailing empty parts, so "A,B," also yields two.
                String[] stages = testTageName.split(",");
                if (stages != null && stages.length > 0) {
                    for (int m = 0; m < stages.length; m++) {
                        String content = stages[m];
                        StageView stageView = new StageView(mContext);
                        stageView.setContent(content);
                        holder.mStageContainer.addView(stageView);
                    }
                }
            }
            // The settlement view appears only when an amount exists and the current account is a
            // pioneer or supplier manager, as checked by AccountRoleInfoUtils.
            if(data.getSettlementAmount()!=null && (AccountRoleInfoUtils.isRoleTypePioneer(mContext, AppUtils.getAccountId())||AccountRoleInfoUtils.isRoleTypeSupplierManager(mContext, AppUtils.getAccountId()))) {
                ZmSettlementView settlementView = new ZmSettlementView(mContext);
                settlementView.setData(data.getSettlementAmount(), data.isShowMoney());
                // Tapping toggles showMoney on the data item itself and redraws every row, so the
                // choice holds while the item stays in the list. Because this child has its own
                // listener, its taps do not reach the container listener that opens the item.
                settlementView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        data.setShowMoney(!data.isShowMoney());
                        notifyDataSetChanged();
                    }
                });
                holder.mStageContainer.addView(settlementView);
            }
            // A fresh quota view is appended last on every bind, after the stage tags and the
            // optional settlement view.
            RemainingQuotaView remainingQuotaView = new RemainingQuotaView(mContext);
            boolean isShowDivider = false;
            // A divider is requested when something precedes the quota view: stage tags, or a
            // settlement amount for a pioneer or supplier manager when AppUtils.getMoneyShow is
            // also true.
            if(!TextUtils.isEmpty(testTageName)||(data.getSettlementAmount()!=null && (AccountRoleInfoUtils.isRoleTypePioneer(mContext, AppUtils.getAccountId())||AccountRoleInfoUtils.isRoleTypeSupplierManager(mContext, AppUtils.getAccountId())) && AppUtils.getMoneyShow(mContext))) {
                isShowDivider = true;
            }
            remainingQuotaView.setData(isShowDivider, data.getRemainingQuota());
            holder.mStageContainer.addView(remainingQuotaView);

            // Taps pass the position captured at bind time to mListener.
            holder.mContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(position);
                    }

                }
            });
            holder.mName.setText(data.getProjectName(mContext));
            if (data.getDiseaseTagNameList() != null && data.getDiseaseTagNameList().size() > 0) {
                String disease = "";
                // Joins names with the 、 separator and puts none after the last, so [A, B, C]
                // becomes A、B、C.
                for (int i = 0; i < data.getDiseaseTagNameList().size(); i++) {
                    disease += data.getDiseaseTagNameList().get(i);
                    if (i < data.getDiseaseTagNameList().size() - 1) {
                        disease += "、";
                    }
                }
                holder.mDisease.setVisibility(View.VISIBLE);
                holder.mDisease.setText(disease);
            } else {
                holder.mDisease.setVisibility(View.GONE);
            }
            if (data.getSelectTagNameList() != null && data.getSelectTagNameList().size() > 0) {
                // Children are cleared only in the non-empty branch. When the list is empty the
                // container is hidden instead, so leftover views are not seen.
                holder.mSelectContainer.removeAllViews();
                holder.mSelectContainer.setVisibility(View.VISIBLE);
                for (int i = 0; i < data.getSelectTagNameList().size(); i++) {
                    SelectView selectView = new SelectView(mContext);
                    selectView.setContent(data.getSelectTagNameList().get(i));
                    holder.mSelectContainer.addView(selectView);
                }
            } else {
                holder.mSelectContainer.setVisibility(View.GONE);
            }

            if (data.getInstitutionList() != null && data.getInstitutionList().size() > 0) {
                holder.mInsContainer.setVisibility(View.VISIBLE);
                // Only the first institution in the list is shown.
                ProjectListEntity.DataEntity.List.Institution institution = data.getInstitutionList().get(0);
                holder.mInstitutionName.setText(institution.getInstitutionName());
                if (!TextUtils.isEmpty(institution.getInstitutionLevelName())) {
                    holder.mInstitutionLevel.setVisibility(View.VISIBLE);
                    // Names of four or more characters are shortened to their first and third
                    // characters, so ABCD shows as AC. Shorter names are shown whole.
                    if (institution.getInstitutionLevelName().length() >= 4) {
                        holder.mInstitutionLevel.setText(String.valueOf(institution.getInstitutionLevelName().charAt(0)) + String.valueOf(institution.getInstitutionLevelName().charAt(2)));
                    } else {
                        holder.mInstitutionLevel.setText(institution.getInstitutionLevelName());
                    }
                } else {
                    holder.mInstitutionLevel.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(institution.getLogoUrl())) {
                    holder.mHeader.setImageURI(Uri.parse("res:///" + R.drawable.ico_institution_default));
                } else {
                    holder.mHeader.setImageURI(institution.getLogoUrl());
                }

                // The line reads investigator name, the cra string, a bar, then province and city,
                // separated by spaces.
                holder.mUser.setText(institution.getPrimeResearcherName() + "  " + mContext.getString(R.string.cra) + "  |  " + institution.getInstitutionProvinceName() + "  " + institution.getInstitutionCityName());
                // 飞研标签
                if (institution.getIsDepartment() == 1) {
                    // Any value other than 1 hides this badge, and the same rule holds for the
                    // next one.
                    holder.mTvFeiYan.setVisibility(View.VISIBLE);
                } else {
                    holder.mTvFeiYan.setVisibility(View.GONE);
                }
                // 院内标签
                if (institution.getIsHospital() == 1) {
                    holder.mTvYuanNei.setVisibility(View.VISIBLE);
                } else {
                    holder.mTvYuanNei.setVisibility(View.GONE);
                }
            } else {
                holder.mInsContainer.setVisibility(View.GONE);
            }
            // The invite action shows only on the two virtual recommend sources.
            if ("zmVirtualRecommend".equals(source) || "zmVirtualRecommendSearch".equals(source)) {

                holder.mInviteContainer.setVisibility(View.VISIBLE);
            } else {
                holder.mInviteContainer.setVisibility(View.GONE);
            }
            // In isHideLike mode the like container stays visible and clickable but shows no icon
            // or text.
            if (isHideLike) {
                holder.mLikeContainer.setVisibility(View.VISIBLE);
                holder.mTvLike.setVisibility(View.GONE);
                holder.mIvLike.setVisibility(View.GONE);
                lp.leftMargin = (int) DimenUtil.dp2px(15);
                lp.rightMargin = (int) DimenUtil.dp2px(15);
            } else {
                // These five sources inset the card 15dp on each side; all other sources run edge
                // to edge.
                if("globalSearch".equals(source)|| "zmHome".equals(source) || "zmFavorite".equals(source)||"zmRecommendSearch".equals(source) || "zmVirtualRecommendSearch".equals(source)) {
                    lp.leftMargin = (int) DimenUtil.dp2px(15);
                    lp.rightMargin = (int) DimenUtil.dp2px(15);
                } else {
                    lp.leftMargin = (int) DimenUtil.dp2px(0);
                    lp.rightMargin = (int) DimenUtil.dp2px(0);
                }
                holder.mLikeContainer.setVisibility(View.VISIBLE);
                holder.mTvLike.setVisibility(View.VISIBLE);
                holder.mIvLike.setVisibility(View.VISIBLE);
                // A favorite shows as collected only for a logged-in user. Logged-out users always
                // see the collect state.
                if (AppUtils.isLogin() && data.isFavorite()) {
                    holder.mIvLike.setSelected(true);
                    holder.mTvLike.setText(R.string.collected);
                    holder.mTvLike.setTextColor(Color.parseColor("#FE5000"));
                } else {
                    holder.mIvLike.setSelected(false);
                    holder.mTvLike.setText(R.string.collect);
                    holder.mTvLike.setTextColor(Color.parseColor("#818990"));
                }
            }

            // The source picks one of four extra layouts: checkbox picking, a confirm list with
            // delete and change-hospital actions, recommend lists with the match view, or none of
            // these.
            if ("selectProject".equals(source)) {
                holder.mLikeContainer.setVisibility(View.GONE);
                holder.mChooseContainer.setVisibility(View.VISIBLE);
                if (data.isSelect()) {
                    holder.mSelect.setImageResource(R.drawable.icon_checkbox_on);
                } else {
                    holder.mSelect.setImageResource(R.drawable.icon_checkbox_off);
                }
                holder.mChooseContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mFavoriteListener != null) {
                            mFavoriteListener.onItemClick(position);
                        }
                    }
                });
                // getLayoutParams returns the same object already held in lp. So these bottom
                // margins (100dp for the last row, 12dp otherwise) replace the ones set above and
                // survive the final setLayoutParams(lp).
                RecyclerView.LayoutParams lp1 = (RecyclerView.LayoutParams) holder.mContainer.getLayoutParams();
                if (position == dataSource.size() - 1) {
                    lp1.bottomMargin = (int) DimenUtil.dp2px(100);
                } else {
                    lp1.bottomMargin = (int) DimenUtil.dp2px(12);
                }
                holder.mContainer.setLayoutParams(lp1);
                holder.mZmListMatchView.setVisibility(View.VISIBLE);
                // In each mode that makes it visible, the match view shows selectNumRate and
                // materialStatus.
                holder.mZmListMatchView.setData(data.getSelectNumRate(), data.getMaterialStatus());
            } else if ("selectProjectConfirm".equals(source)) {
                holder.mLikeContainer.setVisibility(View.GONE);
                holder.mDeleteContainer.setVisibility(View.VISIBLE);
                holder.mChangeHospital.setVisibility(View.VISIBLE);
                holder.mDeleteContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mFavoriteListener != null) {
                            mFavoriteListener.onItemClick(position);
                        }
                    }
                });
                holder.mChangeHospital.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mChangeHospitalListener != null) {
                            mChangeHospitalListener.onItemClick(position);
                        }
                    }
                });
                // Uses the same shared params object as lp; the last row gets 180dp below and
                // other rows 12dp.
                RecyclerView.LayoutParams lp1 = (RecyclerView.LayoutParams) holder.mContainer.getLayoutParams();
                if (position == dataSource.size() - 1) {
                    lp1.bottomMargin = (int) DimenUtil.dp2px(180);
                } else {
                    lp1.bottomMargin = (int) DimenUtil.dp2px(12);
                }
                holder.mContainer.setLayoutParams(lp1);
                holder.mZmListMatchView.setVisibility(View.VISIBLE);
                holder.mZmListMatchView.setData(data.getSelectNumRate(), data.getMaterialStatus());
            } else if ("zmRecommend".equals(source) || "zmVirtualRecommend".equals(source) || "zmRecommendSearch".equals(source) || "zmVirtualRecommendSearch".equals(source)) {
                holder.mZmListMatchView.setVisibility(View.VISIBLE);
                holder.mZmListMatchView.setData(data.getSelectNumRate(), data.getMaterialStatus());
            } else {
                holder.mZmListMatchView.setVisibility(View.GONE);
            }
            // Applies all margin changes for the content card in one call.
            holder.mContainer.setLayoutParams(lp);

            // 收藏点击事件
            holder.mLikeContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mFavoriteListener != null) {
                        mFavoriteListener.onItemClick(position);
                    }
                }
            });
            // 邀请点击事件
            holder.mInviteContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mInviteListener != null) {
                        mInviteListener.onItemClick(position);
                    }
                }
            });
            // Taps on the tag rows open the item like a tap on the card. Child views with their
            // own listener, such as the settlement view, handle their own taps instead.
            holder.mStageContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(position);
                    }
                }
            });
            holder.mSelectContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(position);
                    }
                }
            });
            // The null check comes before the comparison because == 0 unboxes the value, which
            // would throw on null.
            if(showApplyFlag && data.getMatchProjectSource()!=null && data.getMatchProjectSource()==0) {
                holder.mHadEnroll.setVisibility(View.VISIBLE);
            } else {
                holder.mHadEnroll.setVisibility(View.GONE);
            }
            holder.mSerialNo.setText(data.getSerialNo());
        }


    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

        RxBus.cancelSubscription(mSettleShowSubscription);
    }

    /**
     * Stores the caller's list reference as given and redraws every row.
     */
    public void setData(List<ProjectListEntity.DataEntity.List> dataSource) {
        this.dataSource = dataSource;
        notifyDataSetChanged();

    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    /**
     * Holds the card's views, found once per holder so that binds avoid repeated lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mContainer;
        TextView mName;
        LinearLayout mStageContainer;
        TextView mDisease;
        LinearLayout mSelectContainer;
        TextView mInstitutionName;
        TextView mInstitutionLevel;
        LinearLayout mInsContainer;
        SimpleDraweeView mHeader;
        TextView mUser;
        LinearLayout mLikeContainer;
        ImageView mIvLike;
        TextView mTvLike;
        LinearLayout mMoreContainer;
        LinearLayout mContentContainer;
        TextView mHadEnroll;
        ZmListMatchView mZmListMatchView;
        LinearLayout mInviteContainer;
        LinearLayout mSerialContainer;
        TextView mSerialNo;
        TextView mTvFeiYan;// 飞研
        TextView mTvYuanNei;// 院内
        LinearLayout mChooseContainer;
        ImageView mSelect;
        LinearLayout mDeleteContainer;
        LinearLayout mChangeHospital;

        /**
         * When isItem is false no lookups run and every field stays null. The casts must match the
         * view types in cell_project, or a ClassCastException is thrown when the holder is
         * created.
         */
        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mContainer = (RelativeLayout) itemView.findViewById(R.id.ll_container);
                mName = (TextView) itemView.findViewById(R.id.tv_name);
                mStageContainer = (LinearLayout) itemView.findViewById(R.id.ll_stage_container);
                mDisease = (TextView) itemView.findViewById(R.id.tv_disease_tag);
                mSelectContainer = (LinearLayout) itemView.findViewById(R.id.ll_select_container);
                mInstitutionName = (TextView) itemView.findViewById(R.id.tv_institution_name);
                mInstitutionLevel = (TextView) itemView.findViewById(R.id.tv_institution_level);
                mInsContainer = (LinearLayout) itemView.findViewById(R.id.ll_ins_container);
                mHeader = (SimpleDraweeView) itemView.findViewById(R.id.iv_avatar);
                mUser = (TextView) itemView.findViewById(R.id.tv_user);
                mLikeContainer = (LinearLayout) itemView.findViewById(R.id.ll_like_container);
                mIvLike = (ImageView) itemView.findViewById(R.id.iv_like);
                mTvLike = (TextView) itemView.findViewById(R.id.tv_like);
                mMoreContainer = (LinearLayout) itemView.findViewById(R.id.ll_see_more_container);
                mContentContainer = (LinearLayout) itemView.findViewById(R.id.ll_content_container);
                mHadEnroll = (TextView) itemView.findViewById(R.id.tv_had_enroll);
                mZmListMatchView = (ZmListMatchView) itemView.findViewById(R.id.zm_list_match);
                mInviteContainer = (LinearLayout) itemView.findViewById(R.id.ll_invite_container);
                mSerialContainer = (LinearLayout) itemView.findViewById(R.id.ll_serial_no);
                mSerialNo = (TextView) itemView.findViewById(R.id.tv_serial_no);
                mTvFeiYan = (TextView) itemView.findViewById(R.id.tv_fei_yan);
                mTvYuanNei = (TextView) itemView.findViewById(R.id.tv_yuan_nei);
                mChooseContainer = (LinearLayout) itemView.findViewById(R.id.ll_choose_container);
                mSelect = (ImageView) itemView.findViewById(R.id.iv_select);
                mDeleteContainer = (LinearLayout) itemView.findViewById(R.id.ll_delete_container);
                mChangeHospital = (LinearLayout) itemView.findViewById(R.id.ll_change_hospital);
            }
        }
    }
}

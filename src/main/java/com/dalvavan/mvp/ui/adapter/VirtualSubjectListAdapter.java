/*
 * Shows a list of virtual subjects as swipeable cards and keeps each card's matching state
 * current. While a subject's calculateMatchFlag is 0 and its update time is under ten minutes old,
 * the card shows a loading panel instead of its actions, and a per-subject timer in mTimerMap
 * polls the server through refreshCurrent. Once the server reports a finished match,
 * refreshCurrent swaps in the fresh row and the next bind stops that timer. A SubjectUpdateEvent
 * from RxBus for a listed subject starts the same cycle through receiveSubjectUpdate. setData and
 * onDetachedFromRecyclerView cancel all timers.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.customerView.SwipeMenuLayout;
import com.dalvavan.customerView.zm.ZmMatchView;
import com.dalvavan.event.SubjectUpdateEvent;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.listener.TimerCallback;
import com.dalvavan.mvp.entity.ProjectMatchEntity;
import com.dalvavan.mvp.entity.VirtualSubjectEntity;
import com.dalvavan.mvp.interactor.impl.AddVirtualSubjectInteractorImpl;
import com.dalvavan.mvp.interactor.impl.VirtualSubjectInteractorImpl;
import com.dalvavan.mvp.presenter.impl.AddVirtualSubjectPresenterImpl;
import com.dalvavan.mvp.presenter.impl.VirtualSubjectPresenterImpl;
import com.dalvavan.mvp.view.AddVirtualSubjectView;
import com.dalvavan.mvp.view.VirtualSubjectView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DateUtils;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.TimerUtils;
import com.dalvavan.utils.ToastUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

public class VirtualSubjectListAdapter extends BaseRecyclerAdapter<VirtualSubjectListAdapter.ViewHolder> {



    /**
     * Bus subscription opened in the constructor and cancelled in onDetachedFromRecyclerView.
     */
    private Subscription mUpdateSubscription;

    /**
     * Rows indexed by data position; the adapter position is one higher when isHeader(0) is true.
     */
    private List<VirtualSubjectEntity.DataEntity.List> dataSource;
    private Context mContext;
    /**
     * Holds at most one polling subscription per subjectId, because startTimer returns early when
     * the key is already present.
     */
    private HashMap<String, Subscription> mTimerMap = new HashMap<>();
    private OnItemClickListener mListener;
    private OnItemClickListener mEditListener;
    private OnItemClickListener mDeleteListener;
    private OnItemClickListener mInviteListener;
    /**
     * Fires for taps on the match view or project container, and only on cards whose matching has
     * finished.
     */
    private OnItemClickListener mMatchClickListener;

    public void setMatchClickListener(OnItemClickListener matchClickListener) {
        mMatchClickListener = matchClickListener;
    }



    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setEditListener(OnItemClickListener editListener) {
        mEditListener = editListener;
    }

    public void setDeleteListener(OnItemClickListener deleteListener) {
        mDeleteListener = deleteListener;
    }

    public void setInviteListener(OnItemClickListener inviteListener) {
        mInviteListener = inviteListener;
    }

    /**
     * The list reference is stored as given, so later changes made through setData or set(i, …)
     * act on the caller's list object.
     */
    public VirtualSubjectListAdapter(List<VirtualSubjectEntity.DataEntity.List> dataSource, Context context) {
        this.dataSource = dataSource;
        mContext = context;

        //更新虚拟项目成功后刷新列表的地方
        mUpdateSubscription = RxBus.getInstance().toObservable(SubjectUpdateEvent.class)
                .subscribe(new Action1<SubjectUpdateEvent>() {
                    @Override
                    public void call(SubjectUpdateEvent subjectUpdateEvent) {
                        String subjectId = subjectUpdateEvent.getSubjectId();
                        // The loop only checks that the event's subject is listed; break makes
                        // duplicate rows with the same id trigger a single update.
                        for (VirtualSubjectEntity.DataEntity.List data : VirtualSubjectListAdapter.this.dataSource) {
                            if (subjectId.equals(data.getSubjectId())) {
                                receiveSubjectUpdate(subjectId);
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * Chains two requests: afterUpdateVirtualTime first, then, on a non-null result, a one-record
     * fetch of this subject that marks its row as matching again and starts its poll timer.
     */
    private void receiveSubjectUpdate(String subjectId) {
        AddVirtualSubjectPresenterImpl updateVirtualTimePresenter = new AddVirtualSubjectPresenterImpl(new AddVirtualSubjectInteractorImpl());
        updateVirtualTimePresenter.attachView(new AddVirtualSubjectView() {
            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String errorMsg) {

            }

            @Override
            public void addVirtualSubjectCompleted(BaseErrorEntity data) {
                // A null result ends the chain here, so the row keeps its current state and no
                // timer is started.
                if (data != null) {
                    VirtualSubjectPresenterImpl virtualSubjectPresenter = new VirtualSubjectPresenterImpl(new VirtualSubjectInteractorImpl());
                    virtualSubjectPresenter.attachView(new VirtualSubjectView() {
                        @Override
                        public void showProgress(String reqType) {

                        }

                        @Override
                        public void hideProgress(String reqType) {

                        }

                        @Override
                        public void showErrorMsg(String reqType, String errorMsg) {

                        }

                        @Override
                        public void getVirtualSubjectCompleted(VirtualSubjectEntity entity) {
                            // An empty or partial response leaves the row untouched.
                            if (entity == null || entity == null || entity.getData() == null || entity.getData().getList() == null || entity.getData().getList().size() <= 0) {
                                return;
                            }
                            // The request below filters by subjectId with pageSize 1, so the first
                            // entry is taken as this subject's record.
                            VirtualSubjectEntity.DataEntity.List data = entity.getData().getList().get(0);
                            // subjectId is read from the enclosing method's parameter, so the
                            // response is applied to the subject that asked for it.
                            if (dataSource == null || TextUtils.isEmpty(subjectId)) return;
                            int i = 0;
                            for (VirtualSubjectEntity.DataEntity.List currentCase : dataSource) {
                                if (currentCase.getSubjectId().equals(subjectId)) {
                                    // Only the flag and four text fields change in place; match
                                    // rates and other fields keep their old values until
                                    // refreshCurrent replaces the whole row. Flag 0 plus the fresh
                                    // update time makes onBindViewHolder show the loading panel.
                                    currentCase.setCalculateMatchFlag(0);
                                    currentCase.setRemark(data.getRemark());
                                    currentCase.setRemarkId(data.getRemarkId());
                                    currentCase.setDisease(data.getDisease());
                                    currentCase.setUpdateTime(data.getUpdateTime());
                                    // Sets back the same object already changed above, so this
                                    // line leaves the list contents unchanged.
                                    dataSource.set(i, currentCase);
                                    // Converts the data index to an adapter position; for example,
                                    // index 2 with a header becomes notifyItemChanged(3).
                                    notifyItemChanged(isHeader(0)?i+1:i);
                                    // onBindViewHolder also calls startTimer for this row, and the
                                    // containsKey check keeps only one timer either way.
                                    startTimer(subjectId);
                                    break;
                                }
                                i++;
                            }
                        }
                    });
                    // Request asks for page 1 of size 1 with no keywords, limited to this
                    // subjectId.
                    final HashMap<String, Object> map = new HashMap<>();
                    map.put("pioneerId", AppUtils.getPioneerId());
                    map.put("pageIndex", 1);
                    map.put("pageSize", 1);
                    map.put("orderKey", 1);
                    map.put("keyWords", "");
                    map.put("subjectId", subjectId);
                    virtualSubjectPresenter.getVirtualSubject(AppUtils.createRequestBody(map));
                }
            }
        });

        // Sent after attachView so the completion callback is in place when the result arrives.
        updateVirtualTimePresenter.afterUpdateVirtualTime(subjectId);
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // With isItem false the holder skips all findViewById calls, so every view field on it
        // stays null.
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_virtuak_subject, parent, false);
        return new ViewHolder(view, true);
    }

    /**
     * Cancels and removes this subject's timer; for an id with no timer nothing happens.
     */
    private void stopTimer(String subjectId) {
        if (mTimerMap != null && mTimerMap.containsKey(subjectId)) {
            RxBus.cancelSubscription(mTimerMap.get(subjectId));
            mTimerMap.remove(subjectId);
        }
    }

    /**
     * A second call for the same subject returns here, which is why repeated binds of a matching
     * row do not stack timers.
     */
    private void startTimer(String subjectId) {
        if (mTimerMap == null || mTimerMap.containsKey(subjectId)) {
            return;
        }
        // Ticks every 2000 ms; while the user is logged out a tick sends no request, but the timer
        // stays registered.
        Subscription subscription = TimerUtils.interval(2000, new TimerCallback() {
            @Override
            public void onTimerEnd() {
                if (AppUtils.isLogin()) {
                    refreshCurrent(subjectId);
                }
            }
        });
        mTimerMap.put(subjectId, subscription);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, boolean isItem) {
        // position is used directly as the index into dataSource and as the value passed to every
        // listener.
        VirtualSubjectEntity.DataEntity.List item = dataSource.get(position);
        // A null flag falls to the finished branch below, the same as any value other than 0.
        Integer calculateMatchFlag = item.getCalculateMatchFlag();
        holder.mTuiJianNumber.setText("智能推荐项目 " + item.getTuiJianNum());
        holder.mName.setText(item.getDisease());
        // A fresh ProjectMatchEntity on each bind carries the row's material status, join rate and
        // match degree into ZmMatchView.
        ProjectMatchEntity data = new ProjectMatchEntity();
        data.setMaterialStatus(item.getMaterialStatus());
        data.setSelectNumRate(item.getJoinRate());
        data.setMatchDegreeName(item.getMatchDegreeName());
        data.setMatchDegreeRate(item.getMatchDegreeRate());
        holder.mZmMatchView.setData(data);
        // The constant comes first so a null material status takes the else branch.
        if ("资料齐全".equals(item.getMaterialStatus())) {
            holder.mProjectIcon.setImageResource(R.drawable.icon_microscope_full);
            holder.mProjectName.setTextColor(Color.parseColor("#5589FF"));
        } else {
            holder.mProjectIcon.setImageResource(R.drawable.icon_microscope_lost);
            holder.mProjectName.setTextColor(Color.parseColor("#9B66FF"));
        }
        holder.mProjectName.setText(item.getProjectName());
        // Hiding the container on an empty remark matters because holders are recycled and may
        // still show a previous row's remark.
        if (TextUtils.isEmpty(item.getRemark())) {
            holder.mRemarkContainer.setVisibility(View.GONE);
        } else {
            holder.mRemarkContainer.setVisibility(View.VISIBLE);
            holder.mRemark.setText(item.getRemark());
        }
        holder.mUpdateTime.setText("更新时间: " + item.getUpdateTime());
        Log.i("AAAA", "000 subjectId:" + item.getSubjectId());
        Log.i("AAAA", "000 calculateMatchFlag:" + calculateMatchFlag);
        Log.i("AAAA", "000 getUpdateTime:" + item.getUpdateTime());
        Log.i("AAAA", "000 isOverTime:" + isOverTime(item.getUpdateTime()));
        // Example: flag 0 updated 5 minutes ago gives the loading state and a timer; flag 0
        // updated 12 minutes ago gives the finished state and stops the timer. An empty or "--"
        // time counts as recent, so it shows loading.
        if (calculateMatchFlag != null && calculateMatchFlag.intValue() == 0 && !isOverTime(item.getUpdateTime())) {
            Log.i("AAAA", "111 calculateMatchFlag:" + calculateMatchFlag);
            startTimer(item.getSubjectId());
            // In the loading state the edit, delete and invite controls are hidden, and the three
            // tappable areas below only show a toast.
            holder.mRlEdit.setVisibility(View.GONE);
            holder.mRlDelete.setVisibility(View.GONE);
            holder.mInviteContainer.setVisibility(View.GONE);
            holder.mLoadingContainer.setVisibility(View.VISIBLE);
            holder.mContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showShortSafe("项目正在匹配中，请稍后下拉刷新");
                }
            });
            holder.mZmMatchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showShortSafe("项目正在匹配中，请稍后下拉刷新");
                }
            });
            holder.mProjectContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showShortSafe("项目正在匹配中，请稍后下拉刷新");
                }
            });
        } else {
            Log.i("AAAA", "222 calculateMatchFlag:" + calculateMatchFlag);
            // This is where polling ends: after refreshCurrent swaps in a finished row, the rebind
            // lands here.
            stopTimer(item.getSubjectId());
            holder.mRlEdit.setVisibility(View.VISIBLE);
            holder.mRlDelete.setVisibility(View.VISIBLE);
            // Each click listener keeps the position of this bind, and each one checks its
            // listener for null, so a listener that was never set makes the tap do nothing.
            holder.mZmMatchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMatchClickListener != null) {
                        mMatchClickListener.onItemClick(position);
                    }
                }
            });
            holder.mProjectContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMatchClickListener != null) {
                        mMatchClickListener.onItemClick(position);
                    }
                }
            });
            holder.mContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(position);
                    }
                }
            });

            holder.mRlEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mEditListener != null) {
                        mEditListener.onItemClick(position);
                    }
                }
            });
            holder.mRlDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDeleteListener != null) {
                        mDeleteListener.onItemClick(position);
                    }
                }
            });
            holder.mInvite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mInviteListener != null) {
                        mInviteListener.onItemClick(position);
                    }
                }
            });
            // Restored explicitly because a recycled holder may still show the loading layout from
            // an earlier bind.
            holder.mInviteContainer.setVisibility(View.VISIBLE);
            holder.mLoadingContainer.setVisibility(View.GONE);
        }
    }

    /**
     * All timers are cancelled before rebinding; the rebind then starts timers again only for rows
     * that are still matching and recent.
     */
    public void setData(List<VirtualSubjectEntity.DataEntity.List> data) {
        this.dataSource = data;
        resetTimer();
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    /**
     * True only when more than 600000 ms (ten minutes) have passed since updateTime, parsed at
     * minute precision. Example: updated at 10:00, now 10:10:30 gives 630000, which is over; at
     * exactly 10:10:00 it gives 600000, which is not.
     */
    private boolean isOverTime(String updateTime) {
        // A missing or "--" time is treated as recent, which keeps a matching row in the loading
        // state.
        if (TextUtils.isEmpty(updateTime) || "--".equals(updateTime)) {
            return false;
        }
        Date date = DateUtils.getDateByFormat(updateTime, "yyyy-MM-dd HH:mm");
        long updateTs = date.getTime();
        long currentTs = new Date().getTime();
        Log.i("AAAA", "updateTs:" + updateTs);
        Log.i("AAAA", "currentTs:" + currentTs);
        if ((currentTs - updateTs) > (10 * 60 * 1000)) {
            return true;
        }
        return false;
    }

    /**
     * Runs on each timer tick: fetches the subject's current record and replaces the row only when
     * the server reports the match as finished or stale.
     */
    private void refreshCurrent(String subjectId) {
        VirtualSubjectPresenterImpl virtualSubjectPresenter = new VirtualSubjectPresenterImpl(new VirtualSubjectInteractorImpl());
        virtualSubjectPresenter.attachView(new VirtualSubjectView() {
            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String errorMsg) {

            }

            @Override
            public void getVirtualSubjectCompleted(VirtualSubjectEntity entity) {
                if (entity == null || entity == null || entity.getData() == null || entity.getData().getList() == null || entity.getData().getList().size() <= 0) {
                    return;
                }
                VirtualSubjectEntity.DataEntity.List data = entity.getData().getList().get(0);
                // Searches by subjectId instead of using a stored index, so the right row is found
                // even if the list changed after the request was sent.
                for (int i = 0; i < dataSource.size(); i++) {
                    VirtualSubjectEntity.DataEntity.List currentCase = dataSource.get(i);
                    // The row is replaced only when matching has finished (flag 1 or no flag) or its
                    // update time is more than ten minutes old. Otherwise the row is left alone and the
                    // timer polls again. After the replacement, onBindViewHolder takes the
                    // finished branch and calls stopTimer.
                    Integer matchFlag = data.getCalculateMatchFlag();
                    if (currentCase.getSubjectId().equals(data.getSubjectId())
                            && (matchFlag == null || matchFlag.intValue() == 1 || isOverTime(data.getUpdateTime()))) {
                        dataSource.set(i, data);
                        // The same header offset as in receiveSubjectUpdate; the rebind that
                        // follows then decides whether the timer stops.
                        notifyItemChanged(isHeader(0)?i+1:i);
                        break;
                    }
                }
            }
        });
        // Same one-record, subject-filtered query as in receiveSubjectUpdate.
        final HashMap<String, Object> map = new HashMap<>();
        map.put("pioneerId", AppUtils.getPioneerId());
        map.put("pageIndex", 1);
        map.put("pageSize", 1);
        map.put("orderKey", 1);
        map.put("keyWords", "");
        map.put("subjectId", subjectId);
        virtualSubjectPresenter.getVirtualSubject(AppUtils.createRequestBody(map));
    }

    /**
     * Called when the adapter leaves its RecyclerView; it cancels the event subscription and every
     * poll timer.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        RxBus.cancelSubscription(mUpdateSubscription);
        resetTimer();
    }

    /**
     * Each subscription is cancelled before the map is cleared, so an id can get a new timer
     * through startTimer later.
     */
    private void resetTimer() {
        if (mTimerMap != null) {
            for (Map.Entry<String, Subscription> entry : mTimerMap.entrySet()){
                Subscription subscription = entry.getValue();
                RxBus.cancelSubscription(subscription);
            }
            mTimerMap.clear();
        }
    }

    /**
     * Holds the card's views; only item rows look them up, and header or footer holders built
     * through getViewHolder keep them null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout mContainer;
        TextView mTuiJianNumber;
        TextView mName;
        ZmMatchView mZmMatchView;
        ImageView mProjectIcon;
        TextView mProjectName;
        TextView mRemark;
        LinearLayout mRemarkContainer;
        TextView mUpdateTime;
        RelativeLayout mRlEdit;
        RelativeLayout mRlDelete;
        TextView mInvite;
        LinearLayout mProjectContainer;
        LinearLayout mInviteContainer;
        SwipeMenuLayout mSwipe;
        LinearLayout mLoadingContainer;
        RelativeLayout mRlContainer;

        /**
         * isItem decides whether the child views are looked up; a false value leaves every field
         * null.
         */
        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mContainer = (LinearLayout) itemView.findViewById(R.id.ll_container);
                mTuiJianNumber = (TextView) itemView.findViewById(R.id.tv_tui_jian_number);
                mName = (TextView) itemView.findViewById(R.id.tv_name);
                mZmMatchView = (ZmMatchView) itemView.findViewById(R.id.zm_match_view);
                mProjectIcon = (ImageView) itemView.findViewById(R.id.iv_project_icon);
                mProjectName = (TextView) itemView.findViewById(R.id.tv_project_name);
                mRemarkContainer = (LinearLayout) itemView.findViewById(R.id.ll_remark_container);
                mRemark = (TextView) itemView.findViewById(R.id.tv_remark_name);
                mUpdateTime = (TextView) itemView.findViewById(R.id.tv_update_time);
                mRlEdit = (RelativeLayout) itemView.findViewById(R.id.rl_edit);
                mRlDelete = (RelativeLayout) itemView.findViewById(R.id.rl_delete);
                mInvite = (TextView) itemView.findViewById(R.id.tv_invite);
                mProjectContainer = (LinearLayout) itemView.findViewById(R.id.ll_project_container);
                mSwipe = (SwipeMenuLayout) itemView.findViewById(R.id.swiper);
                mInviteContainer = (LinearLayout) itemView.findViewById(R.id.ll_invite_container);
                mLoadingContainer = (LinearLayout) itemView.findViewById(R.id.ll_loading_container);
                mRlContainer = (RelativeLayout) itemView.findViewById(R.id.rl_container);
            }
        }
    }

}

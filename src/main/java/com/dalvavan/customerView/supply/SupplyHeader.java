/*
 * A header strip for a supply list that turns user choices into filter callbacks on one
 * OnTabChanged listener. The constructor inflates the layout, binds the views, sets up two tab
 * bars and the process filter, and starts an asynchronous member-list request whose result fills
 * the options of the owner drop-down. Tab positions are translated into numeric codes before being
 * passed on, while the owner popup reports selected member ids and rewrites the filter label. The
 * owner filter is visible only for supplier-manager accounts, and every callback is skipped while
 * no listener is set.
 */
package com.dalvavan.customerView.supply;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.trialnet.entity.SupplierMemberListEntity;
import com.tm.trialnet.topTabBar.TopTabBarContainer;
import com.tm.trialnet.utils.AccountRoleInfoUtils;
import com.dalvavan.R;
import com.dalvavan.customerView.homeFilterBar.ZmDropFilterPopWindow;
import com.dalvavan.customerView.scrollableTabBar.ScrollableTabContainer;
import com.dalvavan.mvp.entity.SelectTagListEntity;
import com.dalvavan.mvp.interactor.impl.SupplierMemberListInteractorImpl;
import com.dalvavan.mvp.presenter.impl.SupplierMemberListPresenterImpl;
import com.dalvavan.mvp.view.SupplierMemberListView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DimenUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class SupplyHeader extends LinearLayout {
    @BindView(R.id.topBar)
    com.dalvavan.customerView.topZmTabBar.TopTabBarContainer mTopBar;
    @BindView(R.id.statusBar)
    TopTabBarContainer mStatusBar;
    @BindView(R.id.process_filter)
    ProcessFilterView mProcessFilterView;
    @BindView(R.id.ll_owner_filter)
    LinearLayout mLLOwnerFilter;
    @BindView(R.id.tv_filter)
    TextView mFilter;
    /**
     * Single receiver of all filter events; each callback checks it for null, so events that
     * happen before setTabListener are dropped.
     */
    private OnTabChanged mTabListener;
    /**
     * Member ids currently chosen in the owner popup; an empty string as the first element stands
     * for the unrestricted entry, whose id is also empty.
     */
    private ArrayList<String> selectedIds = new ArrayList<>();
    /**
     * Set while the popup is treated as open; the click handler and the popup's dismiss callback
     * reset it to null so a later tap builds a new one.
     */
    private ZmDropFilterPopWindow mZmDropFilterPopWindow;
    /**
     * Options for the owner popup, empty until the member list arrives and then replaced with a
     * list whose index 0 is the unrestricted entry with an empty id.
     */
    private ArrayList<SelectTagListEntity.DataEntity> fastFilterDataSource = new ArrayList<>();
    /**
     * Kept for drop(), which casts it to Activity to create the popup.
     */
    private Context context;

    public SupplyHeader(Context context) {
        this(context, null);
    }

    public SupplyHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before binding, because binding finds the fields' views among these
        // inflated children, and the init calls below dereference the bound fields.
        LayoutInflater.from(context).inflate(R.layout.layout_supply_header, this);
        this.context = context;
        ButterKnife.bind(this);
        initTopBar();
        initStatusBar();
        getSupplierMemberList();
        mProcessFilterView.setListener(new ProcessFilterView.OnStatusTabChangedListener() {
            @Override
            public void onStatusTabChange(ArrayList<Object> label) {
                if (mTabListener != null) {
                    mTabListener.onStatusTab(label);
                }
            }
        });

        // A tap while a popup reference exists closes it if showing and clears the reference; a
        // tap without one opens a new popup, so taps alternate between open and close.
        mLLOwnerFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mZmDropFilterPopWindow != null){
                    if (mZmDropFilterPopWindow.isShowing()){
                        mZmDropFilterPopWindow.dismiss();
                    }
                    mZmDropFilterPopWindow = null;
                }else {
                    drop();
                }
            }
        });
        if (AccountRoleInfoUtils.isRoleTypeSupplierManager(context, AppUtils.getAccountId())){
            mLLOwnerFilter.setVisibility(VISIBLE);
        }else {
            mLLOwnerFilter.setVisibility(GONE);
        }
        // Preselects the unrestricted entry so the first popup opens with it checked.
        selectedIds.add("");
        mFilter.setText("专属成员");
    }

    private void initTopBar() {
        ArrayList<String> datasource = new ArrayList<>();
        datasource.add("全部");
        datasource.add("实名登记");
        datasource.add("匿名登记");
        mTopBar.setUnChangeTextSize();
        mTopBar.setDataSource(datasource);
        // Maps tab position to a name type code: position 0 gives -1, position 1 gives 0, and any
        // other position gives 1.
        mTopBar.setOnTabChangeListener(new ScrollableTabContainer.OnTabChangeListener() {
            @Override
            public void onTabChange(int position) {
                if (mTabListener != null) {
                    if (position == 0) {
                        mTabListener.onNameTab(-1);
                    } else if (position == 1) {
                        mTabListener.onNameTab(0);
                    } else {
                        mTabListener.onNameTab(1);
                    }
                }
            }
        });
    }

    private void initStatusBar() {
        ArrayList<String> datasource = new ArrayList<>();
        datasource.add("全部");
        datasource.add("待审核");
        datasource.add("同意");
        datasource.add("审核中");
        datasource.add("拒绝");
        mStatusBar.setUnChangeTextSize();
        mStatusBar.setDataSource(datasource);
        mStatusBar.setAlphabetMode(true);
        mStatusBar.setTransparentBackGround();
        mStatusBar.setOnTabChangeListener(new com.tm.trialnet.scrollableTabBar.ScrollableTabContainer.OnTabChangeListener() {
            @Override
            public void onTabChange(int position) {
                // Tab order differs from code order: positions 1, 2, 3, 4 give 0, 2, 1, 3, so the
                // third tab (position 2) reports 2 and the fourth (position 3) reports 1; position
                // 0 reports -1.
                int approveStatus;
                switch (position) {
                    case 1:
                        approveStatus = 0;
                        break;
                    case 2:
                        approveStatus = 2;
                        break;
                    case 3:
                        approveStatus = 1;
                        break;
                    case 4:
                        approveStatus = 3;
                        break;
                    default:
                        approveStatus = -1;
                }
                if (mTabListener != null) {
                    mTabListener.onApproveTab(approveStatus);
                }
            }
        });
    }

    public void setTabListener(OnTabChanged tabListener) {
        mTabListener = tabListener;
    }

    /**
     * Forwards per-key counts to the process filter; the null check covers calls after unbind has
     * cleared the field.
     */
    public void updateNumber(HashMap<String, Integer> map) {
        if (mProcessFilterView != null) {
            mProcessFilterView.updateNumber(map);
        }
    }

    private void drop() {
        // Closes a showing popup, otherwise builds a fresh popup, since the reference is discarded
        // on every close.
        if (mZmDropFilterPopWindow != null && mZmDropFilterPopWindow.isShowing()) {
            mZmDropFilterPopWindow.dismiss();
            mZmDropFilterPopWindow = null;
        } else {
            mZmDropFilterPopWindow = new ZmDropFilterPopWindow((Activity) context, new ZmDropFilterPopWindow.ChangeFilterListener() {
                @Override
                public void onChangeFilter(ArrayList<String> selectedIds) {
                    // Keeps the popup's own list, so the next open passes these ids back as the
                    // preselection.
                    SupplyHeader.this.selectedIds = selectedIds;
                    Log.i("qqqqq", "selectedIds:"+selectedIds);
                    // An empty result or an empty first id means the unrestricted entry was
                    // picked: the label resets to its default text in black and the listener gets
                    // an empty list instead of the ids.
                    if (selectedIds.size() == 0 || TextUtils.isEmpty(selectedIds.get(0))) {
                        mFilter.setText("专属成员");
                        mFilter.setTextColor(Color.parseColor("#000000"));
                        if (mTabListener != null) {
                            mTabListener.onMemberId(new ArrayList<>());
                        }
                    }else{
                        // Builds the label from names of matching options joined with the
                        // enumeration comma, in option order rather than selection order; for
                        // example, options with id 3 named A and id 7 named B and a selection of
                        // [7, 3] give A、B. Selected ids with no matching option add nothing.
                        String txt = "";
                        for (SelectTagListEntity.DataEntity entity : fastFilterDataSource ) {
                            for (String id : selectedIds) {
                                if (id.equals(entity.getId())){
                                    if (!TextUtils.isEmpty(txt)) {
                                        txt += "、";
                                    }
                                    txt += entity.getName();
                                }
                            }
                        }
                        mFilter.setText(txt);
                        mFilter.setTextColor(Color.parseColor("#0A47ED"));

                        if (mTabListener != null) {
                            mTabListener.onMemberId(SupplyHeader.this.selectedIds);
                        }
                    }
                }

                @Override
                public void dismiss() {
                    Log.i("pppppp", "dismiss");
                    if (mZmDropFilterPopWindow != null && mZmDropFilterPopWindow.isShowing()) {
                        mZmDropFilterPopWindow.dismiss();
                        mZmDropFilterPopWindow = null;
                    }
                }
            });
            mZmDropFilterPopWindow.setHasAll(true);
            if (selectedIds == null || selectedIds.size() == 0) {
                selectedIds.add("");
            }
            mZmDropFilterPopWindow.setData(fastFilterDataSource, selectedIds);
            //获取View在当前界面的位置
            int[] location = new int[2];
            // The popup gets the top bar's vertical offset in the window and is shown directly
            // below the top bar.
            mTopBar.getLocationInWindow(location);
            mZmDropFilterPopWindow.setPosition(location[1] + (int) DimenUtil.dp2px(0));
            mZmDropFilterPopWindow.showAsDropDown(mTopBar, 0, 0);
        }
    }
    private void getSupplierMemberList() {
        SupplierMemberListPresenterImpl supplierMemberListPresenter = new SupplierMemberListPresenterImpl(new SupplierMemberListInteractorImpl());
        supplierMemberListPresenter.attachView(new SupplierMemberListView() {
            @Override
            public void showProgress(String reqTag) {

            }

            @Override
            public void hideProgress(String reqTag) {

            }


            @Override
            public void getSupplierMemberListCompleted(SupplierMemberListEntity supplierMemberListEntity) {

                // Rebuilds the options from scratch, prepending the unrestricted entry with an
                // empty id so the empty-first-id check in onChangeFilter matches it; each member
                // contributes its id and member name.
                fastFilterDataSource = new ArrayList<>();
                SelectTagListEntity.DataEntity allDataEntity = new SelectTagListEntity.DataEntity();
                allDataEntity.setId("");
                allDataEntity.setName("不限");
                fastFilterDataSource.add(allDataEntity);
                if (supplierMemberListEntity.getData() != null && supplierMemberListEntity.getData().size() > 0) {
                    for (SupplierMemberListEntity.DataEntity dataEntity : supplierMemberListEntity.getData()) {
                        SelectTagListEntity.DataEntity memberTag = new SelectTagListEntity.DataEntity();
                        memberTag.setId(dataEntity.getId());
                        memberTag.setName(dataEntity.getMemberName());
                        fastFilterDataSource.add(memberTag);
                    }
                }
            }

            @Override
            public void showErrorMsg(String reqTag, String errorMsg) {

            }
        });
        // Requests members for the current supplier id; the response is handled by
        // getSupplierMemberListCompleted above.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("supplierId", AppUtils.getSupplierId());
        supplierMemberListPresenter.getSupplierMemberList(AppUtils.createRequestBody(hashMap));
    }

    /**
     * Name and approve callbacks receive the translated codes from the tab listeners, not raw tab
     * positions; onMemberId receives an empty list for the unrestricted choice.
     */
    public interface OnTabChanged {
        void onNameTab(int nameType);

        void onApproveTab(int approveType);

        void onStatusTab(ArrayList<Object> statusIds);

        void onMemberId(ArrayList<String> ids);
    }
}

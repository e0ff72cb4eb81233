/*
 * Shows each role the current account holds and switches to the one tapped. getRoleList reads the
 * partner, supplier and pioneer records stored through AccountRoleInfoUtils and turns them into
 * rows. A tap stores the chosen role type, and for a partner row also the matching partner record,
 * then resets to the home screen.
 */
package com.dalvavan.mvp.ui.activity.zm;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tm.trialnet.entity.AccountRoleEntity;
import com.tm.trialnet.entity.ModifyRoleEntity;
import com.tm.trialnet.utils.AccountRoleInfoUtils;
import com.dalvavan.R;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.adapter.RolePageListAdapter;
import com.dalvavan.utils.AppUtils;

import java.util.ArrayList;

/**
 * switch role 选择页面
 */
public class ZmRoleSelectActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.back)
    ImageButton mBack;
    @BindView(R.id.v_top_separate)
    View mSeparate;
    /**
     * Rows in display order; reassigned by getRoleList, and the click handler reads positions from
     * this field, which holds the same list last given to the adapter.
     */
    private ArrayList<ModifyRoleEntity> dataSource = new ArrayList<>();
    private RolePageListAdapter mAdapter;
    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zm_role_select;
    }

    @Override
    public void initViews() {
        // Back button and top separator are hidden, and onBackPressed ignores the key, so the page
        // is left by picking a role.
        mBack.setVisibility(View.GONE);
        mSeparate.setVisibility(View.GONE);
        initRecycleView();
    }

    /**
     * Not calling super means the back key does nothing here.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initRecycleView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RolePageListAdapter(dataSource, this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Type 4 marks the partner rows built in getRoleList, whose id is the partner id;
                // the loop stores every partner with that id, so with duplicates the last one
                // wins.
                int currentRoleType = dataSource.get(position).getRoleType();
                String id = dataSource.get(position).getId();
                AccountRoleInfoUtils.setCurrentRoleType(ZmRoleSelectActivity.this, currentRoleType, AppUtils.getAccountId());
                if (currentRoleType == 4) {
                    ArrayList<AccountRoleEntity.DataEntity.PartnerFolderPersonList> partners = AccountRoleInfoUtils.getPartnerList(ZmRoleSelectActivity.this, AppUtils.getAccountId());
                    if (partners != null) {
                        for (AccountRoleEntity.DataEntity.PartnerFolderPersonList partner : partners) {
                            if (partner.getPartnerId().equals(id)) {
                                AccountRoleInfoUtils.setPartnerDto(ZmRoleSelectActivity.this, partner, AppUtils.getAccountId());
                            }
                        }
                    }
                }
                AppUtils.resetHome(ZmRoleSelectActivity.this);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        getRoleList();
    }

    /**
     * Rows are ordered partners first, then the supplier, then the pioneer. The supplier row keeps
     * the supplier's own role type, with one label for 1 and another for any other value; the
     * pioneer row uses type 3 with an empty name. An account with none of these records gets an
     * empty list.
     */
    private void getRoleList() {
        AccountRoleEntity.DataEntity.PioneerBaseInfoDTO pioneerDto = AccountRoleInfoUtils.getPioneerDto(this, AppUtils.getAccountId());
        AccountRoleEntity.DataEntity.SupplierMemberDTO supplierDto = AccountRoleInfoUtils.getSupplierDto(this, AppUtils.getAccountId());
        ArrayList<AccountRoleEntity.DataEntity.PartnerFolderPersonList> partners = AccountRoleInfoUtils.getPartnerList(this, AppUtils.getAccountId());
        dataSource = new ArrayList<>();
        if (partners != null && partners.size() > 0) {
            for (AccountRoleEntity.DataEntity.PartnerFolderPersonList partner : partners) {
                dataSource.add(new ModifyRoleEntity(4, "项目审核组", partner.getPartnerId(), partner.getPartnerName()));
            }
        }
        if (supplierDto != null) {
            String roleTypeName = "";
            if (supplierDto.getRoleType() == 1) {
                roleTypeName = "管理员";
            } else {
                roleTypeName = "专员";
            }
            dataSource.add(new ModifyRoleEntity(supplierDto.getRoleType(), "供应商" + roleTypeName, supplierDto.getSupplierId(), supplierDto.getSupplierName()));
        }
        if (pioneerDto != null) {
            dataSource.add(new ModifyRoleEntity(3, "招募先锋", pioneerDto.getId(),""));
        }
        mAdapter.setData(dataSource);
    }
}

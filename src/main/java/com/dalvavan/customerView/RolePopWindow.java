/*
 * Shows a full-screen list of the current account's roles and reports the tapped row's role type
 * and id to an OnRoleSelectListener. getRoleList runs at the end of the constructor. It reads
 * pioneer, supplier and partner data for AppUtils.getAccountId() through AccountRoleInfoUtils and
 * fills dataSource, which the adapter shows and the click handler indexes. showAtLocation dims the
 * host activity and preDismiss restores it, with the dismiss listener covering closes that skip
 * preDismiss.
 */
package com.dalvavan.customerView;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.entity.AccountRoleEntity;
import com.tm.trialnet.entity.ModifyRoleEntity;
import com.tm.trialnet.utils.AccountRoleInfoUtils;
import com.dalvavan.R;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.ui.adapter.RoleListAdapter;
import com.dalvavan.utils.AppUtils;

import java.util.ArrayList;

public class RolePopWindow extends PopupWindow {

    private Activity context;
    private RoleListAdapter mAdapter;
    /**
     * Rows shown by the list. getRoleList replaces this with a new list and passes it to the
     * adapter, so click positions index the same rows that are displayed.
     */
    private ArrayList<ModifyRoleEntity> dataSource=new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * Receives the chosen row's role type and id.
     */
    public interface OnRoleSelectListener{
        void onRoleSelect(int roleType,String id);
    }

    public RolePopWindow(Activity context, OnRoleSelectListener callback){
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_account_list, null);
        TextView btn_cancel = (TextView) mMenuView.findViewById(R.id.tv_cancel);
        TextView tv_hint=(TextView) mMenuView.findViewById(R.id.tv_hint);
        layoutManager=new LinearLayoutManager(context);
        RecyclerView mRecycle=(RecyclerView) mMenuView.findViewById(R.id.recycle);
        mRecycle.setLayoutManager(layoutManager);
        // A fixed hint text set in code over the layout's tv_hint.
        tv_hint.setText("请选择身份");
        mAdapter=new RoleListAdapter(dataSource,context);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // With a null callback a tap neither reports nor closes the popup.
                if(callback!=null){
                    callback.onRoleSelect(dataSource.get(position).getRoleType(),dataSource.get(position).getId());
                    dismiss();
                }
            }
        });


        mRecycle.setAdapter(mAdapter);
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.headerTakerStyle);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        // tapping above the content closes the window
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y=(int) event.getY();
                if(event.getAction()==MotionEvent.ACTION_UP){
                    if(y<height){
                        preDismiss();
                    }
                }
                return true;
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Closes directly; the dismiss listener then runs preDismiss to restore the host
                // window.
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                preDismiss();
            }
        });
        // Must come after the adapter is created, since getRoleList ends with mAdapter.setData.
        getRoleList();
    }
    private void preShow(){
        Window window = context.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 0.4f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
    }
    private void preDismiss(){
        Window window = context.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1f;
        window.setAttributes(params);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dismiss();
    }
    private View mMenuView;
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // No other PopupWindow show method is overridden, so only this entry point dims the host.
        preShow();
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation((PopupWindow) this, parent, gravity, x, y);
    }

    /**
     * Row order is every partner first, then the supplier, then the pioneer. Missing data leaves
     * that group out, so an account with none of them gets an empty list.
     */
    private void getRoleList(){
        AccountRoleEntity.DataEntity.PioneerBaseInfoDTO pioneerDto = AccountRoleInfoUtils.getPioneerDto(context, AppUtils.getAccountId());
        AccountRoleEntity.DataEntity.SupplierMemberDTO supplierDto= AccountRoleInfoUtils.getSupplierDto(context,AppUtils.getAccountId());
        ArrayList<AccountRoleEntity.DataEntity.PartnerFolderPersonList> partnerList= AccountRoleInfoUtils.getPartnerList(context,AppUtils.getAccountId());
        dataSource=new ArrayList<>();
        if(partnerList!=null&&partnerList.size()>0){
            for(AccountRoleEntity.DataEntity.PartnerFolderPersonList enity:partnerList){
                // Partner rows use role type 4, a fixed label, and the partner's id and name.
                dataSource.add(new ModifyRoleEntity(4,"项目审核组",enity.getPartnerId(),enity.getPartnerName()));
            }
        }
        if(supplierDto!=null){
            // The label suffix depends on whether roleType is 1, and the row keeps the supplier's
            // own roleType.
            String upName="供应商"+(supplierDto.getRoleType()==1?"管理员":"专员");
            dataSource.add(new ModifyRoleEntity(supplierDto.getRoleType(),upName,supplierDto.getSupplierId(),supplierDto.getSupplierName()));
        }
        if(pioneerDto!=null){
            // The pioneer row uses role type 3, the pioneer id and an empty name.
            dataSource.add(new ModifyRoleEntity(3,"招募先锋",pioneerDto.getId(),""));
        }
        mAdapter.setData(dataSource);
    }


}

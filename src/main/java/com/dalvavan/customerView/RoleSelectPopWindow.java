/*
 * Shows a full-screen chooser with a pioneer button and a supplier button, each visible only when
 * AccountRoleInfoUtils returns that role's data for the current account. Both buttons forward taps
 * to the caller's itemsOnClick, so acting on the choice and closing the popup afterwards are up to
 * the caller. The cancel button and taps above the content close it through preDismiss.
 * showAtLocation dims the host activity first, and the dismiss listener restores it on any other
 * close.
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

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.entity.AccountRoleEntity;
import com.tm.trialnet.utils.AccountRoleInfoUtils;
import com.dalvavan.R;
import com.dalvavan.utils.AppUtils;

public class RoleSelectPopWindow extends PopupWindow {

    private Activity context;

    /**
     * itemsOnClick is attached to both role buttons unwrapped, so the popup stays open after a
     * role tap unless the caller closes it.
     */
    public RoleSelectPopWindow(Activity context, View.OnClickListener itemsOnClick){
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_role_select, null);
        btn_role_supplier=(TextView) mMenuView.findViewById(R.id.btn_role_supplier);
        View separate_role_supplier = mMenuView.findViewById(R.id.separate_role_supplier);
        btn_role_pioneer=(TextView) mMenuView.findViewById(R.id.btn_role_pioneer);
        AccountRoleEntity.DataEntity.PioneerBaseInfoDTO pioneerDto=AccountRoleInfoUtils.getPioneerDto(context,AppUtils.getAccountId());
        AccountRoleEntity.DataEntity.SupplierMemberDTO supplierDto=AccountRoleInfoUtils.getSupplierDto(context,AppUtils.getAccountId());
        // Each setVisibility call is mirrored to VdsAgent with the same value.
        if(pioneerDto!=null){
            btn_role_pioneer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility((View) btn_role_pioneer, View.VISIBLE);
        }else{
            btn_role_pioneer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility((View) btn_role_pioneer, View.GONE);
        }
        if(supplierDto!=null){
            btn_role_supplier.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility((View) btn_role_supplier, View.VISIBLE);
            // A roleType of 1 gets one suffix after the bracketed supplier name, and any other
            // roleType gets the other.
            if(supplierDto.getRoleType()==1){
                btn_role_supplier.setText("【"+supplierDto.getSupplierName()+"】管理员");
            }else{
                btn_role_supplier.setText("【"+supplierDto.getSupplierName()+"】专员");
            }
        }else{
            btn_role_supplier.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility((View) btn_role_supplier, View.GONE);
            // The separator is hidden along with the supplier button so no stray divider remains.
            separate_role_supplier.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(separate_role_supplier, View.GONE);
        }
        btn_cancel = (TextView) mMenuView.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                preDismiss();
            }
        });
        // Listeners are set even on hidden buttons, but a GONE view receives no taps.
        btn_role_pioneer.setOnClickListener(itemsOnClick);
        btn_role_supplier.setOnClickListener(itemsOnClick);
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
                // Top edge of pop_layout within the root; a finger lifted at a smaller y is above
                // the content and closes the popup.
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
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                preDismiss();
            }
        });

    }

    private TextView btn_cancel;
    private TextView btn_role_pioneer;
    private TextView btn_role_supplier;

    private View mMenuView;

    /**
     * Fades the host window to 40% alpha with dim-behind, which preDismiss reverts.
     */
    private void preShow(){
        Window window = context.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 0.4f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
    }
    /**
     * Restores full alpha, clears the dim flag, then dismisses. It is reached from cancel, from
     * outside taps and from the dismiss listener.
     */
    private void preDismiss(){
        Window window = context.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1f;
        window.setAttributes(params);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dims before showing; other PopupWindow show methods are not overridden and would not
        // dim.
        preShow();
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation((PopupWindow) this, parent, gravity, x, y);
    }
}

/*
 * Shows one membership card as a tappable row with the card's name and a status line, and opens a
 * web page for that card when tapped. The constructor inflates the layout and binds the views.
 * `setData` fills the texts and keeps the entity, and a tap then reads that entity's id to build
 * the page address. `setData` has to run before the first tap.
 */
package com.dalvavan.customerView.memberShip;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.mvp.entity.MemberShipEntity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.NetWorkConfigUtil;

import java.util.HashMap;

public class MemberShipCell extends LinearLayout {

    private Context context;

    @BindView(R.id.ll_container)
    RelativeLayout mContainer;

    @BindView(R.id.tv_name)
    TextView mName;

    @BindView(R.id.tv_status)
    TextView mStatus;

    private MemberShipEntity.DataEntity.List mData;

    public MemberShipCell(Context context) {
        this(context, null);
    }

    /**
     * Inflates the layout into this view itself, then binds, so the bound fields exist only after
     * this constructor ends; the one-argument constructor comes here with null attributes.
     */
    public MemberShipCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.cell_member_ship, this);
        this.context = context;
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_wrapper})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Only the wrapper is registered for clicks, so this check just guards the jump.
        if (view.getId() == R.id.ll_wrapper) {
            jump();
        }
    }

    /**
     * Shows the end date only for a logged-in user with a non-empty date string; a logged-out
     * user, or a card with an empty date, sees the open-now text. `data` must not be null, since
     * its name is read at once.
     */
    public void setData(MemberShipEntity.DataEntity.List data) {
        mData = data;
        mName.setText(data.getCardName());
        if (AppUtils.isLogin() && !TextUtils.isEmpty(data.getValidEndDateStr())) {
            mStatus.setText(String.format(context.getString(R.string.valid_to_date), data.getValidEndDateStr()));
        } else {
            mStatus.setText(R.string.open_now);
        }
    }

    /**
     * Takes the H5 address for code 1005 and appends the stored card's id as `shareVipCardId`, so
     * it relies on `setData` having run first.
     */
    private void jump() {
        Intent intent = new Intent(context, WebViewActivity.class);
        String url = NetWorkConfigUtil.getH5UrlByCode(1005);
        HashMap<String, Object> map = new HashMap<>();
        map.put("shareVipCardId", mData.getId());
        intent.putExtra("url", AppUtils.appendParams(url, map));
        context.startActivity(intent);
    }

    public void marginRight() {
        // The cast to `LinearLayout.LayoutParams` holds only while the container's parent is a
        // `LinearLayout`; 15 dp is converted to pixels, and setting the params again makes the new
        // margin take effect.
        LayoutParams layoutParams = (LayoutParams) mContainer.getLayoutParams();
        layoutParams.rightMargin = (int) DimenUtil.dp2px(15);
        mContainer.setLayoutParams(layoutParams);
    }
}

/*
 * Shows one teacher card with avatar, name and field of expertise, and opens that teacher's home
 * screen when the card is tapped. The constructor inflates the layout and binds the views, so
 * setData can fill them. setData must run before a tap can be useful, because the click handler
 * sends the account id that setData stores.
 */
package com.dalvavan.customerView.hotTeacher;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.customerView.avatar.AvatarView;
import com.dalvavan.mvp.entity.HotTeacherEntity;
import com.dalvavan.mvp.ui.activity.mine.UserHomeActivity;
import com.dalvavan.utils.DimenUtil;

public class HotTeacherItem extends LinearLayout {
    @BindView(R.id.avatarView)
    AvatarView mAvatar;
    @BindView(R.id.tv_name)
    TextView mName;
    @BindView(R.id.tv_position)
    TextView mPosition;
    @BindView(R.id.ll_container)
    LinearLayout mContainer;

    private String accountId;
    private Context context;

    public HotTeacherItem(Context context) {
        this(context, null);
    }

    public HotTeacherItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_hot_teacher, this);
        this.context = context;
        ButterKnife.bind(this);
    }

    /**
     * Resizes the card first, then keeps the account id for the click handler and fills the
     * avatar, name and expertise text from the entry.
     */
    public void setData(HotTeacherEntity.DataEntity data) {
        resize();
        this.accountId = data.getAccountId();
        mAvatar.setData(data.getNickName(), data.getPhotoUrl(), 56);
        mName.setText(data.getNickName());
        mPosition.setText(data.getGoodAtField());
    }

    private void resize() {
        LayoutParams params = (LayoutParams) mContainer.getLayoutParams();
        // Three cards share the screen width less a 58 dp margin. For example, on a 1080 px screen
        // where dp2px(58) gives 174 px, each card is (1080 - 174) / 3 = 302 px; integer division
        // drops any remainder.
        params.width = (DimenUtil.getScreenWidth() - (int) DimenUtil.dp2px(58.0F)) / 3;
        mContainer.setLayoutParams(params);
    }

    @OnClick(R.id.ll_container)
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Only the card container starts navigation. accountId is still null if setData was never
        // called.
        if (view.getId() == R.id.ll_container) {
            Intent intent = new Intent(context, UserHomeActivity.class);
            intent.putExtra("accountId", accountId);
            context.startActivity(intent);
        }
    }
}

/*
 * Half-width campaign product tile for the two-column grid. Apart from its sizing, it is filled
 * and clicked in the same way as the full-width tile. setData first sizes the container and a 16:9
 * cover box from the screen width, then fills the cover, name, label, prices and category from one
 * product. setId stores the campaign id that onClick puts into the opened URL, together with the
 * product id saved by setData.
 */
package com.dalvavan.customerView.preferentialActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvavan.R;
import com.dalvavan.common.Const;
import com.dalvavan.mvp.entity.MarketingCampaignDetailEntity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.utils.DateUtils;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.FrescoUtils;
import com.dalvavan.utils.NetWorkConfigUtil;
import com.dalvavan.utils.PriceUtils;

public class PreferentialHalfItem extends LinearLayout{
    @BindView(R.id.rl_cover_container)
    RelativeLayout mCoverContainer;
    @BindView(R.id.ll_container)
    LinearLayout mContainer;
    @BindView(R.id.iv_cover)
    SimpleDraweeView mCover;
    @BindView(R.id.tv_label)
    TextView mLabel;
    @BindView(R.id.tv_course_name)
    TextView mName;
    @BindView(R.id.tv_limit_price)
    TextView mLimitPrice;
    @BindView(R.id.tv_price)
    TextView mPrice;
    @BindView(R.id.tv_class_category)
    TextView mCategory;

    private Context context;
    private String productId;
    private String id;

    @OnClick({R.id.ll_container})
    public void onClick(View view){
        if(view.getId() == R.id.ll_container){
            Intent intent = new Intent(context, WebViewActivity.class);
            // An unset productId or id becomes the text null in the URL, so setId and setData
            // should both run before a tap.
            intent.putExtra("url",NetWorkConfigUtil.getH5UrlByCode(3015) + "/" + productId + "/null?campaignId=" + id);
            context.startActivity(intent);
        }
    }

    public PreferentialHalfItem(Context context) {
        this(context,null);
    }

    public PreferentialHalfItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated into this view before ButterKnife.bind can find the ids.
        LayoutInflater.from(context).inflate(R.layout.item_preferential_half,this);
        this.context = context;
        ButterKnife.bind(this);
    }

    // 两列布局: 宽度为屏幕宽度减去边距后的一半, 封面按16:9
    private void resize(){
        // LayoutParams here resolves to LinearLayout.LayoutParams, so this cast holds only while
        // the view's parent is a LinearLayout.
        LayoutParams params = (LayoutParams) mContainer.getLayoutParams();
        // Example: a 1080 px screen at density 3 loses 126 px to 42 dp, leaving (1080 - 126) / 2 =
        // 477 px per column. Integer division drops any odd leftover pixel.
        params.width = (DimenUtil.getScreenWidth() - (int)DimenUtil.dp2px(42)) / 2;
        mContainer.setLayoutParams(params);
        LayoutParams params1 = (LayoutParams) mCoverContainer.getLayoutParams();
        params1.width = params.width - (int)DimenUtil.dp2px(6);
        // Continuing the example, the cover is 477 - 18 = 459 px wide and 459 * 9 / 16 = 258 px
        // high after truncation. Multiplying before dividing keeps more precision.
        params1.height = (params1.width) * 9 / 16;
        mCoverContainer.setLayoutParams(params1);
    }

    public void setData(MarketingCampaignDetailEntity.DataEntity.Module.Product data){
        // Sizing runs on every setData call. It depends only on the screen width, so repeating it
        // yields the same sizes.
        resize();
        FrescoUtils.showThumb(mCover,data.getCoverUrl(), Const.LESSON_PREVIEW_WIDTH_MIDDLE,Const.LESSON_PREVIEW_HEIGHT_MIDDLE);
        mName.setText(data.getProductName());
        productId = data.getProductId();
        //标签优先显示视频时长 其次为资料数量 否则隐藏
        if(data.getVideoCount() == 1){
            mLabel.setText(DateUtils.getVideoTime(data.getVideoDuration()));
        }else if(data.getResourcesTotalCount() > 0){
            mLabel.setText(String.format(context.getString(R.string.number_of_class_data), data.getResourcesTotalCount()));
        }else {
            mLabel.setVisibility(GONE);
        }
        //没有折扣直接显示售价
        if(data.getDiscount() != 10){
            String limitPriceStr = context.getString(R.string.limit_time) + " \u00A5" + PriceUtils.priceFormat(String.valueOf(data.getCampaignPrice()));
            String priceStr = "\u00A5" + PriceUtils.priceFormat(String.valueOf(data.getOriginalPrice()));
            mLimitPrice.setText(limitPriceStr);
            mPrice.setText(priceStr);
            mPrice.setPaintFlags(mPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }else {
            mLimitPrice.setVisibility(GONE);
            String priceStr = "\u00A5" + PriceUtils.priceFormat(String.valueOf(data.getOriginalPrice()));
            mPrice.setText(priceStr);
        }
        // TextUtils.isEmpty treats null and an empty name alike, so either one hides the category
        // view.
        if(TextUtils.isEmpty(data.getProductCategoryName())){
            mCategory.setVisibility(GONE);
        }else {
            mCategory.setText(data.getProductCategoryName());
        }
    }

    public void setId(String id) {
        this.id = id;
    }
}

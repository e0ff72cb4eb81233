/*
 * A single full-width campaign product tile. The constructor inflates item_preferential_full into
 * this layout and binds its child views. setData fills the cover, name, label, prices and category
 * from one product, and setId stores the campaign id. Tapping the container opens WebViewActivity
 * on a URL built from the product id saved by setData and the campaign id from setId, so both
 * calls should come before any tap.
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
import com.dalvavan.utils.FrescoUtils;
import com.dalvavan.utils.NetWorkConfigUtil;
import com.dalvavan.utils.PriceUtils;

public class PreferentialFullItem extends LinearLayout{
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

    /**
     * Kept from the constructor because onClick starts an activity with it and setData reads
     * string resources through it.
     */
    private Context context;
    private String productId;
    private String id;

    @OnClick({R.id.ll_container})
    public void onClick(View view){
        if(view.getId() == R.id.ll_container){
            Intent intent = new Intent(context, WebViewActivity.class);
            // Java string concatenation turns an unset field into the text null: productId p1 with
            // id unset gives base/p1/null?campaignId=null. The /null segment after the product id
            // is literal in every URL.
            intent.putExtra("url",NetWorkConfigUtil.getH5UrlByCode(3015) + "/" + productId + "/null?campaignId=" + id);
            context.startActivity(intent);
        }
    }

    public PreferentialFullItem(Context context) {
        this(context,null);
    }

    public PreferentialFullItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before ButterKnife.bind, because the bound ids exist only once the
        // layout is attached to this view.
        LayoutInflater.from(context).inflate(R.layout.item_preferential_full,this);
        this.context = context;
        ButterKnife.bind(this);
    }

    public void setData(MarketingCampaignDetailEntity.DataEntity.Module.Product data){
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
            // OR-ing keeps the paint flags already set on the view and adds the strike-through on
            // top.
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

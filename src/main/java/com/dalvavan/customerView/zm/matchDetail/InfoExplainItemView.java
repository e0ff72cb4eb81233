/*
 * A list item shows a titled material description. setData stores the description and the two ids,
 * then shows the title, the plain text and the first image found in the HTML. A tap on the content
 * row opens ZmStaticWebViewActivity with the full HTML, the title and both ids. setData must run
 * before a tap, since the intent reads the fields it fills.
 */
package com.dalvavan.customerView.zm.matchDetail;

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

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.mvp.ui.activity.zm.ZmStaticWebViewActivity;
import com.dalvavan.utils.HtmlUtils;

import java.util.List;

public class InfoExplainItemView extends LinearLayout {
    private Context context;
    @BindView(R.id.iv_img) SimpleDraweeView mImg;
    @BindView(R.id.tv_title) TextView mTitle;
    @BindView(R.id.tv_content) TextView mContent;

    /**
     * Full HTML after the host rewrite in setData; null until setData runs.
     */
    private String materialDesc;
    private String projectId = "";
    private String subjectId = "";

    public InfoExplainItemView(Context context) {
        this(context, null);
    }

    public InfoExplainItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_zm_info_explain_item, this);
        this.context = context;
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ll_content_container)
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.ll_content_container:
                Intent intent = new Intent(context, ZmStaticWebViewActivity.class);
                intent.putExtra("content", materialDesc);
                intent.putExtra("title", mTitle.getText());
                intent.putExtra("projectId", projectId);
                intent.putExtra("subjectId", subjectId);
                context.startActivity(intent);
                break;
            default:
                break;
        }
    }

    public void setData(String name, String describe, String projectId, String subjectId) {
        String desc = describe;
        this.projectId = projectId;
        this.subjectId = subjectId;

        // A fixed resource host prefix in the HTML is swapped for another host before the text is
        // stored or parsed, so both the preview and the opened page use the rewritten links.
        if (desc.contains("https://uat-file.clinic.example/resources"))
            desc = desc.replace("https://uat-file.clinic.example/resources", "https://uat-file.clinic-cn.example/resources");
        materialDesc = desc;

        mTitle.setText(name);
        String d = HtmlUtils.getTextFromHtml(desc);
        List<String> imgList = HtmlUtils.getImgStr(desc);
        // Only the first image is used: the loop sets it on mImg, appends the [图片] marker to the
        // plain text and breaks. With no image, mImg keeps whatever it showed before.
        if (imgList != null && imgList.size() > 0) {
            for (String img : imgList) {
                mImg.setImageURI(img);
                d += "[图片]";
                break;
            }
        }
        mContent.setText(d);
    }

}

/*
 * Renders one QaEntity link as a card with a title, a cover or icon, and an optional delete
 * button, and opens the link's target when the card is tapped. setData fills the views from a link
 * entity and installs a tap handler that picks the destination from the link type. The delete
 * button shows only after setDeleteAble(true), and it reports the link's URL or id through
 * OnDeleteLinkListener. The linkUrl and linkId fields keep the values from the latest setData call
 * for that delete callback.
 */
package com.dalvavan.customerView;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dalvavan.R;
import com.dalvavan.common.Const;
import com.dalvavan.mvp.entity.QaEntity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmDetailActivity;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.MusicPlayerUtils;
import com.dalvavan.utils.NetWorkConfigUtil;
import com.dalvavan.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class QaLinkView extends LinearLayout {

    @BindView(R.id.rl_container)
    RelativeLayout mContainer;

    @BindView(R.id.tv_name)
    TextView mName;

    @BindView(R.id.iv_cover)
    SimpleDraweeView mCover;

    @BindView(R.id.iv_app_icon)
    ImageView mAppIcon;

    @BindView(R.id.ll_place_holder)
    LinearLayout mPlaceHolder;

    @BindView(R.id.iv_place_holder)
    ImageView mImgPlaceHolder;

    @BindView(R.id.iv_delete)
    ImageView mDelete;

    private Context context;
    private boolean deleteAble = false;
    /**
     * Copied from the last link given to setData; onClick reads them to decide which delete
     * callback fires.
     */
    private  String linkUrl,linkId;


    private OnDeleteLinkListener mListener;
    /**
     * Receives the delete request; the view does not remove itself, so the listener must update
     * whatever holds the links.
     */
    public interface OnDeleteLinkListener{
        void onDeleteByUrl(String url);
        void onDeleteById(String linkId);
    }

    public QaLinkView(Context context) {
        this(context, null);
    }
    private RxPermissions rxPermissions = null;
    public QaLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_qa_link_view, this);
        this.context = context;
        // The cast requires a FragmentActivity context; any other context throws
        // ClassCastException here.
        rxPermissions = new RxPermissions((FragmentActivity) context);
        // Binding must follow the inflate call so the bound ids already exist among this view's
        // children.
        ButterKnife.bind(this);
        mDelete.setVisibility(GONE);
    }



    @OnClick({R.id.iv_delete})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (view.getId() == R.id.iv_delete){
            if (mListener != null){
                // The URL takes priority: a link with both values is reported only by URL, and one
                // with neither produces no callback.
                if (!TextUtils.isEmpty(linkUrl)){
                    mListener.onDeleteByUrl(linkUrl);
                }else if (!TextUtils.isEmpty(linkId)){
                    mListener.onDeleteById(linkId);
                }
            }
        }


    }

    public void setData(QaEntity.DataEntity.List.Link link) {
        linkUrl = link.getLinkUrl();
        linkId = link.getLinkId();
        // The title falls back by case. A non-empty name is shown as is. For a mini-program link
        // only the sign path gets a fixed prompt, and any other mini-program link leaves the
        // previous text in mName untouched. Other links get the generic share string.
        if(!TextUtils.isEmpty(link.getLinkName())){
            mName.setText(link.getLinkName());
        }else {
            if(AppUtils.isZhanChiMiniLink(linkUrl)){
                if(link.getLinkUrl().equals(Const.MINI_PIONEER_SIGN_PATH)){
                    mName.setText("完成在线签约，离结算更近一步");
                }
            }else {
                mName.setText(R.string.content_share);
            }
        }

        // Exactly one of app icon, cover and placeholder ends up visible. A cover URL is used only
        // if it begins with http, so a relative path or empty value falls through to the
        // placeholder.
        if(AppUtils.isZhanChiMiniLink(linkUrl)){
            mAppIcon.setVisibility(VISIBLE);
            mCover.setVisibility(GONE);
            mPlaceHolder.setVisibility(GONE);
            VdsAgent.onSetViewVisibility((View) mPlaceHolder, GONE);
        }else {
            if(!TextUtils.isEmpty(link.getLinkCoverUrl())&& link.getLinkCoverUrl().startsWith("http")){
                mCover.setImageURI(link.getLinkCoverUrl());
                mCover.setVisibility(VISIBLE);
                mPlaceHolder.setVisibility(GONE);
                VdsAgent.onSetViewVisibility((View) mPlaceHolder, GONE);
                mAppIcon.setVisibility(GONE);
            }else {
                mAppIcon.setVisibility(GONE);
                mCover.setVisibility(GONE);
                mPlaceHolder.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility((View) mPlaceHolder, VISIBLE);
                // The placeholder image depends on type: type 7 shows the launcher icon, every
                // other type the generic link icon.
                if(link.getLinkType()==7){
                    mImgPlaceHolder.setImageResource(R.mipmap.ic_launcher);
                }else {
                    mImgPlaceHolder.setImageResource(R.drawable.ico_link);
                }
            }
        }

        // The listener captures this link, so a later setData replaces it with one bound to the
        // new link.
        mContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Link types other than 1 to 7 make the tap do nothing.
                switch (link.getLinkType()){
                    // Product type 1 blocks opening and shows an offline toast. Otherwise the page
                    // URL is built on the H5 base for code 3015: link id 42 gives base + /42/null.
                    case 1:if (link.getProductType() == 1) {
                        ToastUtils.showShortSafe(R.string.product_has_offline);
                    } else {
                        String url = NetWorkConfigUtil.getH5UrlByCode(3015)+"/"+link.getLinkId()+"/null";
                        Intent pageIntent = new Intent(context, WebViewActivity.class);
                        pageIntent.putExtra("url", url);
                        context.startActivity(pageIntent);
                    }
                        break;
                    case 2:
                        // The detail page URL is the tms host base plus a fixed path, with the
                        // link id as the id query parameter.
                        String url = NetWorkConfigUtil.getBaseUrlByHostName("tms")+"/site-center-app/centerDetail?id="+link.getLinkId();
                        Intent pageIntent = new Intent(context, WebViewActivity.class);
                        pageIntent.putExtra("url", url);
                        context.startActivity(pageIntent);
                        break;
                    // Opens the native detail screen, passing the link id as projectId.
                    case 3:Intent intent = new Intent(context, ZmDetailActivity.class);
                        intent.putExtra("projectId",link.getLinkId());
                        context.startActivity(intent);
                        break;
                    case 4:
                        Intent detailIntent = new Intent(context, WebViewActivity.class);
                        String site = link.getLinkUrl();
                        Map<String, Object> param = new HashMap<>();
                        // Adds showHeader=1 to the link's own URL before loading it in the web
                        // view.
                        param.put("showHeader", 1);
                        String detailUrl = AppUtils.appendParams(site, param);
                        detailIntent.putExtra("url", detailUrl);
                        context.startActivity(detailIntent);
                        break;
                    case 5:
                        // Mini-program links open directly. Any other URL first asks the user to
                        // confirm leaving the app, then goes to whatever app handles ACTION_VIEW.
                        if(AppUtils.isZhanChiMiniLink(link.getLinkUrl())){
                            AppUtils.miniApp(context,linkUrl);
                        }else {
                            new AlertDialog.Builder(context)
                                    .setMessage(context.getString(R.string.hint_leave_app))
                                    .setCancelable(true)
                                    .setPositiveButton(context.getString(R.string.to_continue), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            VdsAgent.onClick(this, dialog, which);
                                            try {
                                                Intent intent = new Intent();
                                                intent.setAction("android.intent.action.VIEW");
                                                Uri content_url = Uri.parse(link.getLinkUrl());
                                                intent.setData(content_url);
                                                context.startActivity(intent);
                                            }catch (Exception e){
                                                ToastUtils.showShortSafe(R.string.link_error);
                                            }
                                        }
                                    }).setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    VdsAgent.onClick(this, dialog, which);
                                }
                            }).show();
                        }
                        break;
                    case 6:
                        // Passes both the audio URL and the link URL to the shared player helper.
                        MusicPlayerUtils.showAlertAndPlay(context, link.getLinkAudioUrl(), link.getLinkUrl());
                        break;
                    case 7:
                        Intent webIntent = new Intent(context, WebViewActivity.class);
                        // Unlike type 4, the URL is loaded unchanged, with no added parameters.
                        webIntent.putExtra("url", link.getLinkUrl());
                        context.startActivity(webIntent);
                        break;
                }


            }
        });
    }

    /**
     * Toggles the delete icon's visibility; the constructor starts it hidden.
     */
    public void setDeleteAble(boolean deleteAble){
        this.deleteAble = deleteAble;
        if(deleteAble){
            mDelete.setVisibility(VISIBLE);
        }else {
            mDelete.setVisibility(GONE);
        }
    }

    /**
     * Passing null makes delete taps do nothing.
     */
    public void setOnDeleteListener(OnDeleteLinkListener listener){
        this.mListener = listener;
    }




}

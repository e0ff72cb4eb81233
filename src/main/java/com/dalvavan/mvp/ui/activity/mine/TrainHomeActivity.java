/*
 * Shows a hub screen of training-related entries and turns each tap into navigation. ButterKnife
 * routes clicks on the bound rows to onClick. Apart from back, onClick wraps each destination in
 * AppUtils.checkLogin, so the private helper runs only from the onCheckLoginCompleted callback.
 * Most helpers open WebViewActivity with a "url" extra looked up through
 * NetWorkConfigUtil.getH5UrlByCode. The certificate and invoice pages first pass that address and
 * the account id through AppUtils.appendParams, while the training entry opens the native
 * TrainActivity instead.
 */
package com.dalvavan.mvp.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.NetWorkConfigUtil;

import java.util.HashMap;

public class TrainHomeActivity extends BaseActivity  {
    @BindView(R.id.midText)
    TextView mMidText;

    /**
     * Each id listed here needs a matching case in the switch below; an id bound here without a
     * case would reach onClick and do nothing.
     */
    @OnClick({R.id.ll_my_train, R.id.ll_my_order, R.id.ll_shopping_car, R.id.ll_my_certificate, R.id.ll_my_voucher, R.id.ll_learn_coin, R.id.back, R.id.ll_my_invoice})
    public void onClick(View view) {
        // VdsAgent receives every click, back included, before the switch dispatches it.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.ll_my_train:
                // The navigation sits inside the callback rather than after checkLogin, so nothing
                // opens unless checkLogin calls onCheckLoginCompleted; every entry except back
                // repeats this pattern.
                AppUtils.checkLogin(this, new AppUtils.CheckLoginEvent() {
                    @Override
                    public void onCheckLoginCompleted() {
                        myTrain();
                    }
                });
                break;
            case R.id.ll_my_order:
                AppUtils.checkLogin(this, new AppUtils.CheckLoginEvent() {
                    @Override
                    public void onCheckLoginCompleted() {
                        myOrder();
                    }
                });
                break;
            case R.id.ll_shopping_car:
                AppUtils.checkLogin(this, new AppUtils.CheckLoginEvent() {
                    @Override
                    public void onCheckLoginCompleted() {
                        shoppingCar();
                    }
                });
                break;
            case R.id.ll_my_certificate:
                AppUtils.checkLogin(this, new AppUtils.CheckLoginEvent() {
                    @Override
                    public void onCheckLoginCompleted() {
                        myCertificate();
                    }
                });
                break;
            case R.id.ll_my_voucher:
                AppUtils.checkLogin(this, new AppUtils.CheckLoginEvent() {
                    @Override
                    public void onCheckLoginCompleted() {
                        myVoucher();
                    }
                });
                break;
            case R.id.ll_learn_coin:
                AppUtils.checkLogin(this, new AppUtils.CheckLoginEvent() {
                    @Override
                    public void onCheckLoginCompleted() {
                        coin();
                    }
                });
                break;
            case R.id.back:
                // Back needs no login check, so it closes the screen directly.
                finish();
                break;
            case R.id.ll_my_invoice:
                AppUtils.checkLogin(this, new AppUtils.CheckLoginEvent() {
                    @Override
                    public void onCheckLoginCompleted() {
                        myInvoice();
                    }
                });
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_train_home;
    }

    @Override
    public void initInjector() {
        // Fills the injected dependencies through the shared mActivityComponent.
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        // Sets the shared title bar text for this screen.
        mMidText.setText(R.string.my_train);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 我的学分等
     */
    private void coin() {
        Intent intent = new Intent(TrainHomeActivity.this, WebViewActivity.class);
        // The address comes from a numeric code given to NetWorkConfigUtil, and "url" is the extra
        // name this class uses for every web page it opens.
        intent.putExtra("url", NetWorkConfigUtil.getH5UrlByCode(1006));
        startActivity(intent);
    }

    /**
     * 我的培训跳转
     */
    private void myTrain() {
        // Unlike the other entries, this one stays native and passes no extras.
        Intent intent = new Intent(this, TrainActivity.class);
        startActivity(intent);
    }

    /**
     * 我的订单
     */
    private void myOrder() {
        Intent intent = new Intent(TrainHomeActivity.this, WebViewActivity.class);
        intent.putExtra("url", NetWorkConfigUtil.getH5UrlByCode(1012));
        startActivity(intent);
    }

    /**
     * 购物车
     */
    private void shoppingCar() {
        Intent intent = new Intent(TrainHomeActivity.this, WebViewActivity.class);
        intent.putExtra("url", NetWorkConfigUtil.getH5UrlByCode(1008));
        startActivity(intent);
    }

    /**
     * 我的证书
     */
    private void myCertificate() {
        Intent intent = new Intent(TrainHomeActivity.this, WebViewActivity.class);
        // The address is fetched first and then combined with the account id through
        // AppUtils.appendParams before it goes into the intent, so the page receives the id;
        // myInvoice repeats these steps.
        String url = NetWorkConfigUtil.getH5UrlByCode(1009);
        HashMap<String, Object> params = new HashMap<>();
        params.put("accountId", AppUtils.getAccountId());
        intent.putExtra("url", AppUtils.appendParams(url, params));
        startActivity(intent);
    }

    /**
     * 我的代金券
     */
    private void myVoucher() {
        Intent intent = new Intent(TrainHomeActivity.this, WebViewActivity.class);
        intent.putExtra("url", NetWorkConfigUtil.getH5UrlByCode(1013));
        startActivity(intent);
    }

    /**
     * 我的发票
     */
    private void myInvoice() {
        Intent intent = new Intent(TrainHomeActivity.this, WebViewActivity.class);
        // Same construction as myCertificate; only the lookup code differs.
        String url = NetWorkConfigUtil.getH5UrlByCode(1007);
        HashMap<String, Object> params = new HashMap<>();
        params.put("accountId", AppUtils.getAccountId());
        intent.putExtra("url", AppUtils.appendParams(url, params));
        startActivity(intent);
    }

}

/*
 * Shows the About screen: it sets the title, makes the back button close the screen, and fills the
 * version label from the installed package's versionName.
 */
package com.dalvavan.mvp.ui.activity.mine;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;

/**
 * @ClassName: AboutUsActivity
 * @Description: 关于我们：应用名称和版本号
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.midText)).setText(R.string.about_us);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        // Starts empty, so a failed package lookup still produces a label holding only the "版本 "
        // prefix. The null check below covers a package with no versionName, whose value would
        // otherwise print as "null".
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_version)).setText("版本 " + (versionName == null ? "" : versionName));
    }
}

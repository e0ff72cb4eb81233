/*
 * Sets up process-wide state once, when the app process starts. It keeps a static handle to
 * itself, a shared AntiShake debouncer and the dependency-injection component built around this
 * instance, then starts the image, key-value store, network-config and push libraries.
 * getInstances and getApplicationComponent only return what onCreate stored, so both give null
 * before onCreate has run.
 */
package com.dalvavan.app;

import com.dalvavan.di.component.ApplicationComponent;
import com.dalvavan.di.component.DaggerApplicationComponent;
import com.dalvavan.di.module.ApplicationModule;
import com.dalvavan.utils.NetWorkConfigUtil;
import com.dalvavan.utils.PushHelper;
import com.dalvavan.utils.VersionUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.tencent.mmkv.MMKV;
import com.tm.mdm.utils.MdmCmnUtils;

import java.util.HashMap;

/**
 * App 入口：全局上下文、依赖注入、图片库、地址配置、推送预初始化（其余 SDK 在同意隐私政策后由 AppUtils.initSdk 初始化）
 */
public class Application extends android.app.Application {

    private static Application sInstance;

    /**
     * 防抖：同一个 key 在间隔内重复触发时 check 返回 true
     */
    public static AntiShake antiShake;

    private ApplicationComponent mApplicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        antiShake = new AntiShake();
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        Fresco.initialize(this);
        MMKV.initialize(this);
        MdmCmnUtils.init(this, "product", getPackageName(), VersionUtils.getVersionName(this), VersionUtils.getVersionCode(this));
        NetWorkConfigUtil.init(this);
        PushHelper.preInit(this);
    }

    public static Application getInstances() {
        return sInstance;
    }

    public ApplicationComponent getApplicationComponent() {
        return mApplicationComponent;
    }

    public static class AntiShake {

        private static final long INTERVAL = 1000;

        private final HashMap<Object, Long> mLastTimes = new HashMap<>();

        /**
         * Returns true when the same key was seen less than INTERVAL ms ago, and does not refresh
         * its time in that case; otherwise it records now and returns false. Example: calls at 0,
         * 600 and 1200 ms give false, true, false, because 1200 is measured from 0 and not from
         * 600.
         */
        public boolean check(Object key) {
            long now = System.currentTimeMillis();
            Long last = mLastTimes.get(key);
            if (last != null && now - last < INTERVAL) {
                return true;
            }
            mLastTimes.put(key, now);
            return false;
        }
    }
}

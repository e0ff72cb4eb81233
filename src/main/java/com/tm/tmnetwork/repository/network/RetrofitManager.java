/*
 * Builds Retrofit services for the library and caches one per service class and API type.
 * getInstance reads the base URL from preferences on each call and rebuilds the cached entry when
 * that URL has changed, so a new API setting takes effect on the next lookup. All services share
 * one lazily built OkHttpClient, whose interceptor adds token, tenant and app id headers to each
 * request. getService returns the service untyped, so callers cast it.
 */
package com.tm.tmnetwork.repository.network;

import android.text.TextUtils;

import com.tm.tmnetwork.Const;
import com.tm.tmnetwork.app.TmsLibraryApp;
import com.tm.tmnetwork.utils.NetWorkAppUtils;
import com.tm.tmnetwork.utils.PreferenceUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 库内接口请求：getInstance(API_TYPE, Service.class).getService() 取得 Retrofit 生成的 Service（如 MdmService）。
 * 接口地址取偏好设置 Const.KEY_API_CONFIG，未配置时用默认地址；请求头带 token 和租户 id。
 */
public class RetrofitManager {

    private static final String DEFAULT_BASE_URL = "https://www.web-host.example";

    /**
     * In seconds; the same value is used for the connect, read and write timeouts.
     */
    private static final long TIMEOUT = 30;

    /**
     * Keyed by service class name, "#" and the API type, and guarded by synchronizing on the map
     * itself.
     */
    private static final HashMap<String, RetrofitManager> sInstances = new HashMap<>();

    /**
     * volatile so that the double-checked build in getOkHttpClient publishes a fully built client.
     */
    private static volatile OkHttpClient sOkHttpClient;

    /**
     * Kept so getInstance can tell when the configured URL no longer matches.
     */
    private final String mBaseUrl;

    private final Object mService;

    private RetrofitManager(String baseUrl, Class<?> service) {
        mBaseUrl = baseUrl;
        mService = create(baseUrl, service);
    }

    /**
     * 按接口地址生成 Retrofit Service（Gson + RxJava），共用带登录信息请求头的 OkHttpClient；App 的 RetrofitManager 也经此创建
     */
    public static <T> T create(String baseUrl, Class<T> service) {
        // getBaseUrl strips one trailing slash, so one is added back here, because Retrofit needs
        // a base URL that ends in "/".
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl + "/")
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(service);
    }

    public static RetrofitManager getInstance(String apiType, Class<?> service) {
        String baseUrl = getBaseUrl();
        // One service under different API types gets separate entries; for example, MdmService
        // with "subjectIntendedLocation" gives
        // "com.tm.mdm.service.MdmService#subjectIntendedLocation".
        String key = service.getName() + "#" + apiType;
        synchronized (sInstances) {
            RetrofitManager manager = sInstances.get(key);
            // A changed base URL replaces the old entry, so a lookup after a URL change gets a
            // service for the new host.
            if (manager == null || !manager.mBaseUrl.equals(baseUrl)) {
                manager = new RetrofitManager(baseUrl, service);
                sInstances.put(key, manager);
            }
            return manager;
        }
    }

    public Object getService() {
        return mService;
    }

    private static String getBaseUrl() {
        String url = PreferenceUtils.getPrefString(TmsLibraryApp.getInstances(), Const.KEY_API_CONFIG, "");
        if (TextUtils.isEmpty(url)) {
            url = DEFAULT_BASE_URL;
        }
        // Only one trailing slash is removed; for example, "host/api/" becomes "host/api".
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    private static OkHttpClient getOkHttpClient() {
        // The first, unlocked check skips the lock once the client exists.
        if (sOkHttpClient == null) {
            synchronized (RetrofitManager.class) {
                if (sOkHttpClient == null) {
                    sOkHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                            .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                            .addInterceptor(new HeaderInterceptor())
                            .build();
                }
            }
        }
        return sOkHttpClient;
    }

    /**
     * 登录信息请求头（token 与 App 共用偏好设置里的 "token"）
     */
    private static class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // The token is read on every request, so a new login takes effect without rebuilding
            // the client; an empty token still sends both headers, with empty values.
            String token = PreferenceUtils.getPrefString(TmsLibraryApp.getInstances(), "token", "");
            Request.Builder builder = chain.request().newBuilder()
                    .header("TM-Header-Token", token)
                    .header("Cookie", "token=" + token)
                    .header("TM-Header-TenantId", NetWorkAppUtils.getTenantId());
            // An app id header set by the caller is kept, and only a missing or empty one gets
            // Const.APPID.
            if (TextUtils.isEmpty(chain.request().header("TM-Header-AppId"))) {
                builder.header("TM-Header-AppId", Const.APPID);
            }
            return chain.proceed(builder.build());
        }
    }
}

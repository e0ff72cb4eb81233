/*
 * Wraps the AMap SDK for two asynchronous jobs: a single location fix, and a keyword POI search
 * around a given location. init sets the privacy consent flags and starts a one-shot,
 * high-accuracy client; the client hands its first result to the listener and is then stopped and
 * destroyed. The AMapLocation that init delivers is what doSearchBound needs for its city code and
 * centre point. Both methods return at once and report results only through their listener
 * interfaces. Any exception thrown during setup ends the call with no callback.
 */
package com.dalvavan.utils;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.app.Application;

/**
 * ClassName:AMapUtils
 *
 */
public class AMapUtils {

    /**
     * 初始化AMap
     */
    public static void init(Context context, final OnAMapLocationInterface listener) {
        try {
            // The consent calls run before the client is built; if the constructor throws, the
            // catch ends init with no callback.
            AMapLocationClient.updatePrivacyShow(context, true, true);
            AMapLocationClient.updatePrivacyAgree(context, true);
            // The client is built on the application context from Application.getInstances; the
            // passed context is used only for the two privacy calls.
            final AMapLocationClient locationClient = new AMapLocationClient(Application.getInstances());
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    VdsAgent.onLocationChanged(this, aMapLocation);
                    // A null listener still gets the client stopped and destroyed after the fix
                    // arrives.
                    if (listener != null) {
                        Log.i("AMap", "aMapLocation:" + aMapLocation.toString());
                        listener.getLocation(aMapLocation);
                    }
                    // Stopping and destroying the client inside the callback means each init call
                    // delivers at most one location, so a fresh fix needs a new init call.
                    locationClient.stopLocation();
                    locationClient.onDestroy();
                }
            });
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setOnceLocationLatest(true);
            option.setNeedAddress(true);
            option.setOnceLocation(true);  // 设置单次定位;
            // The timeout is given in milliseconds, so 20000 allows 20 seconds for the SDK's
            // network requests.
            option.setHttpTimeOut(20000);
            option.setLocationCacheEnable(true);
            locationClient.setLocationOption(option);
            locationClient.startLocation();
        } catch (Exception e) {
        }
    }

    /**
     *地图检索
     */
    public static void doSearchBound(Context context, AMapLocation aMapLocation, int currentPage, String keyWord, final OnAMapSearchInterface listener) {
        try {
            String category = "01|02|03|04|05|06|07|08|09|10|11|12|13|14|16|17|18|19|20|22";
            // The city code from the location limits the query to that city; a null aMapLocation
            // throws here, and the catch ends the call with no result.
            PoiSearch.Query query = new PoiSearch.Query(keyWord, category, aMapLocation.getCityCode());
            // Each page holds 15 items, and currentPage chooses which page the search returns.
            query.setPageSize(15);
            query.setPageNum(currentPage);
            PoiSearch poiSearch = new PoiSearch(context, query);
            // The bound is a circle with a radius of 100000 metres (100 km) centred on the
            // location's latitude and longitude.
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 100000, true));
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int i) {
                    // The listener receives poiResult as it arrives, without the result code i, so
                    // it must check poiResult itself.
                    if (listener != null) {
                        listener.getSearchResult(poiResult);
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {
                }
            });
            poiSearch.searchPOIAsyn();
        } catch (Exception e) {
        }
    }

    public interface OnAMapLocationInterface {
        void getLocation(AMapLocation aMapLocation);
    }

    public interface OnAMapSearchInterface {
        void getSearchResult(PoiResult poiResult);
    }
}

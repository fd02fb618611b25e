/*
 * Builds a deep-link URI for the chosen map app and starts it with an ACTION_VIEW intent pinned to
 * that app's package, after PackageManager confirms the package exists; if it does not, only a
 * toast is shown.
 */
package com.dorrivik.yqb.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Opens driving directions to a point in the Baidu or Gaode (AMap) app; says so when that app is
 * not installed. lat/lon are GCJ-02, as the app's location data is.
 */
public class MapNavigationUtil {
    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";
    private static final String GAODE_PACKAGE = "com.autonavi.minimap";

    private final Context context;

    public MapNavigationUtil(Context context) {
        this.context = context;
    }

    public void goToBaiduMap(String lat, String lon, String name) {
        if (!isInstalled(BAIDU_PACKAGE)) {
            ToastUtil.show("请先安装百度地图");
            return;
        }
        // The place name is URI-encoded because it sits inside the query; lat and lon are inserted
        // as given, without encoding.
        open("baidumap://map/direction?destination=latlng:" + lat + "," + lon + "|name:" + Uri.encode(name)
                + "&coord_type=gcj02&mode=driving", BAIDU_PACKAGE);
    }

    public void goToGaodeMap(String lat, String lon, String name) {
        if (!isInstalled(GAODE_PACKAGE)) {
            ToastUtil.show("请先安装高德地图");
            return;
        }
        open("amapuri://route/plan/?dlat=" + lat + "&dlon=" + lon + "&dname=" + Uri.encode(name)
                + "&dev=0&t=0", GAODE_PACKAGE);
    }

    private void open(String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // setPackage pins the intent to the app just checked, so no chooser or other handler takes
        // the URI.
        intent.setPackage(packageName);
        // NEW_TASK lets the context be a non-Activity one, such as the application context, which
        // would otherwise throw on startActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private boolean isInstalled(String packageName) {
        try {
            // Only the presence of the package matters here; the returned info is unused.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

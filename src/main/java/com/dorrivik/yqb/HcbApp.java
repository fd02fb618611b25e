/*
 * Application entry point: onCreate publishes the instance, then starts the toast helper, the
 * shared UI objects, the RongIM client and JPush, in that order, before any screen runs. The
 * static helpers find the current process name by matching its pid, and hand out one lazily made
 * video cache proxy per application.
 */
package com.dorrivik.yqb;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import cn.jpush.android.api.JPushInterface;
import com.danikula.videocache.HttpProxyCacheServer;
import com.dorrivik.yqb.utils.ToastUtil;

import io.rong.imkit.RongIM;

public class HcbApp extends Application {
    public static HcbApp instance;
    private HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ToastUtil.init(this);
        // Must run before any screen calls GlobalBeans.getSelf, which returns null until then.
        GlobalBeans.initForMainUI(this);
        RongIM.init(this);
        JPushInterface.init(this);
    }

    /**
     * Name of the process this code runs in, or null when the system does not list it.
     */
    public static String getCurProcessName(Context context) {
        int pid = Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }

    /**
     * One video cache proxy per application, made on first use.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        // The cast holds only while the application class is HcbApp.
        HcbApp app = (HcbApp) context.getApplicationContext();
        if (app.proxy == null) {
            app.proxy = new HttpProxyCacheServer(app);
        }
        return app.proxy;
    }
}

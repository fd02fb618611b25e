/*
 * Builds a UMWeb card from the url, the shared title and the description, and hands it to a UMeng
 * ShareAction bound to the activity; one listener, held by the lazily created singleton, turns the
 * outcome into a toast.
 */
package com.dorrivik.yqb.utils;

import android.app.Activity;

import com.dorrivik.yqb.AppConsts;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a web link through UMeng to the given platform and says how it went. The title is
 * AppConsts.SHARETITLE, which callers set first.
 */
public class ShareUtil {
    private static ShareUtil instance;

    public static ShareUtil getInstance() {
        if (instance == null) {
            instance = new ShareUtil();
        }
        return instance;
    }

    public void share(Activity activity, String url, String desc, SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(url);
        web.setTitle(AppConsts.SHARETITLE);
        web.setDescription(desc);
        // The same listener object serves every share, so every platform's result gets the same
        // three toasts.
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(listener).share();
    }

    private final UMShareListener listener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.show("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.show("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.show("分享已取消");
        }
    };
}

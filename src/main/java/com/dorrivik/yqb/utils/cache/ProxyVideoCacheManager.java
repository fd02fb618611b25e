package com.dorrivik.yqb.utils.cache;

import android.content.Context;

import java.io.File;

/**
 * The video cache lives in "video-cache" under the app's external cache directory, or under
 * the internal one when there is no external storage.
 */
public class ProxyVideoCacheManager {
    private static final String DIR_NAME = "video-cache";

    public static void clearAllCache(Context context) {
        delete(new File(context.getCacheDir(), DIR_NAME));
        if (context.getExternalCacheDir() != null) {
            delete(new File(context.getExternalCacheDir(), DIR_NAME));
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}

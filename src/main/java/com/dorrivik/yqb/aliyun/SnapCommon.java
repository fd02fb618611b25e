package com.dorrivik.yqb.aliyun;

import android.content.Context;
import android.content.res.AssetManager;

import com.aliyun.common.utils.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SnapCommon {

    /**
     * Copies the recorder's asset folder "filter" to &lt;cache&gt;/yqb/filter, where the publish
     * screens list one filter per sub-folder. Runs off the main thread.
     */
    public static void copyAll(Context context) {
        File root = new File(StorageUtils.getCacheDirectory(context), "yqb");
        try {
            copyAsset(context.getAssets(), "filter", new File(root, "filter"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void copyAsset(AssetManager assets, String path, File dest) throws IOException {
        String[] children = assets.list(path);
        if (children != null && children.length > 0) {
            dest.mkdirs();
            for (String child : children) {
                copyAsset(assets, path + "/" + child, new File(dest, child));
            }
            return;
        }
        InputStream in;
        try {
            in = assets.open(path);
        } catch (IOException e) {
            return; // neither a file nor a folder with files
        }
        try (InputStream is = in; OutputStream os = new FileOutputStream(dest)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = is.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
        }
    }
}

package com.dorrivik.yqb.utils;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class PicassoUtil {

    /**
     * An empty url leaves the view without an image (Picasso refuses an empty path).
     */
    public static void setImag(Context context, String url, ImageView imageView) {
        Picasso.with(context).load(StringUtil.isEmpty(url) ? null : url).into(imageView);
    }

    public static void setImag(Context context, int resId, ImageView imageView) {
        Picasso.with(context).load(resId).into(imageView);
    }
}

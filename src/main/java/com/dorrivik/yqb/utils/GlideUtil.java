/*
 * Loads the image at url into imageView through Glide, whose request follows the lifecycle of
 * context.
 */
package com.dorrivik.yqb.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtil {

    public static void setImag(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}

/*
 * Implements PictureSelector's ImageEngine by handing each load to Glide with the given Context.
 * It covers plain loads, centre-cropped folder covers and grid thumbnails, and GIFs. The preview
 * load decodes to a Bitmap and then picks either a normal ImageView or a SubsamplingScaleImageView
 * based on the picture's shape. createGlideEngine hands out one lazily created instance, which has
 * no per-instance state.
 */
package com.dorrivik.yqb.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's image loader, on Glide. One shared instance.
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * Created on first call, without locking; since the class has no other fields, any instance
     * behaves the same.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // No crop or placeholder is set here; Glide's default transformation follows the
        // ImageView's scaleType.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Preview: a long picture goes to the scalable longImageView, any other to imageView; the
     * other of the two is hidden. The callback, when given, shows loading until the bitmap arrives.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, @Nullable final OnImageCompleteCallback callback) {
        // asBitmap delivers a decoded Bitmap, so its size can be checked before a view is chosen.
        // The target is tied to imageView, so a later Glide load into that view replaces this one.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                // super runs first so ImageViewTarget can show the placeholder. callback is
                // optional, hence the null checks in these methods.
                if (callback != null) callback.onShowLoading();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (callback != null) callback.onHideLoading();
            }

            @Override
            protected void setResource(@Nullable Bitmap resource) {
                // A null resource, as when the load is cleared, is ignored and leaves both views
                // as they were.
                if (resource == null) return;
                if (callback != null) callback.onHideLoading();
                // The decision uses only the decoded bitmap's width and height.
                boolean isLong = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                // Both visibilities are set on every load, so the unused view is hidden whichever
                // shape the picture has. longImageView is used without a null check, so it must be
                // given here.
                longImageView.setVisibility(isLong ? View.VISIBLE : View.GONE);
                imageView.setVisibility(isLong ? View.GONE : View.VISIBLE);
                if (isLong) {
                    longImageView.setImage(ImageSource.bitmap(resource));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView) {
        // The same preview load with no loading callbacks.
        loadImage(context, url, imageView, longImageView, null);
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // asBitmap shows an animated image as a still first frame, and centerCrop fills the view.
        Glide.with(context).asBitmap().load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // asGif makes the load fail if the url does not decode as a GIF.
        Glide.with(context).asGif().load(url).into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Cropped to fill the grid cell. Unlike folder covers, this keeps Glide's default
        // decoding, so a GIF can animate here.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}

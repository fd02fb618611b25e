/*
 * Shows material images as a grid with DynamicImageAdapter's behaviour unchanged, passing the
 * context and URL list straight through.
 */
package com.dorrivik.yqb.ui.fragment.user.adapter;

import android.content.Context;

import com.dorrivik.yqb.ui.fragment.shopping.adapter.DynamicImageAdapter;

import java.util.List;

/**
 * 素材图片宫格
 */
public class SckImageAdapter extends DynamicImageAdapter {

    public SckImageAdapter(Context context, List<String> imageUrls) {
        super(context, imageUrls);
    }
}

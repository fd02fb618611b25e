/*
 * Passes the context and image URL list straight to DynamicImageAdapter and adds no behaviour of
 * its own.
 */
package com.dorrivik.yqb.ui.fragment.order.adapter;

import android.content.Context;

import com.dorrivik.yqb.ui.fragment.shopping.adapter.DynamicImageAdapter;

import java.util.List;

/**
 * 退款凭证图片宫格
 */
public class RefundOrderImageAdapter extends DynamicImageAdapter {

    public RefundOrderImageAdapter(Context context, List<String> imageUrls) {
        super(context, imageUrls);
    }
}

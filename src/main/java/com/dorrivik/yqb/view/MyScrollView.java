/*
 * Adds no behaviour of its own, so it measures, scrolls and inflates exactly like ScrollView.
 */
package com.dorrivik.yqb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The goods detail page's scroll container.
 */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

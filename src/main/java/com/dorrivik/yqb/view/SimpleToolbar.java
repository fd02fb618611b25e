package com.dorrivik.yqb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.dorrivik.yqb.R;

/**
 * A toolbar holding only a back button; the screen sets what ivBack does.
 */
public class SimpleToolbar extends Toolbar {
    public ImageView ivBack;

    public SimpleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentInsetsAbsolute(0, 0);
        LayoutInflater.from(context).inflate(R.layout.view_simple_toolbar, this, true);
        ivBack = findViewById(R.id.ivBack);
    }
}

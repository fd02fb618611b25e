/*
 * The layout is inflated into the toolbar itself. ivBack is public so each screen attaches its own
 * click listener, and setTitle fills the inflated title view.
 */
package com.dorrivik.yqb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dorrivik.yqb.R;

/**
 * A toolbar with a back button and a centred title; the screen sets what ivBack does.
 */
public class SimpleTitleToolbar extends Toolbar {
    public ImageView ivBack;
    private final TextView tvTitle;

    public SimpleTitleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clears Toolbar's default start inset so the inflated layout starts at the toolbar's own
        // left edge.
        setContentInsetsAbsolute(0, 0);
        LayoutInflater.from(context).inflate(R.layout.view_simple_title_toolbar, this, true);
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
    }

    /**
     * Java picks this overload only for String arguments. A CharSequence or a resource id still
     * goes to Toolbar's built-in title, not to tvTitle.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}

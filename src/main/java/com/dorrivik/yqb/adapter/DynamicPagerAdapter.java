/*
 * A PagerAdapter whose pages are plain views built on demand by the subclass.
 */
package com.dorrivik.yqb.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * 页面由子类 getView 现场生成的 PagerAdapter
 */
public abstract class DynamicPagerAdapter extends PagerAdapter {

    public abstract View getView(ViewGroup container, int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position);
        // The view has to be added here and that same view returned. isViewFromObject matches
        // pages by identity, and destroyItem removes the page by that object.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

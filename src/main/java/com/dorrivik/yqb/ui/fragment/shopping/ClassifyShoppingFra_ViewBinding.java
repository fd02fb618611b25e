/*
 * Finds the fragment's subcategory grid, banner, product grid and refresh layout by resource id
 * and assigns them to its fields. A missing view or a view of the wrong type fails at bind time.
 * unbind sets those fields to null again.
 */
package com.dorrivik.yqb.ui.fragment.shopping;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dorrivik.yqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 购物
 */

public class ClassifyShoppingFra_ViewBinding implements Unbinder {
    private ClassifyShoppingFra target;

    public ClassifyShoppingFra_ViewBinding(ClassifyShoppingFra target, View source) {
        this.target = target;

        target.rvClassify = Utils.findRequiredViewAsType(source, R.id.rvClassify, "field 'rvClassify'", RecyclerView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ClassifyShoppingFra target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvClassify = null;
        target.banner = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}

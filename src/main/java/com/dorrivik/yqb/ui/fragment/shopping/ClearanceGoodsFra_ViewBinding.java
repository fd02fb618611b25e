/*
 * Finds the no-data block, the product grid, the refresh layout and the sort bar views by resource
 * id and assigns each to its matching field. A view that is missing or has the wrong type fails at
 * bind time. unbind nulls every one of these fields, and the fragment's callbacks test that to
 * detect a destroyed view.
 */
package com.dorrivik.yqb.ui.fragment.shopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 清仓专区
 */
public class ClearanceGoodsFra_ViewBinding implements Unbinder {
    private ClearanceGoodsFra target;

    public ClearanceGoodsFra_ViewBinding(ClearanceGoodsFra target, View source) {
        this.target = target;

        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
        // The recyclerView field is bound from the xRecyclerView id, not from an id of the same
        // name.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvZh = Utils.findRequiredViewAsType(source, R.id.tvZh, "field 'tvZh'", TextView.class);
        target.tvXl = Utils.findRequiredViewAsType(source, R.id.tvXl, "field 'tvXl'", TextView.class);
        target.ivXl = Utils.findRequiredViewAsType(source, R.id.ivXl, "field 'ivXl'", ImageView.class);
        target.llXl = Utils.findRequiredViewAsType(source, R.id.llXl, "field 'llXl'", LinearLayout.class);
        target.tvJg = Utils.findRequiredViewAsType(source, R.id.tvJg, "field 'tvJg'", TextView.class);
        target.ivJg = Utils.findRequiredViewAsType(source, R.id.ivJg, "field 'ivJg'", ImageView.class);
        target.llJg = Utils.findRequiredViewAsType(source, R.id.llJg, "field 'llJg'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ClearanceGoodsFra target = this.target;
        // Only the first call clears the fields; a second call throws because target is already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivNoData = null;
        target.tvNoData = null;
        target.llNoData = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.tvZh = null;
        target.tvXl = null;
        target.ivXl = null;
        target.llXl = null;
        target.tvJg = null;
        target.ivJg = null;
        target.llJg = null;
    }
}

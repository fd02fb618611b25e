/*
 * Binds twelve widget fields of GoodsSearchResultFra to views found by id in the fragment's root
 * view, and clears them again. The constructor performs every lookup at once. unbind() drops the
 * fragment reference first and then nulls each field. The unbinder field of the fragment is not
 * assigned here.
 */
package com.dorrivik.yqb.ui.fragment.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsSearchResultFra_ViewBinding implements Unbinder {
  private GoodsSearchResultFra target;

  public GoodsSearchResultFra_ViewBinding(GoodsSearchResultFra target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another type; the
    // quoted text names the field in that message.
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    // The view id xRecyclerView is bound to the field recyclerView, so the id and the field name
    // differ here.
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
    GoodsSearchResultFra target = this.target;
    // A repeated unbind throws, because target has already been cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference first marks the binding as released before the fields are
    // nulled.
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
